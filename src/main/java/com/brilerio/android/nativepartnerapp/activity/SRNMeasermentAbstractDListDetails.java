/*
 * Shows one work-order quantity line passed in as JSON and lets the user edit its quantity. A text
 * watcher keeps service cost equal to rate times quantity, and total SRN quantity equal to
 * quantity plus the previous SRN quantity. On submit, the edited model is written back as JSON and
 * returned through the launching intent, together with the position it was opened with.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.model.WorkorderQtyDLIstModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SRNMeasermentAbstractDListDetails extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Taken from the intent as text and returned unchanged under "pos", so the caller can find the
     * line it opened.
     */
    private String position;
    private RecyclerView recyclerView_dlist;
    private WorkorderQtyDLIstModel qtyDLIstModel;
    private String workOrderType;
    /**
     * A two-decimal pattern with US symbols always writes "." as the decimal point. The watcher
     * depends on this, because it reads et_rate back with Double.parseDouble.
     */
    private static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srn_dlist_details);
        toolbar = findViewById(R.id.toolbar);
        recyclerView_dlist = findViewById(R.id.recyclerView_dlist);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String model = intent.getStringExtra("ComparisonQtyWiseModel");
        position = intent.getStringExtra("position");
        workOrderType = intent.getStringExtra("workOrderType");
        // Every field below is read from this model, so a model that cannot be parsed stops the
        // screen from filling.
        qtyDLIstModel = JsonUtil.jsonToObject(model, WorkorderQtyDLIstModel.class);
        EditText et_description = findViewById(R.id.et_description);
        EditText et_detaildesc = findViewById(R.id.et_detaildesc);
        EditText actv_prev_srn_qty = findViewById(R.id.actv_prev_srn_qty);
        EditText actv_quantity = findViewById(R.id.actv_quantity);
        EditText et_rate = findViewById(R.id.et_rate);
        EditText et_Total_SRN_Qty = findViewById(R.id.et_Total_SRN_Qty);
        EditText et_amount = findViewById(R.id.et_amount);
        EditText et_Service_Cost = findViewById(R.id.et_Service_Cost);
        EditText et_unit = findViewById(R.id.et_unit);
        EditText et_woqty = findViewById(R.id.et_woqty);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        et_description.setText(qtyDLIstModel.getDescription());
        et_detaildesc.setText(qtyDLIstModel.getDetaildesc());
        // Shown as received, without formatting. The watcher parses this text, so a value that is
        // not numeric makes every pass of the watcher fail.
        actv_prev_srn_qty.setText(qtyDLIstModel.getPrevsrnqty());
        // The quantity is set before the watcher is added, and set again once it is, so service
        // cost and total are worked out from the opening quantity too.
        actv_quantity.setText(qtyDLIstModel.getQty());
        // The rate is formatted to two places, for example "1250.5" becomes "1250.50". Parsing
        // happens here, outside the watcher's try, so a rate that is not numeric throws during
        // onCreate.
        et_rate.setText(df.format(Double.parseDouble(qtyDLIstModel.getRate())));
        et_unit.setText(qtyDLIstModel.getUnit());
        et_amount.setText(df.format(Double.parseDouble(qtyDLIstModel.getAmount())));
        et_woqty.setText(df.format(Double.parseDouble(qtyDLIstModel.getWoqty())));
        actv_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (!s.toString().isEmpty()) {
                    //Case of valid value in the field
                    double enteredQty = Double.parseDouble(s.toString());
                    double et_rateDb = Double.parseDouble(et_rate.getText().toString());
                    double actv_prev_srn_qtyDb = Double.parseDouble(actv_prev_srn_qty.getText().toString());
                    et_Service_Cost.setText(String.valueOf(et_rateDb * enteredQty));
                    et_Total_SRN_Qty.setText(String.valueOf(enteredQty + actv_prev_srn_qtyDb));
                } else {
                    //Case of no value in the field
                    double enteredQty = 0;
                    double et_rateDb = Double.parseDouble(et_rate.getText().toString());
                    double actv_prev_srn_qtyDb = Double.parseDouble(actv_prev_srn_qty.getText().toString());
                    et_Service_Cost.setText(String.valueOf(et_rateDb * enteredQty));
                    et_Total_SRN_Qty.setText(String.valueOf(enteredQty + actv_prev_srn_qtyDb));
                }
                } catch (NumberFormatException e) {
                    // An unfinished number such as "." or "-" waits for the next key.
                }

            }
        });
        actv_quantity.setText(actv_quantity.getText());
        findViewById(R.id.btnSubmit).setVisibility(View.VISIBLE);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Service cost and total are read back from their fields, which the watcher fills
                // from the opening quantity and from every edit.
                qtyDLIstModel.setQty(actv_quantity.getText().toString());
                qtyDLIstModel.setSerViceCost(et_Service_Cost.getText().toString());
                qtyDLIstModel.setTotalSrnQtity(et_Total_SRN_Qty.getText().toString());
                String json = JsonUtil.objectToJson(qtyDLIstModel);
                // The launching intent is reused as the result, so its original extras go back
                // along with "json" and "pos".
                Intent intent = getIntent();
                intent.putExtra("json", json);
                intent.putExtra("pos", position);
                // The result is returned only through this button; the back arrow and back press
                // finish without setting a result here.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
