/*
 * Fills brokerage dashboard rows from DashBoardModelThree items using the iteam_dashboard_three
 * layout. onBindViewHolder copies eight string fields into the row and puts "NA" in place of each
 * null; empty strings are shown as they are. Amounts and percentages are displayed exactly as the
 * model holds them, with no number formatting, unlike the two-decimal work-order list. Rows have
 * no click listener.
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
import com.brilerio.android.nativepartnerapp.model.DashBoardModelThree;

import java.util.List;

public class DashBoardThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private SharedPreferences sharedPref;
    public List<DashBoardModelThree> dashBordModelList;


    /**
     * Keeps the list by reference. It must be non-null because getItemCount calls size on it, and
     * later edits appear only after a notify call.
     */
    public DashBoardThreeAdapter(Activity activity, List<DashBoardModelThree> dashBordModelList) {
        this.activity = activity;
        this.dashBordModelList = dashBordModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_dashboard_three, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every field uses the same rule: a non-null value is shown verbatim and a null becomes
        // "NA". So a null date reads "NA", while an empty date leaves the field blank.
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
        if(dashBordModelList.get(position).getMember_Name()!=null) {
            ((VContentInfoHolder) holder).tv_Member_name.setText(dashBordModelList.get(position).getMember_Name());
        }else{
            ((VContentInfoHolder) holder).tv_Member_name.setText("NA");
        }
        if(dashBordModelList.get(position).getUnit_Code()!=null) {
            ((VContentInfoHolder) holder).tv_Unit_Code.setText(dashBordModelList.get(position).getUnit_Code());
        }else{
            ((VContentInfoHolder) holder).tv_Unit_Code.setText("NA");
        }
        // The brokerage percent, pending, release and amount values are set as strings, so a model
        // value of "12.5" shows as "12.5", not "12.50". Any rounding or currency formatting has to
        // happen before the data reaches this adapter.
        if(dashBordModelList.get(position).getBrokerage_Percent()!=null) {
            ((VContentInfoHolder) holder).tv_Brokerage_Percent.setText(dashBordModelList.get(position).getBrokerage_Percent());
        }else{
            ((VContentInfoHolder) holder).tv_Brokerage_Percent.setText("NA");
        }
        if(dashBordModelList.get(position).getBrokerage_Pending()!=null) {
            ((VContentInfoHolder) holder).tv_Brokerage_Pending.setText(dashBordModelList.get(position).getBrokerage_Pending());
        }else{
            ((VContentInfoHolder) holder).tv_Brokerage_Pending.setText("NA");
        }
        if(dashBordModelList.get(position).getBrokerage_Release()!=null) {
            ((VContentInfoHolder) holder).tv_Brokerage_Release.setText(dashBordModelList.get(position).getBrokerage_Release());
        }else{
            ((VContentInfoHolder) holder).tv_Brokerage_Release.setText("NA");
        }
        if(dashBordModelList.get(position).getBrokerage_Amount()!=null) {
            ((VContentInfoHolder) holder).tv_Brokerage_Amount.setText(dashBordModelList.get(position).getBrokerage_Amount());
        }else{
            ((VContentInfoHolder) holder).tv_Brokerage_Amount.setText("NA");
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows and an
        // empty state is up to the host.
        return dashBordModelList.size();
    }

    /**
     * Looks up the eight text views once per holder. Each id must exist in iteam_dashboard_three,
     * or findViewById returns null and the matching setText throws a NullPointerException.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private ImageView iv_project_image,iv_wht;
        private TextView tv_date,tv_project_name,tv_Member_name,tv_Unit_Code;
        private TextView tv_Brokerage_Percent,tv_Brokerage_Pending,tv_Brokerage_Release,tv_Brokerage_Amount;
        private LinearLayout ll_main;
        public VContentInfoHolder(View itemView) {
            super(itemView);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_project_name = itemView.findViewById(R.id.tv_project_name);
            tv_Member_name = itemView.findViewById(R.id.tv_Member_name);
            tv_Unit_Code = itemView.findViewById(R.id.tv_Unit_Code);
            tv_Brokerage_Percent = itemView.findViewById(R.id.tv_Brokerage_Percent);
            tv_Brokerage_Pending = itemView.findViewById(R.id.tv_Brokerage_Pending);
            tv_Brokerage_Release = itemView.findViewById(R.id.tv_Brokerage_Release);
            tv_Brokerage_Amount = itemView.findViewById(R.id.tv_Brokerage_Amount);


        }
    }
}
