/*
 * Lists work orders and opens the service-bill detail screen for the row the user taps. Rows use
 * the same item layout as the measurement work-order list, and each holder finds its nine text
 * views once. Each bind copies the item's fields at that position into those views. A tap starts
 * ServiceBillQryWiseDetailsActivity with the project name and the row as JSON under the key
 * ComparisonQtyWiseModel.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.activity.ServiceBillQryWiseDetailsActivity;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

public class ServiceBillQtyWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private SharedPreferences sharedPref;
    /**
     * Public and not copied. Edits made by the caller show up after the caller notifies this
     * adapter.
     */
    public List<WorkOrderQtyWiseModel> modelList;

    public ServiceBillQtyWiseAdapter(Activity activity, List<WorkOrderQtyWiseModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_work_order_qty_wise, parent, false);

        return new ServiceBillQtyWiseAdapter.VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        sharedPref = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);

        // This cast is safe because only this holder is ever created, since the adapter uses a
        // single view type.
        final ServiceBillQtyWiseAdapter.VContentInfoHolder contentHolder = (ServiceBillQtyWiseAdapter.VContentInfoHolder) holder;

        contentHolder.tv_id.setText(modelList.get(position).getId());
        contentHolder.tv_won.setText(modelList.get(position).getWorkorderno());
        contentHolder.tv_name_company.setText(modelList.get(position).getNameofcompany());
        contentHolder.tv_subject.setText(modelList.get(position).getSubproject());
        contentHolder.tv_state.setText(modelList.get(position).getStatename());
        contentHolder.tv_project_Name.setText(modelList.get(position).getProjectname());
        // Totals and balances are shown exactly as the model returns them, with no number
        // formatting.
        contentHolder.tv_total_amt.setText(modelList.get(position).getTotal());
        contentHolder.tv_bal_amt.setText(modelList.get(position).getBalamt());
        contentHolder.tv_cn.setText(modelList.get(position).getContractorname());


        // Rebinding replaces the listener, so the captured position always matches the row's
        // current item.
        contentHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(activity, ServiceBillQryWiseDetailsActivity.class);
                i.putExtra("projectName", modelList.get(position).getProjectname());
                // The receiving activity must use these same key names to read the project name
                // and the JSON row.
                i.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                activity.startActivity(i);


            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list produces no rows and no clicks.
        return modelList.size();
    }

    /**
     * Caches the view lookups for one inflated row, so binds only set text.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {

        private TextView tv_id, tv_won, tv_total_amt, tv_bal_amt, tv_name_company, tv_subject, tv_state, tv_project_Name, tv_cn;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemLayoutView) {
            super(itemLayoutView);

            tv_id = itemLayoutView.findViewById(R.id.tv_id);
            tv_won = itemLayoutView.findViewById(R.id.tv_won);
            tv_total_amt = itemLayoutView.findViewById(R.id.tv_total_amt);
            tv_bal_amt = itemLayoutView.findViewById(R.id.tv_bal_amt);

            tv_name_company = itemLayoutView.findViewById(R.id.tv_name_company);
            tv_subject = itemLayoutView.findViewById(R.id.tv_subject);
            tv_state = itemLayoutView.findViewById(R.id.tv_state);
            tv_project_Name = itemLayoutView.findViewById(R.id.tv_project_Name);
            tv_cn = itemLayoutView.findViewById(R.id.tv_cn);

            ll_main = itemLayoutView.findViewById(R.id.ll_main);


        }
    }

}
