/*
 * Lists BannersModel items. Each row shows the banner description as its title and an image loaded
 * with Picasso. The image URL joins two stored preference values, "uploads", a fixed folder
 * segment and the item's file name. Files with a .pdf extension are not loaded into the view.
 * Tapping the image queues a system DownloadManager download of the same URL into the public
 * Downloads folder, named after the description plus the file's extension.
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
import com.brilerio.android.nativepartnerapp.model.BannersModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private SharedPreferences sharedPref;
    /**
     * Held by reference and read at each bind, click and count, so a caller that changes it must
     * notify the adapter.
     */
    public List<BannersModel> modelList;

    public BannersAdapter(Activity activity, List<BannersModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pricelist, parent, false);
        return new BannersAdapter.VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        BannersAdapter.VContentInfoHolder vContentInfoHolder = (BannersAdapter.VContentInfoHolder) holder;

        vContentInfoHolder.title.setText(modelList.get(position).getBannerdesc());

        // Stored in the field so the click listener below can read the same preferences later.
        sharedPref = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);

        String fileName = modelList.get(position).getBannerimage();
        // With an empty file name nothing is loaded. A null name throws here.
        // A reused row first drops the image of the row it showed before.
        Picasso.with(activity).cancelRequest(vContentInfoHolder.iv_image);
        vContentInfoHolder.iv_image.setImageDrawable(null);
        if (!fileName.isEmpty()) {
            // The parts are joined with no separator added before or after "uploads". For example,
            // a server value "S/" and a cloudCode "C" give "S/uploadsC/Folder3568/a.png", so the
            // stored values must carry any slashes they need.
            String urlFile = sharedPref.getString("Client_Server_URL", "") + "uploads" + sharedPref.getString("cloudCode", "") + "/" + "Folder3568" + "/" + modelList.get(position).getBannerimage();
            // ext keeps the dot, e.g. ".png". A name with no dot has no extension.
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
            // equalsIgnoreCase also skips ".PDF". Such a row stays blank because its drawable was
            // cleared above.
            if (!ext.equalsIgnoreCase(".pdf")) {
                // The placeholder shows while the image loads. logo_c replaces it if the load
                // fails.
                Picasso.with(activity).load(urlFile)
                        .error(R.drawable.logo_c)
                        .placeholder(R.drawable.progress_animation)
                        .into(vContentInfoHolder.iv_image);
            }
        }

        // The tap rebuilds the URL from the item at the bound position. A row with no file name
        // has nothing to download.
        vContentInfoHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null file name throws here, as it does in bind.
                if (modelList.get(position).getBannerimage().isEmpty()) {
                    return;
                }
                String urlFile = sharedPref.getString("Client_Server_URL", "") + "uploads" + sharedPref.getString("cloudCode", "") + "/" + "Folder3568" + "/" + modelList.get(position).getBannerimage();
                Toast.makeText(activity, "Downloading Started", Toast.LENGTH_LONG).show();

                String fileName = modelList.get(position).getBannerimage();
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlFile));
                request.setDescription("Some descrition");
                // The title and the saved file name are the description plus the extension, for
                // example "Offer" with "x.jpg" gives "Offer.jpg". A name with no dot gives just
                // "Offer".
                request.setTitle(modelList.get(position).getBannerdesc() + ext);
                // Media scanning and the completion notification are set only on API level 11 and
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, modelList.get(position).getBannerdesc() + ext);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                // The download id that enqueue returns is not kept. The system service carries out
                // the download without further calls from this adapter.
                manager.enqueue(request);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView iv_image;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            iv_image = itemView.findViewById(R.id.iv_image);
            // Loads the font from assets for each new holder. The asset file must exist, or
            // createFromAsset throws while the row is being created.
            Typeface typeface1 = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            title.setTypeface(typeface1);

        }
    }
}
