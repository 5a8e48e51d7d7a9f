/*
 * Shows one row per WorkOrderQtyWiseModel and copies nine of its text values into the row's views.
 * Tapping a row opens AdvancecontractorPaymentDetailsActivity with the item's project name and the
 * whole item serialized to JSON through JsonUtil. RecyclerView calls onCreateViewHolder to inflate
 * a row and find its views once, then onBindViewHolder to fill and wire that row for a position.
 * The adapter reads modelList by reference at each of these calls and never copies it.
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
import com.brilerio.android.nativepartnerapp.activity.AdvancecontractorPaymentDetailsActivity;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

public class AdavnceContractorPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private SharedPreferences sharedPref;
    /**
     * Shared with the caller. getItemCount reads its size on every layout, so a caller that
     * changes the list must notify the adapter before the next layout.
     */
    public List<WorkOrderQtyWiseModel> modelList;

    public AdavnceContractorPaymentAdapter(Activity activity, List<WorkOrderQtyWiseModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Attaching
        // it here as well would throw when the row is added.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_work_order_qty_wise, parent, false);
        return new AdavnceContractorPaymentAdapter.VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        sharedPref = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        AdavnceContractorPaymentAdapter.VContentInfoHolder vContentInfoHolder = (AdavnceContractorPaymentAdapter.VContentInfoHolder) holder;
        vContentInfoHolder.tv_id.setText(modelList.get(position).getId());
        vContentInfoHolder.tv_won.setText(modelList.get(position).getWorkorderno());
        vContentInfoHolder.tv_name_company.setText(modelList.get(position).getNameofcompany());
        vContentInfoHolder.tv_subject.setText(modelList.get(position).getSubproject());
        vContentInfoHolder.tv_state.setText(modelList.get(position).getStatename());
        vContentInfoHolder.tv_project_Name.setText(modelList.get(position).getProjectname());
        vContentInfoHolder.tv_total_amt.setText(modelList.get(position).getTotal());
        vContentInfoHolder.tv_bal_amt.setText(modelList.get(position).getBalamt());
        vContentInfoHolder.tv_cn.setText(modelList.get(position).getContractorname());

        // The listener keeps the position as it was at bind time. The click reads the item at that
        // index in modelList when it happens.
        vContentInfoHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AdvancecontractorPaymentDetailsActivity.class);
                intent.putExtra("projectName", modelList.get(position).getProjectname());
                // The detail activity must read the extra under this same key. The key is
                // "ComparisonQtyWiseModel", even though the value here is a WorkOrderQtyWiseModel.
                intent.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return modelList.size();
    }

    /**
     * Looks up every view once when the row is created, so each bind only sets text and does not
     * search the view tree again.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private TextView tv_id, tv_won, tv_name_company, tv_subject, tv_state, tv_project_Name, tv_total_amt, tv_bal_amt, tv_cn;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_won = itemView.findViewById(R.id.tv_won);
            tv_total_amt = itemView.findViewById(R.id.tv_total_amt);
            tv_bal_amt = itemView.findViewById(R.id.tv_bal_amt);

            tv_name_company = itemView.findViewById(R.id.tv_name_company);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_project_Name = itemView.findViewById(R.id.tv_project_Name);
            tv_cn = itemView.findViewById(R.id.tv_cn);

            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
