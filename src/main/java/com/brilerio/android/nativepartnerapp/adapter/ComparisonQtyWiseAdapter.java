/*
 * Lists ComparisonQtyWiseModel items with seven text fields per row from
 * iteam_comparison_qty_wise. Tapping a row opens ComparisonQtyWiseDetails and passes the project
 * name and the whole item as JSON from JsonUtil. RecyclerView inflates rows and looks up their
 * views once in onCreateViewHolder, then fills them for each position in onBindViewHolder.
 * modelList is read directly at each call.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.activity.ComparisonQtyWiseDetails;
import com.brilerio.android.nativepartnerapp.model.ComparisonQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

public class ComparisonQtyWiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private SharedPreferences sharedPref;
    /**
     * The caller's list is kept as is and never copied. Adding or removing items must be followed
     * by a notify call before the next layout.
     */
    public List<ComparisonQtyWiseModel> modelList;

    public ComparisonQtyWiseAdapter(Activity activity, List<ComparisonQtyWiseModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_comparison_qty_wise, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        sharedPref = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        VContentInfoHolder vContentInfoHolder = (VContentInfoHolder) holder;
        vContentInfoHolder.tv_id.setText(modelList.get(position).getId());
        vContentInfoHolder.tv_crno.setText(modelList.get(position).getCrno());
        vContentInfoHolder.tv_name_company.setText(modelList.get(position).getNameofcompany());
        vContentInfoHolder.tv_subject.setText(modelList.get(position).getSubproject());
        vContentInfoHolder.tv_state.setText(modelList.get(position).getStatename());
        vContentInfoHolder.tv_project_Name.setText(modelList.get(position).getProjectname());
        vContentInfoHolder.tv_ccno.setText(modelList.get(position).getCcno());

        // The position is fixed when the row is bound. The click fetches the item at that index
        // from modelList when it happens.
        vContentInfoHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ComparisonQtyWiseDetails.class);
                intent.putExtra("projectName", modelList.get(position).getProjectname());
                // ComparisonQtyWiseDetails must read the JSON under this exact key.
                intent.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null.
        return modelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_id, tv_crno, tv_name_company, tv_subject, tv_state, tv_project_Name, tv_ccno;
        private LinearLayout ll_main;

        /**
         * Every view is found once here, so binding a reused row only sets text and the listener.
         */
        public VContentInfoHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_crno = itemView.findViewById(R.id.tv_crno);
            tv_name_company = itemView.findViewById(R.id.tv_name_company);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_project_Name = itemView.findViewById(R.id.tv_project_Name);
            tv_ccno = itemView.findViewById(R.id.tv_ccno);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }

}
