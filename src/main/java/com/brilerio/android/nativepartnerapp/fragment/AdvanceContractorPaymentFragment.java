/*
 * Lists the contractor's work orders under a total count. It reuses the comparison list layout and
 * relabels its three header captions. On creation it inflates the view, sets the captions, and
 * sends one request with the token, cloud code and mobile number from the "customerpp"
 * preferences. Two protected methods build the request and the row adapter. A subclass can
 * therefore point the same screen at another call or another row type, while the loading, counting
 * and error handling stay shared.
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
import com.brilerio.android.nativepartnerapp.adapter.AdavnceContractorPaymentAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceContractorPaymentFragment  extends Fragment  {

    /**
     * Found in onCreateView before the request starts. The callback attaches the adapter and the
     * layout manager to it.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comparison_qty_wise_list, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);

        ((TextView)view.findViewById(R.id.tv_type)).setText("Work Order");
        ((TextView)view.findViewById(R.id.tv_type_o)).setText("Payment Approved");
        ((TextView)view.findViewById(R.id.tv_type_thre)).setText("Approved Pending");

        workOrderQtyWise();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The call that lists the contractor's work orders.
     */
    protected Call<List<WorkOrderQtyWiseModel>> workOrders(Api api, String auth_token, String cloudCode, String mobile) {
        return api.workorderList(auth_token,cloudCode,mobile);
    }

    /**
     * The rows, whose tap opens this screen's details.
     */
    protected RecyclerView.Adapter adapter(List<WorkOrderQtyWiseModel> workOrders) {
        return new AdavnceContractorPaymentAdapter(getActivity(),workOrders);
    }

    private void workOrderQtyWise() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String auth_token= sharedPref.getString("auth_token","");
        String cloudCode= sharedPref.getString("cloudCode","");
        String server_url= sharedPref.getString("Client_Server_URL","");
        String mobile= sharedPref.getString("mobile","");

        Api api = RetrofitClientInstance.getRetrofitInstance(server_url).create(Api.class);
        // Goes through the overridable hook instead of calling the API directly, so a subclass
        // changes only which endpoint is used.
        Call<List<WorkOrderQtyWiseModel>> call = workOrders(api,auth_token,cloudCode,mobile);
        KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<WorkOrderQtyWiseModel>>() {
            @Override
            public void onResponse(Call<List<WorkOrderQtyWiseModel>> call, Response<List<WorkOrderQtyWiseModel>> response)
            {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A null body, which Retrofit gives for a non-success status, leaves both the list
                // and the total untouched. An empty list sets the total to 0 and shows no rows.
                // Example: three work orders show "3" and three rows.
                if (response.body()!=null){
                    ((TextView) getActivity().findViewById(R.id.tv_total)).setText(""+response.body().size());
                    recyclerView.setAdapter(adapter(response.body()));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<WorkOrderQtyWiseModel>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // On failure the error text is shown as a toast, and the screen stays as it was
                // inflated.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }
}
