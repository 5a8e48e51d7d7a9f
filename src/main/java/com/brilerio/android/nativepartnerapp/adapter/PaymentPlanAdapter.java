/*
 * Shows payment plan entries as item_pricelist cards, each with a description and, when a file
 * name is present, a preview loaded by Picasso from a folder on the client server. The server URL
 * and cloud code come from the app's private preferences; they are read on each bind and kept in
 * sharedPref, which the click listener also uses. Tapping the preview hands the same file address
 * to the system DownloadManager. The download is saved in the public Downloads folder under the
 * description plus the file's extension.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.PaymentPlanModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PaymentPlanAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>

{
    public List<PaymentPlanModel> modelList;
    private Activity activity;
    private SharedPreferences sharedPref;

    public PaymentPlanAdapter(Activity activity, List<PaymentPlanModel> modelList) {
        this.activity=activity;
        this.modelList=modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pricelist, parent, false);
        return new VContentInfoHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        VContentInfoHolder itemHolder=((VContentInfoHolder) holder);

        itemHolder.title.setText(modelList.get(position).getPaymentdesc());

        sharedPref=activity.getSharedPreferences("customerpp",Context.MODE_PRIVATE);

        // Holds only the model's file name; the full address is built below. It must not be null,
        // since isEmpty is called on it.
        final String imageUrl=modelList.get(position).getPaymentimage();

        // With an empty file name no image request is made for this row, and a reused row first
        // drops the image of the row it showed before.
        Picasso.with(activity).cancelRequest(itemHolder.iv_image);
        itemHolder.iv_image.setImageDrawable(null);
        if(!imageUrl.isEmpty()){
            // Same layout as the floor plan URL but under Folder3566.
            String imageview = sharedPref.getString("Client_Server_URL","") +"uploads"+sharedPref.getString("cloudCode","") +"/Folder3566/" +modelList.get(position).getPaymentimage();


            // PDF files are not previewed
            if(imageUrl.toLowerCase().endsWith(".pdf")){

            }else {
                // The match ignores case, so a .PDF file is skipped too. Such rows keep the
                // emptied image view and still start a download when tapped.
                Picasso.with(activity)
                        .load(imageview)
                        .error(R.drawable.logo_c)
                        .placeholder(R.drawable.progress_animation)
                        .into(itemHolder.iv_image);
            }
        }

        itemHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is repeated at tap time because the listener is set on every row,
                // including rows with no file.
                if (modelList.get(position).getPaymentimage().isEmpty()) {
                    return;
                }

                // Same address as the preview, rebuilt from sharedPref as that field stands when
                // the tap happens.
                String imageUrl = sharedPref.getString("Client_Server_URL","") +"uploads"+sharedPref.getString("cloudCode","") +"/Folder3566/" +modelList.get(position).getPaymentimage();

                Toast.makeText(activity, "Downloading Started", Toast.LENGTH_LONG).show();
                String paymentImage=modelList.get(position).getPaymentimage();
                // Takes the text from the last dot onward, so plan.v2.jpg gives .jpg. A name with
                // no dot gets no extension.
                String extension=paymentImage.contains(".") ? paymentImage.substring(paymentImage.lastIndexOf(".")) : "";
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(imageUrl));

                request.setDescription("Some descrition");
                // Title and saved file name are both the description plus the extension, so
                // Schedule with .jpg gives Schedule.jpg.
                request.setTitle(modelList.get(position).getPaymentdesc()+extension);

                // On API 11 and above, the file is offered to the media scanner and the
                // notification stays visible after the download completes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }

                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, modelList.get(position).getPaymentdesc()+extension);

                // enqueue returns at once; the system service runs the download in the background
                // and shows its progress itself.
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        });

    }

    @Override
    public int getItemCount() {
        return  modelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder
    {
        private TextView title;
        private ImageView iv_image;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemView)
        {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            iv_image=itemView.findViewById(R.id.iv_image);

            // The font is loaded from assets for each new holder; the file name must match an
            // asset, or createFromAsset throws.
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            title.setTypeface(tf);

        }

    }
}
