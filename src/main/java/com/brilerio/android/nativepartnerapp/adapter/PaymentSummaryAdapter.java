/*
 * Binds a list of payment summaries to rows in a RecyclerView. Each row shows the particulars in a
 * bold asset font, the date, the voucher type, the due and received amounts formatted as
 * Indian-rupee currency, and one line joining the cheque number, bank and cheque date. The adapter
 * only reads the list it is given; it never changes it.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.PaymentSummaeyModel;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * One row per payment of a unit: particulars, date, voucher type, the amounts due and received
 * in rupees, and the cheque.
 */
public class PaymentSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, so a caller that changes it must notify the adapter itself.
     */
    public List<PaymentSummaeyModel> paymentSummaeyModelList;
    /**
     * Used only to reach the app assets for the particulars typeface.
     */
    private Activity activity;

    public PaymentSummaryAdapter(Activity activity, List<PaymentSummaeyModel> paymentSummaeyModelList) {
        this.activity = activity;
        this.paymentSummaeyModelList = paymentSummaeyModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_summary, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // en-IN gives the rupee symbol and Indian digit grouping, as in PaymentAdapter.
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        PaymentSummaeyModel payment = paymentSummaeyModelList.get(position);
        VContentInfoHolder itemHolder = (VContentInfoHolder) holder;
        itemHolder.tv_particulars.setText(payment.getParticulars());
        itemHolder.tv_date.setText(payment.getDate());
        itemHolder.tv_voucher_type.setText(payment.getVoucher_Type());
        // The amount must be a numeric string for parseDouble; "125000" is shown as ₹1,25,000.00.
        itemHolder.tv_due_amount.setText(currencyFormatter.format(Double.parseDouble(payment.getDue_Amount())));
        itemHolder.tv_received_amount.setText(currencyFormatter.format(Double.parseDouble(payment.getReceived_Amount())));
        // Each of the three cheque fields is joined with single spaces, so a missing value still
        // leaves its spaces in place.
        itemHolder.tv_cheque.setText(payment.getCheque_No() + " " + payment.getBank_Name() + " " + payment.getCheque_Date());
    }

    @Override
    public int getItemCount() {
        return paymentSummaeyModelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private TextView tv_particulars, tv_date, tv_voucher_type, tv_due_amount, tv_received_amount, tv_cheque;

        public VContentInfoHolder(View itemView) {
            super(itemView);
            tv_particulars = itemView.findViewById(R.id.tv_particulars);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_voucher_type = itemView.findViewById(R.id.tv_voucher_type);
            tv_due_amount = itemView.findViewById(R.id.tv_due_amount);
            tv_received_amount = itemView.findViewById(R.id.tv_received_amount);
            tv_cheque = itemView.findViewById(R.id.tv_cheque);
            // Only the particulars field gets the bold face, and it is loaded from assets for each
            // new holder.
            tv_particulars.setTypeface(Typeface.createFromAsset(activity.getAssets(), "titillium-web.bold.ttf"));
        }
    }
}
