/*
 * Shows the contractor's comparisons as a list under a total count. It uses the shared comparison
 * layout, with its three header captions set here. One request is sent with the token, cloud code
 * and mobile number from the "customerpp" preferences. The callback counts every returned row but
 * lists only rows whose state name is not "Delete". The total and the number of visible rows can
 * therefore differ.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.ComparisonQtyWiseAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.ComparisonQtyWiseModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComparisonQtyWiseFragment extends Fragment {

    /**
     * Found in onCreateView. It gets its adapter and layout manager only once the response
     * arrives.
     */
    private RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comparison_qty_wise_list, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        ((TextView)view.findViewById(R.id.tv_type)).setText("Total Comparison");
        ((TextView)view.findViewById(R.id.tv_type_o)).setText("Comparison Approved ");
        ((TextView)view.findViewById(R.id.tv_type_thre)).setText("Comparison Rejected");

       getComparisonList();

        return view;
    }
    /**
     * Enqueues the comparison call behind a spinner. The spinner is dismissed on every callback
     * path, including when the fragment is no longer added.
     */
    private void getComparisonList() {

        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String auth_token= sharedPref.getString("auth_token","");
        String cloudCode= sharedPref.getString("cloudCode","");
        String server_url= sharedPref.getString("Client_Server_URL","");
        String mobile= sharedPref.getString("mobile","");

        Api api = RetrofitClientInstance.getRetrofitInstance(server_url).create(Api.class);
        Call<List<ComparisonQtyWiseModel>> call = api.getCompQtyDate(auth_token,cloudCode,mobile);
        KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<ComparisonQtyWiseModel>>() {
            @Override
            public void onResponse(Call<List<ComparisonQtyWiseModel>> call, Response<List<ComparisonQtyWiseModel>> response)
            {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A null body leaves the count and the list as they were inflated. An empty list
                // shows 0 and no rows.
                if (response.body()!=null) {
                    ((TextView) getActivity().findViewById(R.id.tv_total)).setText("" + response.body().size());
                    // deleted comparisons are not listed
                    List<ComparisonQtyWiseModel>comparisons=new ArrayList<>();
                    // Example: five rows with the states Approved, delete, Pending, DELETE and
                    // null give a total of 5 and three listed rows. The match ignores case, and a
                    // null state name compares unequal, so that row is kept.
                    for(int i=0;i<response.body().size();i++) {
                        if(!"Delete".equalsIgnoreCase(response.body().get(i).getStatename())) {
                            comparisons.add(response.body().get(i));
                        }
                    }
                    // The adapter gets a new filtered list, so the response list itself is never
                    // changed.
                    recyclerView.setAdapter(new ComparisonQtyWiseAdapter(getActivity(),comparisons));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<ComparisonQtyWiseModel>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // On failure the error text is shown as a toast, and the count and list keep their
                // inflated state.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
