/*
 * Lists goods-receipt records from CommenModel objects, one row each in iteam_contractor_grn.
 * onBindViewHolder writes seven getter values straight into the row's TextViews, with no
 * formatting and no null substitution. A row tap opens ContractGrnDetailsActivity, which receives
 * the project name on its own plus the full model as JSON. The activity is started with
 * startActivity, so no result comes back to the host.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.activity.ContractGrnDetailsActivity;
import com.brilerio.android.nativepartnerapp.model.CommenModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

public class ContractorGrnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private SharedPreferences sharedPref;
    public List<CommenModel> modelList;

    /**
     * Stores the list by reference. It must be non-null because getItemCount calls size on it, and
     * later edits need a notify call before they appear.
     */
    public ContractorGrnAdapter(Activity activity, List<CommenModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_contractor_grn, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        sharedPref = activity.getSharedPreferences("customerpp", Activity.MODE_PRIVATE);


        ((VContentInfoHolder) holder).tv_id.setText(modelList.get(position).getID());
        ((VContentInfoHolder) holder).tv_grno.setText(modelList.get(position).getGRNO());
        ((VContentInfoHolder) holder).tv_name_company.setText(modelList.get(position).getNAMEOFCOMPANY());
        ((VContentInfoHolder) holder).tv_supplier_name.setText(modelList.get(position).getSUPPLIERNAME());
        ((VContentInfoHolder) holder).tv_chal_no.setText(modelList.get(position).getCHALLANNO());
        ((VContentInfoHolder) holder).tv_project_Name.setText(modelList.get(position).getPROJECTNAME());
        ((VContentInfoHolder) holder).tv_w_n.setText(modelList.get(position).getWORKORDERNO());


        ((VContentInfoHolder) holder).ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ContractGrnDetailsActivity.class);
                intent.putExtra("projectName",modelList.get(position).getPROJECTNAME());
                // This is the same key the work-order adapter uses. The detail activity must read
                // its model from "ComparisonQtyWiseModel" even though the payload here is a
                // CommenModel.
                intent.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Caches the row views once per holder. Each id must exist in iteam_contractor_grn, or
     * findViewById returns null and the matching setText in onBindViewHolder throws.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private TextView tv_id,tv_grno,tv_w_n,tv_name_company,tv_supplier_name,tv_chal_no,tv_project_Name;
        private LinearLayout ll_main;
        public VContentInfoHolder(View itemView) {
            super(itemView);

            tv_id = itemView.findViewById(R.id.tv_id);
            tv_grno = itemView.findViewById(R.id.tv_grno);
            tv_w_n = itemView.findViewById(R.id.tv_w_n);
            tv_name_company = itemView.findViewById(R.id.tv_name_company);
            tv_supplier_name = itemView.findViewById(R.id.tv_supplier_name);
            tv_chal_no = itemView.findViewById(R.id.tv_chal_no);
            tv_project_Name = itemView.findViewById(R.id.tv_project_Name);
            ll_main = itemView.findViewById(R.id.ll_main);


        }
    }
}
