/*
 * Lists BrochureModel items. Each row shows the brochure description as its title and a
 * Picasso-loaded preview. The preview URL is built from two stored preference values, "uploads", a
 * fixed folder segment and the item's brochure file name. Files ending in .pdf are not loaded into
 * the view. A tap on the image hands the same URL to the system DownloadManager, which saves it in
 * the public Downloads folder as the description plus the file's extension. It uses the same
 * item_pricelist layout and view ids as BannersAdapter.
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
import com.brilerio.android.nativepartnerapp.model.BrochureModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrochureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private SharedPreferences sharedPref;
    /**
     * The caller's list is used directly, so any change to it needs a notify call on this adapter.
     */
    public List<BrochureModel> modelList;

    public BrochureAdapter(Activity activity, List<BrochureModel> modelList) {
        this.activity = activity;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pricelist, parent, false);
        return new BrochureAdapter.VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        BrochureAdapter.VContentInfoHolder vContentInfoHolder = (BrochureAdapter.VContentInfoHolder) holder;

        vContentInfoHolder.title.setText(modelList.get(position).getBrochuredesc());

        // Kept in the field because the click listener reads the server URL and cloudCode from it
        // when the tap happens.
        sharedPref = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);

        String fileName = modelList.get(position).getBrochureimage();
        // A null brochure name throws here. An empty name skips loading.
        // A reused row first drops the image of the row it showed before.
        Picasso.with(activity).cancelRequest(vContentInfoHolder.iv_image);
        vContentInfoHolder.iv_image.setImageDrawable(null);
        if (!fileName.isEmpty()) {
            // No slash is inserted between the server value and "uploads", or between "uploads"
            // and cloudCode. With "S/" and "C" the result is "S/uploadsC/Folder3567/b.jpg".
            String urlFile = sharedPref.getString("Client_Server_URL", "") + "uploads" + sharedPref.getString("cloudCode", "") + "/" + "Folder3567" + "/" + modelList.get(position).getBrochureimage();
            // The extension includes the dot. A file name without a dot has no extension.
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
            // The check ignores case, so ".Pdf" is skipped too and the row keeps the cleared,
            // empty image.
            if (!ext.equalsIgnoreCase(".pdf")) {
                // progress_animation shows until the load finishes, and logo_c is shown if it
                // fails.
                Picasso.with(activity).load(urlFile)
                        .error(R.drawable.logo_c)
                        .placeholder(R.drawable.progress_animation)
                        .into(vContentInfoHolder.iv_image);
            }
        }
        // The URL is rebuilt here from the item at the position captured when the row was bound. A
        // row with no file name has nothing to download.
        vContentInfoHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in bind, a null brochure name throws here.
                if (modelList.get(position).getBrochureimage().isEmpty()) {
                    return;
                }
                String urlFile = sharedPref.getString("Client_Server_URL", "") + "uploads" + sharedPref.getString("cloudCode", "") + "/" + "Folder3567" + "/" + modelList.get(position).getBrochureimage();
                Toast.makeText(activity, "Downloading Started", Toast.LENGTH_LONG).show();

                String fileName = modelList.get(position).getBrochureimage();
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlFile));
                request.setDescription("Some descrition");
                // For example, a description "Catalog" with the file "cat.pdf" is titled and saved
                // as "Catalog.pdf". Without a dot in the file name there is no extension.
                request.setTitle(modelList.get(position).getBrochuredesc() + ext);
                // The media scan and the notify-on-complete setting apply only from API level 11.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, modelList.get(position).getBrochuredesc() + ext);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                // The returned download id is dropped, so this adapter cannot query or cancel the
                // download later.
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

            // The font asset is read for each new holder and must be present, or creating the row
            // throws.
            Typeface typeface1 = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            title.setTypeface(typeface1);
        }
    }
}
