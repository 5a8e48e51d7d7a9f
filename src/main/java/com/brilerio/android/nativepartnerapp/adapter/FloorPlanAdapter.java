/*
 * Shows floor plans as a RecyclerView of item_floorplan cards, each with a description and a
 * remotely loaded image. onBindViewHolder reads the server URL and cloud code from the app's
 * private preferences and builds the image address from them and the model's file name. It loads
 * that image with Picasso and makes a tap on it open FullImageViewActivity with the same address.
 * The description font is set once per holder from an asset.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.activity.FullImageViewActivity;
import com.brilerio.android.nativepartnerapp.model.FloorPlanModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FloorPlanAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>

{
    public List<FloorPlanModel> floorPlanModelList;
    private Activity activity;
    private SharedPreferences sharedPref;

    public FloorPlanAdapter(Activity activity,List<FloorPlanModel> floorPlanModelList) {
        this.activity=activity;
        this.floorPlanModelList=floorPlanModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_floorplan, parent, false);
        return new VContentInfoHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        VContentInfoHolder itemHolder=((VContentInfoHolder) holder);

        itemHolder.title.setText(floorPlanModelList.get(position).getFloorplandesc());

        // Preferences are read on every bind, so a changed server URL or cloud code affects rows
        // bound after the change.
        sharedPref=activity.getSharedPreferences("customerpp",Context.MODE_PRIVATE);


        // The pieces are joined with no separator before uploads, so the stored server URL must
        // end in a slash. With Client_Server_URL S/, cloudCode C and file a.png, the result is
        // S/uploadsC/Folder1806/a.png. A missing preference contributes an empty piece.
        final String imageUrl=sharedPref.getString("Client_Server_URL","") +"uploads" +sharedPref.getString("cloudCode","") +"/Folder1806/"+floorPlanModelList.get(position).getFloorplanimage();

        Log.d("imageUrl",imageUrl);

        // Shows the progress animation while the image loads and the logo drawable if the load
        // fails. On a recycled view, into() replaces any request still pending for that view.
        Picasso.with(activity)
                .load(imageUrl)
                .error(R.drawable.logo_c)
                .placeholder(R.drawable.progress_animation)
                .into(itemHolder.iv_image);

        // The listener captures this bind's URL and position. The full-screen activity receives
        // them under the extras imageUrl and decp.
        itemHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, FullImageViewActivity.class);
                intent.putExtra("imageUrl",imageUrl);
                intent.putExtra("decp",floorPlanModelList.get(position).getFloorplandesc());
                activity.startActivity(intent);
            }
        });

        itemHolder.title.setText(floorPlanModelList.get(position).getFloorplandesc());

    }

    @Override
    public int getItemCount() {
        return  floorPlanModelList.size();
    }

    private class VContentInfoHolder extends RecyclerView.ViewHolder
    {
        private ImageView iv_image;
        private TextView title;
        private LinearLayout ll_main;

        public VContentInfoHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            iv_image=itemView.findViewById(R.id.iv_image);
            ll_main=itemView.findViewById(R.id.ll_main);

            // The font is loaded from the assets folder for every new holder. The file name must
            // match an asset, or createFromAsset throws.
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            title.setTypeface(tf);

        }
    }
}
