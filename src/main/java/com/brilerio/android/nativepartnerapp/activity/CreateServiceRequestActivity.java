package com.brilerio.android.nativepartnerapp.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.UnitsModel;
import com.brilerio.android.nativepartnerapp.model.UserModel;
import com.brilerio.android.nativepartnerapp.utils.Constants;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new service request: one of the user's units, the complaint details and remarks, saved
 * through Constants.saveRequest, which closes this screen once the server has it.
 */
public class CreateServiceRequestActivity extends AppCompatActivity {

    private UserModel userModel;
    private Spinner spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_service_request);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("Service Request");

        spinner = findViewById(R.id.spinner);
        final EditText et_complaint_details = findViewById(R.id.et_complaint_details);
        final EditText et_remarks = findViewById(R.id.et_remarks);

        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userModel == null || spinner.getSelectedItem() == null) {
                    Toast.makeText(CreateServiceRequestActivity.this, "Please select a unit", Toast.LENGTH_LONG).show();
                } else if (et_complaint_details.getText().toString().trim().isEmpty()) {
                    Toast.makeText(CreateServiceRequestActivity.this, "Complaint details cannot be blank", Toast.LENGTH_LONG).show();
                } else {
                    Constants.saveRequest(CreateServiceRequestActivity.this, spinner.getSelectedItem().toString(),
                            et_complaint_details.getText().toString(), et_remarks.getText().toString(), userModel.getUsername());
                }
            }
        });

        getUserInfo();
    }

    /**
     * The user's units fill the spinner.
     */
    private void getUserInfo() {
        SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        Call<UserModel> call = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", ""))
                .create(Api.class).getUserInfo(sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""), "Channel Partner App");

        final KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);

        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.body() != null && response.body().getUnits() != null) {
                    userModel = response.body();
                    List<String> unitList = new ArrayList<>();
                    for (UnitsModel u : userModel.getUnits()) {
                        unitList.add(u.getUnit());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(CreateServiceRequestActivity.this, android.R.layout.simple_spinner_item, unitList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                }
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Toast.makeText(CreateServiceRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }
}
