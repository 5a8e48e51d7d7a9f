/*
 * Shows dashboard rows of DashBordModel data, one per item, inflated from iteam_dashboard.
 * onBindViewHolder fills seven text fields and writes "NA" wherever a getter returns null, so a
 * null never leaves a field blank. Only Flat_Type also treats an empty string as missing. No click
 * handling is attached, so the list is display-only.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.DashBordModel;

import java.util.List;

public class DashBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private SharedPreferences sharedPref;
    public List<DashBordModel> dashBordModelList;


    /**
     * Keeps the list by reference. It must be non-null because getItemCount calls size on it, and
     * the host must notify the adapter after changing it.
     */
    public DashBoardAdapter(Activity activity, List<DashBordModel> dashBordModelList) {
        this.activity = activity;
        this.dashBordModelList = dashBordModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_dashboard, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each field follows the same pattern: show the getter's value if it is non-null,
        // otherwise "NA". An empty string passes through and shows as blank.
        if(dashBordModelList.get(position).getDate()!=null) {
            ((VContentInfoHolder) holder).tv_date.setText(dashBordModelList.get(position).getDate());
        }else{
            ((VContentInfoHolder) holder).tv_date.setText("NA");
        }
        if(dashBordModelList.get(position).getProject_Name()!=null) {
            ((VContentInfoHolder) holder).tv_project_name.setText(dashBordModelList.get(position).getProject_Name());
        }else{
            ((VContentInfoHolder) holder).tv_project_name.setText("NA");
        }
        if(dashBordModelList.get(position).getEnquiry_No()!=null) {
            ((VContentInfoHolder) holder).tv_enquiry.setText(dashBordModelList.get(position).getEnquiry_No());
        }else{
            ((VContentInfoHolder) holder).tv_enquiry.setText("NA");
        }
        // For example, null gives "NA", "" gives "NA", and "2BHK" is shown unchanged.
        if(dashBordModelList.get(position).getFlat_Type()!=null) {
            ((VContentInfoHolder) holder).tv_Flat_Type.setText(dashBordModelList.get(position).getFlat_Type().isEmpty()?"NA": dashBordModelList.get(position).getFlat_Type());
        }else{
            ((VContentInfoHolder) holder).tv_Flat_Type.setText("NA");
        }
        if(dashBordModelList.get(position).getMobile_No()!=null) {
            ((VContentInfoHolder) holder).tv_mobile.setText(dashBordModelList.get(position).getMobile_No());
        }else{
            ((VContentInfoHolder) holder).tv_mobile.setText("NA");
        }
        if(dashBordModelList.get(position).getParty_Name()!=null) {
            ((VContentInfoHolder) holder).tv_party_name.setText(dashBordModelList.get(position).getParty_Name());
        }else{
            ((VContentInfoHolder) holder).tv_party_name.setText("NA");
        }
        // Status is shown exactly as received, under the same null-only fallback, so an empty
        // status leaves the field blank.
        if(dashBordModelList.get(position).getStatus()!=null) {
            ((VContentInfoHolder) holder).tv_satatus.setText(dashBordModelList.get(position).getStatus());
        }else{
            ((VContentInfoHolder) holder).tv_satatus.setText("NA");
        }

    }

    @Override
    public int getItemCount() {
        return dashBordModelList.size();
    }

    /**
     * Runs each view lookup once per holder, and onBindViewHolder reuses the results. Each id must
     * exist in iteam_dashboard, or setText on the matching field throws.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private ImageView iv_project_image,iv_wht;
        private TextView tv_date,tv_project_name,tv_enquiry,tv_broker;
        private TextView tv_Flat_Type,tv_mobile,tv_party_name,tv_satatus;
        private LinearLayout ll_main;
        public VContentInfoHolder(View itemView) {
            super(itemView);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_project_name = itemView.findViewById(R.id.tv_project_name);
            tv_enquiry = itemView.findViewById(R.id.tv_enquiry);
            tv_broker = itemView.findViewById(R.id.tv_broker);
            tv_Flat_Type = itemView.findViewById(R.id.tv_Flat_Type);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            // The id tv_Party_Name differs in case from the field name, so a layout rename must
            // keep the capital P.
            tv_party_name = itemView.findViewById(R.id.tv_Party_Name);
            tv_satatus = itemView.findViewById(R.id.tv_satatus);


        }
    }
}
