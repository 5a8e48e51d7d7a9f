/*
 * Lists the contractor's work orders. It reuses the parent fragment's screen, relabelling two
 * column headers. It supplies workorderQtyWiseList as the data call. Rows are bound through
 * SRNMeasurementAbstractAdapter, but a tap opens WorkorderQtyWiseDetails with the order's project
 * name and JSON. The two subclasses shown override only adapter(), so they keep this call and
 * these headers and change only where a tap leads.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.activity.WorkorderQtyWiseDetails;
import com.brilerio.android.nativepartnerapp.adapter.SRNMeasurementAbstractAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

import retrofit2.Call;

/**
 * The contractor's work orders; a tap opens the order's details and rows in
 * WorkorderQtyWiseDetails.
 */
public class WorkOrderQtyWiseFragment extends AdvanceContractorPaymentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout, so the headers can be found only after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView)view.findViewById(R.id.tv_type_o)).setText("Total Amount");
        ((TextView)view.findViewById(R.id.tv_type_thre)).setText("Balance Amount");
        return view;
    }

    /**
     * Uses the token, cloud code and mobile number it is given to build the work-order request.
     */
    @Override
    protected Call<List<WorkOrderQtyWiseModel>> workOrders(Api api, String auth_token, String cloudCode, String mobile) {
        return api.workorderQtyWiseList(auth_token, cloudCode, mobile);
    }

    /**
     * The work-order rows as the SRN list shows them, their tap opening WorkorderQtyWiseDetails
     * with the extras it reads.
     */
    @Override
    protected RecyclerView.Adapter adapter(final List<WorkOrderQtyWiseModel> workOrders) {
        // An anonymous subclass keeps the SRN row binding and changes only what a tap does.
        return new SRNMeasurementAbstractAdapter(getActivity(), workOrders) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // Set after super.onBindViewHolder, so this listener replaces any the parent bound
                // on ll_main.
                holder.itemView.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WorkorderQtyWiseDetails.class);
                        intent.putExtra("projectName", workOrders.get(position).getProjectname());
                        // The whole model is sent as JSON under "ComparisonQtyWiseModel"; position
                        // is the one captured at bind time, so the tapped row's own order is sent.
                        intent.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(workOrders.get(position)));
                        startActivity(intent);
                    }
                });
            }
        };
    }
}
