/*
 * Fetches a list of CommenModel rows from the contractorGrn endpoint and shows them in a vertical
 * RecyclerView, with the row count written into tv_total. The server URL, auth token, cloud code
 * and mobile number are read from the "customerpp" preferences. The request starts from
 * onCreateView once recyclerView is bound, because the asynchronous callback fills that view. A
 * spinning HUD stays up while the call is pending and is dismissed on every callback path,
 * including when the fragment is no longer added. Rows are built through the protected adapter
 * method, so a subclass can swap the row type while keeping the fetch.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.ContractorGrnAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.CommenModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the rows returned by contractorGrn and shows their count in tv_total.
 */
public class ContractorGRNFragment extends Fragment {

    /**
     * Assigned in onCreateView before the request starts; the response callback later sets its
     * adapter and layout manager.
     */
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_comparison_qty_wise_list, container, false);

        recyclerView=v.findViewById(R.id.recyclerView);

        // The fetch runs each time the view is created, so recreating the view repeats the
        // request.
        getContractorGrn();

        return v;
    }

    /**
     * The rows, whose tap opens this screen's details.
     */
    protected RecyclerView.Adapter adapter(List<CommenModel> grns) {
        return new ContractorGrnAdapter(getActivity(), grns);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void getContractorGrn() {
        // A key that is missing from the preferences yields the empty default and is passed on as
        // is.
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        Call<List<CommenModel>> call = RetrofitClientInstance.getRetrofitInstance(sharedPreferences.getString("Client_Server_URL", "")).create(Api.class).contractorGrn(
                sharedPreferences.getString("auth_token", ""),
                sharedPreferences.getString("cloudCode", ""),
                sharedPreferences.getString("mobile", ""));
        final KProgressHUD hud= KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")

                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        // Retrofit on Android delivers both callbacks on the main thread, so they can touch views
        // directly.
        call.enqueue(new Callback<List<CommenModel>>() {
            @Override
            public void onResponse(Call<List<CommenModel>> call, Response<List<CommenModel>> response) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A null body, as for an unsuccessful HTTP response, leaves both tv_total and the
                // list untouched. An empty list still shows "0" and attaches an empty adapter.
                if (response.body()!=null){
                    // tv_total is looked up in the hosting activity's view tree, not in this
                    // fragment's inflated layout.
                    TextView tv_total=getActivity().findViewById(R.id.tv_total);
                    tv_total.setText(""+response.body().size());

                    // The adapter comes from the overridable adapter method, so a subclass decides
                    // how the rows look.
                    RecyclerView.Adapter adapter = adapter(response.body());
                    recyclerView.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);

                }
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<CommenModel>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A failed call only shows the throwable's message; the list keeps whatever it
                // showed before.
                Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }
}
