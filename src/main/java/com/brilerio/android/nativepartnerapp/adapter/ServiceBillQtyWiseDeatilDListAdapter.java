/*
 * Shows work-order quantity rows in a RecyclerView and opens a detail screen for the tapped row.
 * onCreateViewHolder inflates the row layout, and VContentInfoHolder looks its views up once, so
 * onBindViewHolder only copies the row at a position into them and formats the numeric string
 * fields to two decimals. A tap starts ServiceBillQtyWiseDListDetails for a result and carries the
 * row as JSON plus its position, so the hosting activity gets the outcome under request code 200.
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
import com.brilerio.android.nativepartnerapp.activity.ServiceBillQtyWiseDListDetails;
import com.brilerio.android.nativepartnerapp.model.WorkorderQtyDLIstModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceBillQtyWiseDeatilDListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One pattern shared by every instance: always two fraction digits and at least one integer
     * digit, so "12.5" shows as 12.50, "3" as 3.00 and ".7" as 0.70.
     */
    private final static DecimalFormat df = new DecimalFormat("0.00");
    /**
     * The caller's list is held by reference, and getItemCount reads its current size, so changes
     * the caller makes show once the adapter is notified.
     */
    public List<WorkorderQtyDLIstModel> modelList;
    private Activity activity;
    private SharedPreferences sharedPref;

    public ServiceBillQtyWiseDeatilDListAdapter(Activity activity, List<WorkorderQtyDLIstModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_comparison_qty_wise_dlist, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        sharedPref = activity.getSharedPreferences("customerpp", Activity.MODE_PRIVATE);
        VContentInfoHolder viewHolder = (VContentInfoHolder) holder;
        viewHolder.tv_description.setText(modelList.get(position).getDescription());
        viewHolder.tv_detail_desc.setText(modelList.get(position).getDetaildesc());
        // Each numeric field arrives as a string and goes through Double.parseDouble. A null value
        // throws NullPointerException and text such as "abc" throws NumberFormatException, which
        // ends the bind, so quantity, both rates, rate, tax amount, amount and total must hold
        // parseable numbers.
        viewHolder.tv_woqty.setText(df.format(Double.parseDouble(modelList.get(position).getWoqty())));
        viewHolder.tv_labour_rate.setText(df.format(Double.parseDouble(modelList.get(position).getLabourrate())));
        viewHolder.tv_material_rate.setText(df.format(Double.parseDouble(modelList.get(position).getMaterialrate())));
        viewHolder.tv_rate.setText(df.format(Double.parseDouble(modelList.get(position).getRate())));
        // Codes and unit are shown verbatim, with no formatting.
        viewHolder.tv_sac_code.setText(modelList.get(position).getSaccode());
        viewHolder.tv_tax_code.setText(modelList.get(position).getTaxcode());
        viewHolder.tv_tax_code_amount.setText(df.format(Double.parseDouble(modelList.get(position).getTaxcodeamount())));
        viewHolder.tv_unit.setText(modelList.get(position).getUnit());
        viewHolder.tv_amount.setText(df.format(Double.parseDouble(modelList.get(position).getAmount())));
        viewHolder.tv_total_amount.setText(df.format(Double.parseDouble(modelList.get(position).getTotalamount())));
        // The listener is set again on every bind, so a recycled row's old listener is replaced
        // and points at the row now shown. It captures the position passed to this bind.
        viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ServiceBillQtyWiseDListDetails.class);
                intent.putExtra("title", "Work order details");
                // Sent as a string, so the receiving screen must read it with a string getter, not
                // an int one.
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                // The result comes back through the hosting activity's onActivityResult with
                // request code 200, which tells this screen apart from others that activity
                // starts.
                activity.startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private TextView tv_description, tv_detail_desc, tv_woqty, tv_labour_rate, tv_material_rate, tv_rate, tv_sac_code, tv_tax_code, tv_tax_code_amount, tv_unit, tv_amount, tv_total_amount;
        private ImageView iv_image;
        private LinearLayout ll_labourrate, ll_matrailrate, ll_tca, ll_sac, ll_tc, ll_ta, ll_main;


        /**
         * Resolves every view once per inflated row so binding does no lookups. Of the layouts,
         * only ll_main gets behaviour in this adapter.
         */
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
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_labourrate = itemView.findViewById(R.id.ll_labourrate);
            ll_matrailrate = itemView.findViewById(R.id.ll_matrailrate);
            ll_tca = itemView.findViewById(R.id.ll_tca);
            ll_sac = itemView.findViewById(R.id.ll_sac);
            ll_tc = itemView.findViewById(R.id.ll_tc);
            ll_ta = itemView.findViewById(R.id.ll_ta);
        }
    }
}
