/*
 * Lists property units with their outstanding dues in a RecyclerView, one card per
 * OutstandingBalanceModel. onCreateViewHolder inflates the card, and VContentInfoHolder finds the
 * value views and sets fonts once per holder. onBindViewHolder then formats the four money fields
 * as Indian-locale currency and shows the area and type text unchanged. The money values arrive as
 * strings and are parsed on every bind.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.OutstandingBalanceModel;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class UnitDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<OutstandingBalanceModel> outstandingBalanceModelList;
    private Activity activity;

    public UnitDetailsAdapter(Activity activity, List<OutstandingBalanceModel> outstandingBalanceModelList) {
        this.activity = activity;
        this.outstandingBalanceModelList = outstandingBalanceModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit_detail, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Built on every bind for the en-IN locale, which gives the rupee symbol, two fraction
        // digits and Indian digit grouping. So "150000" displays as 1,50,000.00 after the symbol,
        // and "99.5" as 99.50.
        NumberFormat defaultFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        final VContentInfoHolder viewHolder = (VContentInfoHolder) holder;
        viewHolder.tv_unit_nmae.setText(outstandingBalanceModelList.get(position).getUnit_name());
        // Double.parseDouble throws on null or non-numeric text, so due amount, amount received
        // and both GST amounts must be parseable. A value written with a grouping comma, such as
        // "12,000", fails and ends the bind.
        viewHolder.tv_due_amt.setText(defaultFormat.format(Double.parseDouble(outstandingBalanceModelList.get(position).getDueamt())));
        viewHolder.tv_amt_received.setText(defaultFormat.format(Double.parseDouble(outstandingBalanceModelList.get(position).getAmtreceived())));
        viewHolder.tv_duegstamt.setText(defaultFormat.format(Double.parseDouble(outstandingBalanceModelList.get(position).getDuegstamt())));
        viewHolder.tv_gstamtreceived.setText(defaultFormat.format(Double.parseDouble(outstandingBalanceModelList.get(position).getGstamtreceived())));
        // Areas and unit type are shown as received, with no unit or number formatting.
        viewHolder.tv_carpet_area.setText(outstandingBalanceModelList.get(position).getCarpet_area());
        viewHolder.tv_sale_area.setText(outstandingBalanceModelList.get(position).getSale_area());
        viewHolder.tv_unit_type.setText(outstandingBalanceModelList.get(position).getUnit_type());
    }

    @Override
    public int getItemCount() {
        return outstandingBalanceModelList.size();
    }

    /**
     * Holds the eight value views that onBindViewHolder fills. The label views are only styled
     * during construction and are not kept.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private ImageView ic_profile;
        private TextView tv_unit_nmae, tv_due_amt, tv_amt_received, tv_duegstamt, tv_gstamtreceived, tv_carpet_area, tv_sale_area, tv_unit_type;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemView) {
            super(itemView);
            tv_unit_nmae = itemView.findViewById(R.id.tv_unit_nmae);
            tv_due_amt = itemView.findViewById(R.id.tv_due_amt);
            tv_amt_received = itemView.findViewById(R.id.tv_amt_received);
            tv_duegstamt = itemView.findViewById(R.id.tv_duegstamt);
            tv_gstamtreceived = itemView.findViewById(R.id.tv_gstamtreceived);
            tv_carpet_area = itemView.findViewById(R.id.tv_carpet_area);
            tv_sale_area = itemView.findViewById(R.id.tv_sale_area);
            tv_unit_type = itemView.findViewById(R.id.tv_unit_type);
            // The regular face applies to the eight value views. The font file must exist in
            // assets, and it is loaded again for each new holder.
            Typeface type = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            tv_unit_nmae.setTypeface(type);
            tv_due_amt.setTypeface(type);
            tv_duegstamt.setTypeface(type);
            tv_amt_received.setTypeface(type);
            tv_gstamtreceived.setTypeface(type);
            tv_carpet_area.setTypeface(type);
            tv_sale_area.setTypeface(type);
            tv_unit_type.setTypeface(type);
            // The bold face goes on the label views, which are looked up here only for styling.
            // Each of these ids must exist in item_unit_detail, or setTypeface is called on null.
            Typeface type_bold = Typeface.createFromAsset(activity.getAssets(), "titillium-web.bold.ttf");
            TextView tvdueamt = itemView.findViewById(R.id.tvdueamt);
            tvdueamt.setTypeface(type_bold);
            TextView tvamtreceived = itemView.findViewById(R.id.tvamtreceived);
            tvamtreceived.setTypeface(type_bold);
            TextView tvduegstamt = itemView.findViewById(R.id.tvduegstamt);
            tvduegstamt.setTypeface(type_bold);
            TextView tvgstamtreceived = itemView.findViewById(R.id.tvgstamtreceived);
            tvgstamtreceived.setTypeface(type_bold);
            TextView tvcarpetarea = itemView.findViewById(R.id.tvcarpetarea);
            tvcarpetarea.setTypeface(type_bold);
            TextView tvsalearea = itemView.findViewById(R.id.tvsalearea);
            tvsalearea.setTypeface(type_bold);
            TextView tvunittype = itemView.findViewById(R.id.tvunittype);
            tvunittype.setTypeface(type_bold);
        }
    }
}
