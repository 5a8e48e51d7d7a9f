/*
 * Lists work orders in a RecyclerView and opens a detail screen for the row the user taps. Each
 * row inflates the work-order item layout, and its holder finds the nine text views once. Each
 * bind copies nine fields of the item at that position into those views. A tap starts
 * SRNMeasurementAbstractDetailsActivity with the project name and the whole row serialized to
 * JSON, so the detail screen gets the row without looking it up by index.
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
import com.brilerio.android.nativepartnerapp.activity.SRNMeasurementAbstractDetailsActivity;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

public class SRNMeasurementAbstractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private SharedPreferences sharedPref;
    /**
     * Public, and read directly by onBindViewHolder and getItemCount. The constructor keeps the
     * caller's reference, so the caller's later changes appear only after a notify call on this
     * adapter.
     */
    public List<WorkOrderQtyWiseModel> modelList;

    public SRNMeasurementAbstractAdapter(Activity activity, List<WorkOrderQtyWiseModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's width and height params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_work_order_qty_wise, parent, false);
        return new SRNMeasurementAbstractAdapter.VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        sharedPref = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);

        // The cast always holds because onCreateViewHolder returns only this holder type, and no
        // other view type is declared.
        final SRNMeasurementAbstractAdapter.VContentInfoHolder contentHolder = (SRNMeasurementAbstractAdapter.VContentInfoHolder) holder;

        contentHolder.tv_id.setText(modelList.get(position).getId());
        contentHolder.tv_won.setText(modelList.get(position).getWorkorderno());
        contentHolder.tv_name_company.setText(modelList.get(position).getNameofcompany());
        contentHolder.tv_subject.setText(modelList.get(position).getSubproject());
        contentHolder.tv_state.setText(modelList.get(position).getStatename());
        contentHolder.tv_project_Name.setText(modelList.get(position).getProjectname());
        contentHolder.tv_total_amt.setText(modelList.get(position).getTotal());
        contentHolder.tv_bal_amt.setText(modelList.get(position).getBalamt());
        contentHolder.tv_cn.setText(modelList.get(position).getContractorname());


        // Each bind sets a new listener that replaces the old one. A recycled row therefore opens
        // the item bound to it last, through the captured position.
        contentHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(activity, SRNMeasurementAbstractDetailsActivity.class);
                i.putExtra("projectName", modelList.get(position).getProjectname());
                // The detail screen must read the same keys, projectName and
                // ComparisonQtyWiseModel, to get these values back. The row goes over as a JSON
                // string rather than as an object.
                i.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                activity.startActivity(i);


            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return modelList.size();
    }

    /**
     * Looks each view up once per inflated row, so a bind only sets text and never calls
     * findViewById again. It is an inner class, so it is tied to an adapter instance.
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
