/*
 * Shows a list of servers passed in by the launching screen. The "serverList" intent extra holds a
 * JSON array that JsonUtil turns into ServerPojo objects, and ServerAdapter displays them in a
 * vertical RecyclerView. No network call is made here.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.ServerAdapter;
import com.brilerio.android.nativepartnerapp.model.ServerPojo;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.List;

public class ServerListActivty extends AppCompatActivity {
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        recyclerView = findViewById(R.id.recyclerView);
        // The caller must supply this extra; it is parsed once in onCreate, and a later change on
        // the caller's side is not reflected here.
        String jsonString = getIntent().getStringExtra("serverList");
        List<ServerPojo> serverList =JsonUtil.jsonArrayToListObject(jsonString,
                ServerPojo.class);
        ServerAdapter serverAdapter  = new ServerAdapter(this,serverList);
        recyclerView.setAdapter(serverAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
