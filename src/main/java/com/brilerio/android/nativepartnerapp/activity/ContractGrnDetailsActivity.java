/*
 * Shows a contractor goods-received record read from JSON in the launching intent, under the
 * "ComparisonQtyWiseModel" key, as five fields: GRN number, project, supplier, challan number and
 * work order number. The values are set once in onCreate and never read back or sent anywhere, so
 * the screen is display-only.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.CommenModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

public class ContractGrnDetailsActivity extends AppCompatActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractor_grn_details);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // The toolbar's up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        Intent intent = getIntent();
        intent.getStringExtra("projectName");
        String json =  intent.getStringExtra("ComparisonQtyWiseModel");
        // The extra must hold JSON that parses to CommenModel; if it is missing or does not parse,
        // the first getter call below fails.
        CommenModel commenModel = JsonUtil.jsonToObject(json, CommenModel.class);
        EditText et_grn_no = findViewById(R.id.et_grn_no);
        AutoCompleteTextView actv_project_name = findViewById(R.id.actv_project_name);
        EditText et_supplier_name = findViewById(R.id.et_supplier_name);
        EditText et_challan_no = findViewById(R.id.et_challan_no);
        EditText et_work_order_no = findViewById(R.id.et_work_order_no);
        ((TextView) findViewById(R.id.tv_title)).setText("Contractor GRN");
        et_grn_no.setText(commenModel.getGRNO());
        actv_project_name.setText(commenModel.getPROJECTNAME());
        et_supplier_name.setText(commenModel.getSUPPLIERNAME());
        et_challan_no.setText(commenModel.getCHALLANNO());
        et_work_order_no.setText(commenModel.getWORKORDERNO());

    }
}
