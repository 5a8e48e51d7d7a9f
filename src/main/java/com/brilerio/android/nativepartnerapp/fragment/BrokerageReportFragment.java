/*
 * Shows a dashboard list of brokerage rows and switches between that list and a no-data panel. On
 * creation it inflates the view, keeps the RecyclerView, and sends one request with the token and
 * cloud code from the "customerpp" preferences. The callback decides which of the two views is
 * visible. The list shows only when a non-empty body arrives. The no-data panel shows for a null
 * or empty body and for a failed call. Unlike the other list screens here, a failure raises no
 * toast, so the panel is the only sign.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.DashBoardThreeAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.DashBoardModelThree;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrokerageReportFragment extends Fragment {

    /**
     * Read in onCreateView. setList opens the same preferences again through its own local
     * variable.
     */
    private SharedPreferences sharedPref;

    /**
     * Hidden whenever the no-data panel is shown, so after each callback exactly one of the two is
     * visible.
     */
    private RecyclerView rv;
    ImageView iv_logo,img_facebook,img_youtube,img_linkedin;
    TextView txt_about;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dashbord_three, container, false);
        sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);

        rv=view.findViewById(R.id.rv);
        setList();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }



    /**
     * Builds the API for the stored server address and enqueues the dashboard call. The spinner is
     * shown before the call and dismissed on every callback path, including when the fragment is
     * no longer added.
     */
    private void setList() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String auth_token= sharedPref.getString("auth_token","");
        String cloudCode= sharedPref.getString("cloudCode","");
        String server_url= sharedPref.getString("Client_Server_URL","");

        Api api = RetrofitClientInstance.getRetrofitInstance(server_url).create(Api.class);
        Call<List<DashBoardModelThree>> call = api.getDashBordListThree(auth_token,cloudCode);
        KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<DashBoardModelThree>>() {
            @Override
            public void onResponse(Call<List<DashBoardModelThree>> call, Response<List<DashBoardModelThree>> response)
            {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                if (response.body()!=null && !response.body().isEmpty())
                {
                    List<DashBoardModelThree> list = response.body();

                    if (list != null && list.size() > 0) {
                        // The panel is found through the activity because the callback runs after
                        // the view is attached. Both visibilities are set here rather than relying
                        // on the layout's initial state.
                        getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        DashBoardThreeAdapter compAdapter = new DashBoardThreeAdapter(getActivity(), list);
                        rv.setAdapter(compAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv.setLayoutManager(linearLayoutManager);
                    } else {
                        getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }


                }
                else {
                    // Reached for a null body, as with a non-success status, and for an empty
                    // list. For example, an empty array hides the list and shows the panel.
                    getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<DashBoardModelThree>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A network or parse failure gets the same display as an empty result, with no
                // message.
                getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                hud.dismiss();
            }
        });
    }
}
