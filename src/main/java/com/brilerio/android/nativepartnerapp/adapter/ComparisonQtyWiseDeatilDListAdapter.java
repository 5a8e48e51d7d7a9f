/*
 * Builds a RecyclerView list of quantity-wise work-order line items, one
 * ComparisonQtyWiseDListModel per row. onCreateViewHolder inflates iteam_comparison_qty_wise_dlist
 * and caches its views in VContentInfoHolder. onBindViewHolder copies the text fields as they are
 * and passes the numeric fields through a shared two-decimal formatter. The click handler turns
 * the row's model into JSON with JsonUtil and sends it to the detail screen, along with the row
 * index and the adapter's workOrderType.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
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
import com.brilerio.android.nativepartnerapp.activity.WorkorderQtyWiseDListDetails;
import com.brilerio.android.nativepartnerapp.model.ComparisonQtyWiseDListModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One row per work-order line item. Tapping a row opens WorkorderQtyWiseDListDetails for a result,
 * so the hosting activity must handle ComparisonQtyWiseDetails.REQUEST_CODE.
 */
public class ComparisonQtyWiseDeatilDListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private SharedPreferences sharedPref;
    public List<ComparisonQtyWiseDListModel> modelList;
    /**
     * Static, so every instance shares one formatter. The pattern "0.00" pads and rounds to two
     * decimals with no grouping, so 12.5 becomes "12.50" and 1234.567 becomes "1234.57".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set once in the constructor and passed unchanged into each click's intent extras; the
     * adapter reads it nowhere else.
     */
    private String workOrderType;


    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount calls
     * size on it. Changes the host makes to it appear only after the host calls a notify method.
     */
    public ComparisonQtyWiseDeatilDListAdapter(Activity activity, List<ComparisonQtyWiseDListModel> modelList, String workOrderType) {
        this.activity = activity;
        this.modelList = modelList;
        this.workOrderType = workOrderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_comparison_qty_wise_dlist, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        sharedPref = activity.getSharedPreferences("customerpp", Activity.MODE_PRIVATE);

        ((VContentInfoHolder) holder).tv_description.setText(modelList.get(position).getDescription());
        ((VContentInfoHolder) holder).tv_detail_desc.setText(modelList.get(position).getDetaildesc());
        ((VContentInfoHolder) holder).tv_woqty.setText(df.format(Double.parseDouble(modelList.get(position).getWoqty())));
        ((VContentInfoHolder) holder).tv_labour_rate.setText(df.format(Double.parseDouble(modelList.get(position).getLabourrate())));
        ((VContentInfoHolder) holder).tv_material_rate.setText(df.format(Double.parseDouble(modelList.get(position).getMaterialrate())));
        ((VContentInfoHolder) holder).tv_rate.setText(df.format(Double.parseDouble(modelList.get(position).getRate())));
        ((VContentInfoHolder) holder).tv_sac_code.setText(modelList.get(position).getSaccode());
        ((VContentInfoHolder) holder).tv_tax_code.setText(modelList.get(position).getTaxcode());
        ((VContentInfoHolder) holder).tv_tax_code_amount.setText(df.format(Double.parseDouble(modelList.get(position).getTaxcodeamount())));
        ((VContentInfoHolder) holder).tv_unit.setText(modelList.get(position).getUnit());
        ((VContentInfoHolder) holder).tv_amount.setText(df.format(Double.parseDouble(modelList.get(position).getAmount())));
        ((VContentInfoHolder) holder).tv_total_amount.setText(df.format(Double.parseDouble(modelList.get(position).getTotalamount())));
        ((VContentInfoHolder) holder).tv_pos.setText("" + (position));

        ((VContentInfoHolder) holder).ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WorkorderQtyWiseDListDetails.class);
                intent.putExtra("title", "Work order details");
                // Sent as a String rather than an int, so the receiving activity must read it with
                // getStringExtra.
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("workOrderType", workOrderType);
                // The whole model travels as one JSON string under the key
                // "ComparisonQtyWiseModel", and the detail screen must use that key to rebuild it.
                intent.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                // The request code is the only link to the result, and the host activity's
                // onActivityResult must check for that value.
                activity.startActivityForResult(intent, ComparisonQtyWiseDetails.REQUEST_CODE);
            }
        });


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Looks up each row view once when the holder is created, so later binds reuse the references.
     * Every id must exist in iteam_comparison_qty_wise_dlist.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_description,tv_detail_desc,tv_woqty,tv_labour_rate,tv_material_rate,tv_rate;
        private TextView tv_sac_code,tv_tax_code,tv_tax_code_amount,tv_unit,tv_amount,tv_total_amount,tv_pos;
        private LinearLayout ll_main;
        public VContentInfoHolder(View itemView) {
            super(itemView);

            tv_description = itemView.findViewById(R.id.tv_description);
            tv_detail_desc = itemView.findViewById(R.id.tv_detail_desc);
            tv_woqty = itemView.findViewById(R.id.tv_woqty);
            tv_labour_rate = itemView.findViewById(R.id.tv_labour_rate);
            tv_material_rate = itemView.findViewById(R.id.tv_material_rate);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_sac_code = itemView.findViewById(R.id.tv_sac_code);
            tv_tax_code = itemView.findViewById(R.id.tv_tax_code);
            tv_tax_code_amount = itemView.findViewById(R.id.tv_tax_code_amount);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_total_amount = itemView.findViewById(R.id.tv_total_amount);
            tv_pos = itemView.findViewById(R.id.tv_pos);
            ll_main = itemView.findViewById(R.id.ll_main);


        }
    }

}
