/*
 * Lists CommenModel records in a RecyclerView, one iteam_contractor_grn card per record.
 * onBindViewHolder writes seven of the model's fields into the card's text views. A tap on the
 * card opens MatrailBillByContractorDetailsActivity, passing the project name and the whole record
 * turned into JSON by JsonUtil. The adapter reads the caller's list directly, so list changes need
 * an adapter notification before they appear.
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
import com.brilerio.android.nativepartnerapp.activity.MatrailBillByContractorDetailsActivity;
import com.brilerio.android.nativepartnerapp.model.CommenModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

public class MatrailBillByContractorAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>

{
    public List<CommenModel> modelList;
    private Activity activity;
    private SharedPreferences sharedPref;

    public MatrailBillByContractorAdapter(Activity activity, List<CommenModel> modelList) {
        this.activity=activity;
        this.modelList=modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_contractor_grn, parent, false);
        return new VContentInfoHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

       sharedPref=activity.getSharedPreferences("customerpp",Context.MODE_PRIVATE);



        ((VContentInfoHolder) holder).tv_id.setText(modelList.get(position).getID());
        ((VContentInfoHolder) holder).tv_grno.setText(modelList.get(position).getGRNO());
        ((VContentInfoHolder) holder).tv_name_company.setText(modelList.get(position).getNAMEOFCOMPANY());
        ((VContentInfoHolder) holder).tv_supplier_name.setText(modelList.get(position).getSUPPLIERNAME());
        ((VContentInfoHolder) holder).tv_chal_no.setText(modelList.get(position).getCHALLANNO());
        ((VContentInfoHolder) holder).tv_project_Name.setText(modelList.get(position).getPROJECTNAME());
        ((VContentInfoHolder) holder).tv_w_n.setText(modelList.get(position).getWORKORDERNO());

        ((VContentInfoHolder) holder).ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to fetch the record, so the extras
                // describe the row that was bound.
                Intent intent=new Intent(activity, MatrailBillByContractorDetailsActivity.class);
                intent.putExtra("projectName",modelList.get(position).getPROJECTNAME());
                // The extra ComparisonQtyWiseModel carries the full record as a JSON string. The
                // receiving screen must turn it back into a CommenModel with a matching JSON
                // mapping.
                intent.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                activity.startActivity(intent);
            }
        });




    }

    @Override
    public int getItemCount() {
        return  modelList.size();
    }

    /**
     * Looks up the seven text views and the clickable container once per card.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder
    {

        private TextView tv_id;
        private TextView tv_grno;
        private TextView tv_w_n;
        private TextView tv_name_company;
        private TextView tv_supplier_name;
        private TextView tv_chal_no;
        private TextView tv_project_Name;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemView)
        {
            super(itemView);
            tv_id=itemView.findViewById(R.id.tv_id);
            tv_grno=itemView.findViewById(R.id.tv_grno);
            tv_w_n=itemView.findViewById(R.id.tv_w_n);
            tv_name_company=itemView.findViewById(R.id.tv_name_company);
            tv_supplier_name=itemView.findViewById(R.id.tv_supplier_name);
            tv_chal_no=itemView.findViewById(R.id.tv_chal_no);
            tv_project_Name=itemView.findViewById(R.id.tv_project_Name);
            // ll_main must exist in the layout, because onBindViewHolder sets the click listener
            // on it without a null check.
            ll_main=itemView.findViewById(R.id.ll_main);

        }


    }
}
