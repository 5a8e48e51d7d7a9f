/*
 * Lists the available servers, each with a name and a logo fetched over the network, and hands the
 * tapped one back to the screen that opened the hosting activity. The logo URL is LOGO_URL
 * followed by the item's logo file name, and Picasso loads it into the row's image. A tap sets
 * RESULT_OK with the item as JSON under the key "server", then finishes the activity. The result
 * is delivered only if the hosting activity was started for a result.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.ServerPojo;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Where the clients' logo files are served; sign-in builds the logo URL the same way. */
    public static final String LOGO_URL = "https://partner-cloud.example/portal/";

    private Activity activity;
    /**
     * Public and read in place by the bind and count methods. The caller's later changes need a
     * notify call to appear.
     */
    public List<ServerPojo> serverPojoList;

    public ServerAdapter(Activity activity, List<ServerPojo> serverPojoList) {
        this.activity = activity;
        this.serverPojoList = serverPojoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_list, parent, false);

        return new ServerAdapter.VContentInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ServerAdapter.VContentInfoHolder contentHolder = (ServerAdapter.VContentInfoHolder) holder;

        contentHolder.tv_client_name.setText(serverPojoList.get(position).getMobile_Client_Name());
        // Plain string concatenation, so the logo name must already be a valid URL path segment. A
        // null name would become the text "null".
        String logoUrl = LOGO_URL + serverPojoList.get(position).getClient_Logo_For_Login_Screen();
        // If loading fails, Picasso shows the bundled logo_c drawable instead. A new request on
        // the same ImageView cancels the earlier one, so a recycled row does not receive the
        // previous item's logo.
        Picasso.with(activity).load(logoUrl).error(R.drawable.logo_c).into(contentHolder.ic_profile);

        contentHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result must be set before finish() so that it reaches the caller, which
                // parses the chosen server from the "server" extra.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("server", JsonUtil.objectToJson(serverPojoList.get(position))));
                activity.finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        return serverPojoList.size();
    }

    /**
     * An inner class, so the constructor can reach the adapter's activity to load the font asset.
     */
    private class VContentInfoHolder extends RecyclerView.ViewHolder {

        private TextView tv_client_name;
        private ImageView ic_profile;
        private LinearLayout ll_main;

        public VContentInfoHolder(View v) {
            super(v);
            tv_client_name = v.findViewById(R.id.tv_client_name);
            ic_profile = v.findViewById(R.id.ic_profile);
            ll_main = v.findViewById(R.id.ll_main);


            // The font is read from assets each time a holder is created, not once per adapter.
            // Only the client name uses it.
            Typeface face = Typeface.createFromAsset(activity.getAssets(), "Titillium-Regular.otf");
            tv_client_name.setTypeface(face);

        }
    }

}
