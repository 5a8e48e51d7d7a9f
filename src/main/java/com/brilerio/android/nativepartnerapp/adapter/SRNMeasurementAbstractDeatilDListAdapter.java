/*
 * Shows the lines of one work order, with quantities, rates and amounts formatted to two decimal
 * places. Each bind parses six numeric strings from the item at that position and formats them
 * with one shared DecimalFormat. Descriptions, codes and the unit are shown as they are. A tap
 * starts SRNMeasermentAbstractDListDetails for a result with request code 200, passing a fixed
 * title, the row index as text and the row as JSON. Each holder hides six sections of the row
 * layout once, when it is created.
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
import com.brilerio.android.nativepartnerapp.activity.SRNMeasermentAbstractDListDetails;
import com.brilerio.android.nativepartnerapp.model.WorkorderQtyDLIstModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.text.DecimalFormat;
import java.util.List;

public class SRNMeasurementAbstractDeatilDListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private SharedPreferences sharedPref;
    public List<WorkorderQtyDLIstModel> modelList;
    /**
     * Static, so every instance of this adapter uses the same formatter. The pattern always prints
     * exactly two decimals and no grouping separators, and it rounds half-even. For example, 12.5
     * becomes "12.50", 1234.567 becomes "1234.57", and 0.125 becomes "0.12".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");


    public SRNMeasurementAbstractDeatilDListAdapter(Activity activity, List<WorkorderQtyDLIstModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_comparison_qty_wise_dlist, parent, false);

        return new SRNMeasurementAbstractDeatilDListAdapter.VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        sharedPref = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        final SRNMeasurementAbstractDeatilDListAdapter.VContentInfoHolder contentHolder = (SRNMeasurementAbstractDeatilDListAdapter.VContentInfoHolder) holder;

        contentHolder.tv_description.setText(modelList.get(position).getDescription());
        contentHolder.tv_detail_desc.setText(modelList.get(position).getDetaildesc());
        // Double.parseDouble throws on null or on text that is not a number, and that aborts the
        // bind. Each of the six fields parsed here must therefore hold a numeric string. Leading
        // and trailing spaces are accepted.
        contentHolder.tv_woqty.setText(df.format(Double.parseDouble(modelList.get(position).getWoqty())));
        contentHolder.tv_labour_rate.setText(df.format(Double.parseDouble(modelList.get(position).getLabourrate())));
        contentHolder.tv_material_rate.setText(df.format(Double.parseDouble(modelList.get(position).getMaterialrate())));
        contentHolder.tv_rate.setText(df.format(Double.parseDouble(modelList.get(position).getRate())));
        // SAC code, tax code and unit are plain text, so they skip the number formatting.
        contentHolder.tv_sac_code.setText(modelList.get(position).getSaccode());
        contentHolder.tv_tax_code.setText(modelList.get(position).getTaxcode());
        contentHolder.tv_tax_code_amount.setText(df.format(Double.parseDouble(modelList.get(position).getTaxcodeamount())));
        contentHolder.tv_unit.setText(modelList.get(position).getUnit());
        contentHolder.tv_amount.setText(df.format(Double.parseDouble(modelList.get(position).getAmount())));
        contentHolder.tv_total_amount.setText(df.format(Double.parseDouble(modelList.get(position).getTotalamount())));

        // The listener is replaced on every bind, so a recycled row acts on the position it was
        // last bound to.
        contentHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(activity, SRNMeasermentAbstractDListDetails.class);
                i.putExtra("title", "Work order details");
                // The position travels as a String, so the receiving screen must parse it back
                // into an integer to find the row.
                i.putExtra("position", String.valueOf(position));
                i.putExtra("ComparisonQtyWiseModel", JsonUtil.objectToJson(modelList.get(position)));
                // Started for a result with request code 200. The reply goes to the hosting
                // activity's onActivityResult under that code, not to this adapter.
                activity.startActivityForResult(i, 200);

            }
        });


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    private class VContentInfoHolder extends RecyclerView.ViewHolder {

        private TextView tv_description, tv_detail_desc, tv_woqty,
                tv_labour_rate, tv_material_rate, tv_rate, tv_sac_code, tv_tax_code,
                tv_tax_code_amount, tv_unit, tv_amount, tv_total_amount;

        private ImageView iv_image;
        private LinearLayout ll_main, ll_labourrate, ll_matrailrate, ll_tca,
                ll_sac, ll_tc, ll_ta;

        public VContentInfoHolder(View itemLayoutView) {
            super(itemLayoutView);

            tv_description = itemLayoutView.findViewById(R.id.tv_description);
            tv_detail_desc = itemLayoutView.findViewById(R.id.tv_detail_desc);
            tv_woqty = itemLayoutView.findViewById(R.id.tv_woqty);
            tv_labour_rate = itemLayoutView.findViewById(R.id.tv_labour_rate);

            tv_material_rate = itemLayoutView.findViewById(R.id.tv_material_rate);
            tv_rate = itemLayoutView.findViewById(R.id.tv_rate);
            tv_sac_code = itemLayoutView.findViewById(R.id.tv_sac_code);
            tv_tax_code = itemLayoutView.findViewById(R.id.tv_tax_code);
            tv_tax_code_amount = itemLayoutView.findViewById(R.id.tv_tax_code_amount);

            tv_unit = itemLayoutView.findViewById(R.id.tv_unit);
            tv_amount = itemLayoutView.findViewById(R.id.tv_amount);
            tv_total_amount = itemLayoutView.findViewById(R.id.tv_total_amount);
            ll_main = itemLayoutView.findViewById(R.id.ll_main);
            ll_labourrate = itemLayoutView.findViewById(R.id.ll_labourrate);
            ll_matrailrate = itemLayoutView.findViewById(R.id.ll_matrailrate);

            ll_tca = itemLayoutView.findViewById(R.id.ll_tca);
            ll_sac = itemLayoutView.findViewById(R.id.ll_sac);
            ll_tc = itemLayoutView.findViewById(R.id.ll_tc);
            ll_ta = itemLayoutView.findViewById(R.id.ll_ta);

            // These sections are hidden in the constructor, not in onBindViewHolder, so the
            // setting lasts for the holder's whole life. No bind makes them visible again, so
            // recycled rows keep them hidden too.
            ll_labourrate.setVisibility(View.GONE);
            ll_matrailrate.setVisibility(View.GONE);
            ll_tca.setVisibility(View.GONE);
            ll_sac.setVisibility(View.GONE);
            ll_tc.setVisibility(View.GONE);
            ll_ta.setVisibility(View.GONE);
        }
    }

}
