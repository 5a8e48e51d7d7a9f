/*
 * Backs a list or spinner of servers with an ArrayAdapter, turning each ServerPojo into a
 * listview_item row that shows the client's logo and name. getView reuses the recycled row when
 * one is given and inflates a new row only otherwise. It then fills both views for the item at
 * that position.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.ServerPojo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends ArrayAdapter<ServerPojo>{
    private Context mContext;
    private List<ServerPojo> serverList = new ArrayList<>();


    public MyAdapter(@NonNull Context context, ArrayList<ServerPojo> list) {
        // Resource 0 is passed because this class replaces ArrayAdapter's own getView, which is
        // the method that would inflate that resource.
        super(context, 0 , list);
        mContext = context;
        serverList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.listview_item,parent,false);

        ServerPojo server = serverList.get(position);

        ImageView iv_image = listItem.findViewById(R.id.image_item);
        // The logo file name is appended to a fixed base address. If the load fails, the logo_c
        // drawable is shown.
        String url="https://logo-server.example/portal/"+server.getClient_Logo_For_Login_Screen();
        Picasso.with(mContext)
                .load(url)
                .error(R.drawable.logo_c)
                .into(iv_image);

        TextView textView = listItem.findViewById(R.id.tvtext_item);
        textView.setText(server.getMobile_Client_Name());



        return listItem;
    }
}
