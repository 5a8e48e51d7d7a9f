/*
 * Feeds a RecyclerView with one card per DashBordModelTwo in the list the caller passes in, each
 * card inflated from iteam_dashboard_two. onCreateViewHolder inflates the card, and
 * VContentInfoHolder looks up its eight text views once. onBindViewHolder then copies eight string
 * fields of the model at that position into those views. The adapter keeps the caller's list by
 * reference and reads its size in getItemCount, so after the list changes the caller must notify
 * the adapter before rows redraw.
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
import com.brilerio.android.nativepartnerapp.model.DashBordModelTwo;

import java.util.List;

public class DashBoardTwoAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>

{
    /**
     * Held by reference: each bind and each getItemCount call reads the list as it stands at that
     * moment. Because the field is public, other code can replace or edit it.
     */
    public List<DashBordModelTwo> dashBordModelList;
    private Activity activity;
    private SharedPreferences sharedPref;

    public DashBoardTwoAdapter(Activity activity, List<DashBordModelTwo> dashBordModelList) {
        this.activity=activity;
        this.dashBordModelList=dashBordModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the card gets layout params sized for the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_dashboard_two, parent, false);
        return new VContentInfoHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each field follows the same rule: null shows the text NA, and any other value is shown
        // unchanged. An empty string is not null, so an empty date leaves the view blank rather
        // than showing NA.
        if(dashBordModelList.get(position).getDate() !=null){
            ((VContentInfoHolder) holder).tv_date.setText(dashBordModelList.get(position).getDate());
        }else {
            ((VContentInfoHolder) holder).tv_date.setText("NA");
        }
        if(dashBordModelList.get(position).getProject_Name() !=null){
            ((VContentInfoHolder) holder).tv_project_name.setText(dashBordModelList.get(position).getProject_Name());
        }else {
            ((VContentInfoHolder) holder).tv_project_name.setText("NA");
        }
        if(dashBordModelList.get(position).getMember_Code() !=null){
            ((VContentInfoHolder) holder).tv_Member_Code.setText(dashBordModelList.get(position).getMember_Code());
        }else {
            ((VContentInfoHolder) holder).tv_Member_Code.setText("NA");
        }
        if(dashBordModelList.get(position).getSale_Value() !=null){
            ((VContentInfoHolder) holder).tv_Sale_Value.setText(dashBordModelList.get(position).getSale_Value());
        }else {
            ((VContentInfoHolder) holder).tv_Sale_Value.setText("NA");
        }
        if(dashBordModelList.get(position).getMember_Name() !=null){
            ((VContentInfoHolder) holder).tv_Member_Name.setText(dashBordModelList.get(position).getMember_Name());
        }else {
            ((VContentInfoHolder) holder).tv_Member_Name.setText("NA");
        }
        if(dashBordModelList.get(position).getUnit_Code() !=null){
            ((VContentInfoHolder) holder).tv_Unit_Code.setText(dashBordModelList.get(position).getUnit_Code());
        }else {
            ((VContentInfoHolder) holder).tv_Unit_Code.setText("NA");
        }
        if(dashBordModelList.get(position).getAgreement_Status() !=null){
            ((VContentInfoHolder) holder).tv_Agreement_Status.setText(dashBordModelList.get(position).getAgreement_Status());
        }else {
            ((VContentInfoHolder) holder).tv_Agreement_Status.setText("NA");
        }
        if(dashBordModelList.get(position).getToken_Received_Status() !=null){
            ((VContentInfoHolder) holder).tv_Token_Received_status.setText(dashBordModelList.get(position).getToken_Received_Status());
        }else {
            ((VContentInfoHolder) holder).tv_Token_Received_status.setText("NA");
        }



    }

    @Override
    public int getItemCount() {
        // No null check here, so the list passed to the constructor must not be null or the first
        // layout pass throws.
        return  dashBordModelList.size();
    }

    /**
     * Caches the card's child views, so binding a recycled card does not repeat the findViewById
     * lookups.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder
    {
        private TextView tv_date;
        private ImageView iv_wht;
        private TextView tv_project_name;
        private TextView tv_Member_Code;
        private TextView tv_Sale_Value;
        private TextView tv_Member_Name;
        private TextView tv_Unit_Code;
        private TextView tv_Agreement_Status;
        private TextView tv_Token_Received_status;
        private ImageView iv_project_image;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemView)
        {
            super(itemView);

            // Each id must exist in iteam_dashboard_two. A missing one leaves the field null, and
            // the matching setText in onBindViewHolder then throws.
            tv_date=itemView.findViewById(R.id.tv_date);
            tv_project_name=itemView.findViewById(R.id.tv_project_name);
            tv_Member_Code=itemView.findViewById(R.id.tv_Member_Code);
            tv_Sale_Value=itemView.findViewById(R.id.tv_Sale_Value);
            tv_Member_Name=itemView.findViewById(R.id.tv_Member_Name);
            tv_Unit_Code=itemView.findViewById(R.id.tv_Unit_Code);
            tv_Agreement_Status=itemView.findViewById(R.id.tv_Agreement_Status);
            tv_Token_Received_status=itemView.findViewById(R.id.tv_Token_Received_status);
        }

    }
}
