/*
 * Turns a list of PaymentModel milestones into item_payment cards in a RecyclerView. For each
 * card, onBindViewHolder sets the milestone name and percentage and formats four amounts through
 * money with an Indian-English currency format. It also rewrites the due date from a midnight
 * timestamp into day-month-year order. VContentInfoHolder looks the views up once and sets the
 * fonts for value and label texts, so binding only writes text.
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
import com.brilerio.android.nativepartnerapp.model.PaymentModel;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PaymentAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>

{
    public List<PaymentModel> paymentModelList;
    private Activity activity;

    public PaymentAdapter(Activity activity,List<PaymentModel> paymentModelList) {
        this.activity=activity;
        this.paymentModelList=paymentModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        return new VContentInfoHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The locale is built on every bind. en-IN groups digits the Indian way, so the text
        // 150000 is shown as ₹1,50,000.00.
        Locale locale = new Locale("en", "IN");
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(locale);

        VContentInfoHolder itemHolder=((VContentInfoHolder) holder);

        itemHolder.tv_particulars.setText(paymentModelList.get(position).getMILESTONE());

        // The stored value is shown with a percent sign after it, so 10 becomes 10%.
        itemHolder.tv_percentage.setText(paymentModelList.get(position).getPERCENTAGE() + "%");

        // An amount that is empty, missing or no number is shown as it came.
        String INSTALLMENTDUE =money(currencyFormatter, paymentModelList.get(position).getDUEAMT());

        itemHolder.tv_installment_due.setText(INSTALLMENTDUE);

        String INSTALLMENTREC =money(currencyFormatter, paymentModelList.get(position).getAMTRECEIVED());

        itemHolder.tv_installment_rec.setText(INSTALLMENTREC);

        String TAXDUE =money(currencyFormatter, paymentModelList.get(position).getDUEGSTAMT());

        itemHolder.tv_tax_due.setText(TAXDUE);

        String TAXREC=money(currencyFormatter, paymentModelList.get(position).getGSTAMTRECEIVED());

        itemHolder.tv_tax_rec.setText(TAXREC);

        // The 00:00:00 part is literal text, not hours, so only values with exactly that time
        // parse. A time of 12:30:00 fails, and the card shows NA. Formatting keeps only the date,
        // turning the yyyy-MM-dd form into dd-MM-yyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        SimpleDateFormat sdfs= new SimpleDateFormat("dd-MM-yyyy");
        java.util.Date date = null;
        try {
            // parse(String) reads from the start of the text and ignores anything after the
            // matched pattern, so a trailing fraction such as .0 still parses.
            date = sdf.parse(paymentModelList.get(position).getDUEDATE());
            ((VContentInfoHolder) holder).tv_due_date.setText(sdfs.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            itemHolder.tv_due_date.setText("NA");
        }

    }

    @Override
    public int getItemCount() {
        return  paymentModelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder
    {
        private TextView tv_particulars;
        private TextView tv_percentage;
        private TextView tv_installment_due;
        private TextView tv_due_date;
        private TextView tv_installment_rec;
        private TextView tv_tax_due;
        private TextView tv_tax_rec;
        private ImageView ic_profile;
        private LinearLayout ll_main;




        public VContentInfoHolder(View itemView)
        {
            super(itemView);
            tv_particulars=itemView.findViewById(R.id.tv_particulars);
            tv_percentage=itemView.findViewById(R.id.tv_percentage);
            tv_installment_due=itemView.findViewById(R.id.tv_installment_due);
            tv_due_date=itemView.findViewById(R.id.tv_due_date);
            tv_installment_rec=itemView.findViewById(R.id.tv_installment_rec);
            tv_tax_due=itemView.findViewById(R.id.tv_tax_due);
            tv_tax_rec=itemView.findViewById(R.id.tv_tax_rec);

            // Regular font for the seven value views. The asset is read again for each new holder.
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            tv_particulars.setTypeface(tf);

            tv_percentage.setTypeface(tf);

            tv_installment_due.setTypeface(tf);

            tv_installment_rec.setTypeface(tf);

            tv_due_date.setTypeface(tf);

            tv_tax_due.setTypeface(tf);

            tv_tax_rec.setTypeface(tf);

            // Bold font for the fixed label views. They are looked up only here because binding
            // never writes them.
            Typeface tf1 = Typeface.createFromAsset(activity.getAssets(), "titillium-web.bold.ttf");
            TextView tvinstallmentdue = itemView.findViewById(R.id.tvinstallmentdue);
            tvinstallmentdue.setTypeface(tf1);

            TextView tvduedate = itemView.findViewById(R.id.tvduedate);
            tvduedate.setTypeface(tf1);

            TextView tvtaxdue = itemView.findViewById(R.id.tvtaxdue);
            tvtaxdue.setTypeface(tf1);

            TextView tvtaxrec = itemView.findViewById(R.id.tvtaxrec);
            tvtaxrec.setTypeface(tf1);


        }

    }

    /** An amount in the currency's format, or the text as it came when it is no number. */
    private static String money(NumberFormat format, String amount) {
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // text such as an empty string or 12a; both send control to the fallback. A valid value
        // such as 2500.5 becomes ₹2,500.50.
        try {
            return format.format(Double.parseDouble(amount));
        } catch (NullPointerException | NumberFormatException e) {
            // Null becomes an empty string, so setText never receives null.
            return amount == null ? "" : amount;
        }
    }
}
