/*
 * Shows one quantity-wise work order line for editing and hands the edited line back to the
 * caller. onCreate reads the line as JSON from the launching intent and fills the form with
 * numbers formatted to two decimals. It then attaches text watchers that keep the figures linked:
 * labour rate plus material rate gives rate, rate times quantity gives amount, and amount plus tax
 * amount gives total amount. The submit button writes the field text back into the model and
 * returns it as JSON with RESULT_OK.
 */
package com.brilerio.android.nativepartnerapp.activity;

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

public class WorkorderQtyWiseDListDetails extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView_dlist;
    /**
     * Built with US symbols so the decimal separator is always a dot whatever the device locale;
     * the watchers read these fields back with Double.parseDouble, which accepts only a dot. For
     * example 12.5 shows as "12.50".
     */
    private static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private String workOrderType;
    /**
     * Read from the "position" extra and never parsed here; it goes back unchanged under "pos"
     * together with the edited line.
     */
    private String position;
    /**
     * The line being edited; it is decoded once in onCreate and changed in place by the submit
     * handler before being turned back into JSON.
     */
    private WorkorderQtyDLIstModel qtyDLIstModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_qty_wise_dlist_details);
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

        // Extras read: "title" for the header, "ComparisonQtyWiseModel" holding the line as JSON,
        // and "position" and "workOrderType" as plain strings.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String json = intent.getStringExtra("ComparisonQtyWiseModel");
        position = intent.getStringExtra("position");
        workOrderType = intent.getStringExtra("workOrderType");
        qtyDLIstModel = JsonUtil.jsonToObject(json, WorkorderQtyDLIstModel.class);

        EditText et_description = findViewById(R.id.et_description);
        EditText et_detaildesc = findViewById(R.id.et_detaildesc);
        EditText et_woqty = findViewById(R.id.et_woqty);
        EditText actv_labourrate = findViewById(R.id.actv_labourrate);
        EditText actv_materialrate = findViewById(R.id.actv_materialrate);
        EditText et_rate = findViewById(R.id.et_rate);
        EditText et_unit = findViewById(R.id.et_unit);
        EditText et_amount = findViewById(R.id.et_amount);
        EditText et_taxcodeamount = findViewById(R.id.et_taxcodeamount);
        EditText et_totalamount = findViewById(R.id.et_totalamount);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        et_description.setText(qtyDLIstModel.getDescription());
        et_detaildesc.setText(qtyDLIstModel.getDetaildesc());
        // Each numeric field is parsed and reformatted to two decimals, so a stored "4" shows as
        // "4.00". These setText calls run before any watcher is attached below, so loading the
        // form triggers no recalculation and the loaded rate, amount and total stay as stored.
        et_woqty.setText(df.format(Double.parseDouble(qtyDLIstModel.getWoqty())));
        actv_labourrate.setText(df.format(Double.parseDouble(qtyDLIstModel.getLabourrate())));
        actv_materialrate.setText(df.format(Double.parseDouble(qtyDLIstModel.getMaterialrate())));
        et_rate.setText(df.format(Double.parseDouble(qtyDLIstModel.getRate())));
        et_unit.setText(qtyDLIstModel.getUnit());
        et_amount.setText(df.format(Double.parseDouble(qtyDLIstModel.getAmount())));
        et_taxcodeamount.setText(df.format(Double.parseDouble(qtyDLIstModel.getTaxcodeamount())));
        et_totalamount.setText(df.format(Double.parseDouble(qtyDLIstModel.getTotalamount())));

        // For labour-only orders the material rate cannot be edited, but its loaded value still
        // counts in the rate sum that the labour watcher computes.
        if("Labour Only".equalsIgnoreCase(workOrderType)){
            actv_materialrate.setEnabled(false);
        }

        // Rate drives the money fields: amount = rate × quantity and total = amount + tax amount.
        // Example: rate "20.0", quantity "4.00" and tax "14.40" give amount "80.0" and total
        // "94.4". Results are written with String.valueOf, not df, so recomputed figures lose the
        // two-decimal form (80.0, not 80.00).
        et_rate.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                double amnt;
                if(!s.toString().isEmpty()){
                    amnt = Double.parseDouble(s.toString()) * Double.parseDouble(et_woqty.getText().toString());
                    et_amount.setText(String.valueOf(amnt));
                }else{
                    amnt = 0 * Double.parseDouble(et_woqty.getText().toString());
                    et_amount.setText(String.valueOf(amnt));
                }
                double totalAmt = amnt + Double.parseDouble(et_taxcodeamount.getText().toString());
                et_totalamount.setText(String.valueOf(totalAmt));
                } catch (NumberFormatException e) {
                    // An unfinished number such as "." or "-" waits for the next key.
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // A new quantity recomputes the amounts as a new rate does.
        et_woqty.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Setting the rate to its own current text fires the rate watcher, which then
                // reads the new quantity. An emptied quantity skips this and keeps the old
                // amounts.
                if (!s.toString().isEmpty()) {
                    et_rate.setText(et_rate.getText());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Rate is the sum of the labour and material rates, with an empty side counting as zero;
        // for example labour 12.50 and material 7.50 give rate "20.0". Writing et_rate fires the
        // rate watcher in turn, so one keystroke here updates rate, amount and total.
        actv_labourrate.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                double labrate;
                if(!s.toString().isEmpty()){
                    labrate = Double.parseDouble(s.toString());
                }else{
                    labrate = 0;
                }

                double matrate;
                if(!actv_materialrate.getText().toString().isEmpty()){
                    matrate = Double.parseDouble(actv_materialrate.getText().toString());
                }else{
                    matrate = 0;
                }

                double totalRate = labrate + matrate;

                et_rate.setText(String.valueOf(totalRate));
                } catch (NumberFormatException e) {
                    // An unfinished number such as "." or "-" waits for the next key.
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Same as the labour watcher with the roles swapped, so whichever rate changes, the same
        // sum reaches et_rate.
        actv_materialrate.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                double matrate;
                if(!s.toString().isEmpty()){
                    matrate = Double.parseDouble(s.toString());
                }else{
                    matrate = 0;
                }

                double labrate;
                if(!actv_labourrate.getText().toString().isEmpty()){
                    labrate = Double.parseDouble(actv_labourrate.getText().toString());
                }else{
                    labrate = 0;
                }

                double totalRate = matrate + labrate;

                et_rate.setText(String.valueOf(totalRate));
                } catch (NumberFormatException e) {
                    // An unfinished number such as "." or "-" waits for the next key.
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });


        // The button is made visible here whatever its visibility in the layout.
        findViewById(R.id.btnSubmit).setVisibility(View.VISIBLE);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity, rate and amount fields are copied back. Description, unit and tax
                // amount stay as loaded. Values are stored as the displayed text, so untouched
                // fields keep their "0.00" form, and an emptied field goes back as 0.
                qtyDLIstModel.setWoqty(number(et_woqty));
                qtyDLIstModel.setLabourrate(number(actv_labourrate));
                qtyDLIstModel.setMaterialrate(number(actv_materialrate));
                qtyDLIstModel.setRate(number(et_rate));
                qtyDLIstModel.setAmount(number(et_amount));
                qtyDLIstModel.setTotalamount(number(et_totalamount));

                // The result reuses the launching intent, so its original extras travel back
                // alongside "json", which holds the updated line, and "pos", which holds the
                // unchanged position string. finish() then returns to the caller with RESULT_OK.
                String details = JsonUtil.objectToJson(qtyDLIstModel);
                Intent intent = getIntent();
                intent.putExtra("json", details);
                intent.putExtra("pos",position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /** A number field's text, with an empty field counted as 0 as the watchers count it. */
    static String number(EditText field) {
        return field.getText().toString().isEmpty() ? "0" : field.getText().toString();
    }
}
