/*
 * Creates a service request for one of the user's units. The user arrives as JSON in the
 * "UserModel" intent extra, and the unit names of that user fill the spinner. The submit button
 * checks that a unit is selected and that the complaint details are not blank. Only then does it
 * pass the unit, the complaint, the remarks and the username to Constants.saveRequest. The
 * button's listener is set before userModel is read, so the listener checks userModel itself
 * rather than relying on that order.
 */
package com.brilerio.android.nativepartnerapp.activity;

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
import com.brilerio.android.nativepartnerapp.model.UnitsModel;
import com.brilerio.android.nativepartnerapp.model.UserModel;
import com.brilerio.android.nativepartnerapp.utils.Constants;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A new service request: one of the user's units, the complaint details and remarks, saved
 * through Constants.saveRequest, which closes this screen once the server has it.
 */
public class CreateServiceRequestActivity extends AppCompatActivity {

    /**
     * Null when the "UserModel" extra is missing or cannot be parsed; submit then reports that no
     * unit is selected.
     */
    private UserModel userModel;
    /**
     * Kept as a field so the submit listener can read the current selection.
     */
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
                // The selected item is null when the spinner has no adapter or the user has no
                // units, so both cases fall under "select a unit".
                if (userModel == null || spinner.getSelectedItem() == null) {
                    Toast.makeText(CreateServiceRequestActivity.this, "Please select a unit", Toast.LENGTH_LONG).show();
                } else if (et_complaint_details.getText().toString().trim().isEmpty()) {
                    Toast.makeText(CreateServiceRequestActivity.this, "Complaint details cannot be blank", Toast.LENGTH_LONG).show();
                } else {
                    // The selected item is the unit name itself, so units ["A-101", "B-202"] with
                    // the second chosen send "B-202".
                    Constants.saveRequest(CreateServiceRequestActivity.this, spinner.getSelectedItem().toString(),
                            et_complaint_details.getText().toString(), et_remarks.getText().toString(), userModel.getUsername());
                }
            }
        });

        // The caller's user, whose units fill the spinner.
        userModel = JsonUtil.jsonToObject(getIntent().getStringExtra("UserModel"), UserModel.class);
        // When the user or the unit list is null, no adapter is set and the spinner stays empty,
        // which the submit check then reports.
        if (userModel != null && userModel.getUnits() != null) {
            List<String> unitList = new ArrayList<>();
            // The names are added in the order of getUnits(), so a spinner position matches the
            // index of that unit in the list.
            for (UnitsModel u : userModel.getUnits()) {
                unitList.add(u.getUnit());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
    }
}
