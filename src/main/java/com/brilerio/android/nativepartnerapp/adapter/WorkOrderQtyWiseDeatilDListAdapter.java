package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.WorkorderQtyDLIstModel;

import java.util.List;

/**
 * A work order's detail rows, shown as a service bill shows its rows. The work order is only
 * viewed, so a row opens no editor.
 */
public class WorkOrderQtyWiseDeatilDListAdapter extends ServiceBillQtyWiseDeatilDListAdapter {

    public WorkOrderQtyWiseDeatilDListAdapter(Activity activity, List<WorkorderQtyDLIstModel> modelList) {
        super(activity, modelList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.ll_main).setOnClickListener(null);
    }
}
