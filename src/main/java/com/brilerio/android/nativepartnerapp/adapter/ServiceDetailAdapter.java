/*
 * Lists service requests in a RecyclerView, one card per ServiceModel, showing request number,
 * description, remarks, status and the received date. onCreateViewHolder inflates the card, and
 * VContentInfoHolder finds the value views and applies fonts once per holder. onBindViewHolder
 * then copies the row at a position into them. The received date is parsed again on each bind from
 * a fixed text shape into day-month-year, and NA is shown when it does not match.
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
import com.brilerio.android.nativepartnerapp.model.ServiceModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ServiceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ServiceModel> serviceModelList;
    private Activity activity;

    public ServiceDetailAdapter(Activity activity, List<ServiceModel> serviceModelList) {
        this.activity = activity;
        this.serviceModelList = serviceModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_details_c, parent, false);
        return new VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final VContentInfoHolder viewHolder = (VContentInfoHolder) holder;
        viewHolder.tv_service_number.setText(serviceModelList.get(position).getRequest_No());
        viewHolder.tv_complaint_details.setText(serviceModelList.get(position).getDescription());
        viewHolder.tv_remarks.setText(serviceModelList.get(position).getRemarks());
        viewHolder.tv_status.setText(serviceModelList.get(position).getStatus());

        // Digits, spaces, colons and the dot are not pattern letters, so " 00:00:00.0" is literal
        // text the input must contain exactly, and a value with any other time part fails and
        // shows NA. Parsing is lenient by default, so an out-of-range month or day rolls over
        // instead of failing.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00.0");
        // Reorders the date to day, month and four-digit year joined by hyphens, so an input of
        // shape YYYY-MM-DD 00:00:00.0 becomes DD-MM-YYYY. Both formats are new instances on each
        // bind and are never shared.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        String complainDate = null;

        try {
            date = inputFormat.parse(serviceModelList.get(position).getRequest_Received_Date());
            complainDate = outputFormat.format(date);
            ((VContentInfoHolder) holder).tv_complain_date.setText(complainDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // Only a parse failure is caught. Writing NA keeps a recycled card from still showing
            // the previous row's date.
            viewHolder.tv_complain_date.setText("NA");
        }

    }

    @Override
    public int getItemCount() {
        return serviceModelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private ImageView ic_profile;
        private TextView tv_service_number, tv_complain_date, tv_complaint_details, tv_remarks, tv_status, tv_responsible_person;
        private LinearLayout ll_main;

        /**
         * Runs once per created holder. The regular face goes on the value views, and the bold
         * face goes on the label views whose ids have no underscores. Both font files must exist
         * in the app's assets, and every looked-up label id must exist in item_service_details_c.
         */
        public VContentInfoHolder(View itemView) {
            super(itemView);
            tv_service_number = itemView.findViewById(R.id.tv_service_number);
            tv_complain_date = itemView.findViewById(R.id.tv_complain_date);
            tv_complaint_details = itemView.findViewById(R.id.tv_complaint_details);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
            tv_status = itemView.findViewById(R.id.tv_status);
            ic_profile = itemView.findViewById(R.id.ic_profile);
            ll_main = itemView.findViewById(R.id.ll_main);
            Typeface type = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            ((TextView) itemView.findViewById(R.id.tv_service_number)).setTypeface(type);
            ((TextView) itemView.findViewById(R.id.tv_complaint_details)).setTypeface(type);
            ((TextView) itemView.findViewById(R.id.tv_remarks)).setTypeface(type);
            ((TextView) itemView.findViewById(R.id.tv_status)).setTypeface(type);
            Typeface type_bold = Typeface.createFromAsset(activity.getAssets(), "titillium-web.bold.ttf");
            ((TextView) itemView.findViewById(R.id.tvservicenumber)).setTypeface(type_bold);
            ((TextView) itemView.findViewById(R.id.tvcomplaintdetails)).setTypeface(type_bold);
            ((TextView) itemView.findViewById(R.id.tvremarks)).setTypeface(type_bold);
            ((TextView) itemView.findViewById(R.id.tvstatus)).setTypeface(type_bold);
        }
    }

}
