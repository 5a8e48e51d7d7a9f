/*
 * Shows one quantity-wise bill line received as JSON, lets the user edit its quantity and rates,
 * and returns the edited line to the caller. onCreate parses the intent's model and fills the
 * fields with two-decimal text. Only after that does it attach the text watchers, so loading the
 * values triggers no recalculation. The watchers form a chain: a labour or material rate edit
 * rewrites the rate field, whose own watcher then rewrites the amount and total, while a quantity
 * edit rewrites amount and total directly. Submit copies the edited fields into the model,
 * serialises it and finishes with RESULT_OK, carrying the JSON and the row position back.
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

public class ServiceBillQtyWiseDListDetails extends AppCompatActivity {


 private Toolbar toolbar;

 /**
  * Shared by every instance, it formats to exactly two decimals with a period separator whatever
  * the device locale, so text put into the fields can be read back by Double.parseDouble in the
  * watchers; 12.5 shows as 12.50 and 3 as 3.00.
  */
 private static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

 private WorkorderQtyDLIstModel qtyDLIstModel;
 /**
  * Row index as received in the "position" extra; it is only handed back unchanged as "pos" when
  * the line is submitted.
  */
 private String position;
 private String workOrderType;
 private RecyclerView recyclerView_dlist;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_service_bill_qty_wise_dlist_details);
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
  String data = intent.getStringExtra("ComparisonQtyWiseModel");
  position = intent.getStringExtra("position");

  workOrderType = intent.getStringExtra("workOrderType");

  qtyDLIstModel = JsonUtil.jsonToObject(data, WorkorderQtyDLIstModel.class);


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
  EditText actv_quantity = findViewById(R.id.actv_quantity);
  EditText et_total_qty = findViewById(R.id.et_total_qty);
  EditText actv_prv_qty = findViewById(R.id.actv_prv_qty);

  TextView tvTitle = findViewById(R.id.tv_title);

  tvTitle.setText(title);
  et_description.setText(qtyDLIstModel.getDescription());
  et_detaildesc.setText(qtyDLIstModel.getDetaildesc());
  // Each numeric getter must hold text that Double.parseDouble accepts; a null or unparseable
  // value throws here, and onCreate has no catch around these calls.
  et_woqty.setText(df.format(Double.parseDouble(qtyDLIstModel.getWoqty())));
  actv_labourrate.setText(df.format(Double.parseDouble(qtyDLIstModel.getLabourrate())));
  actv_materialrate.setText(df.format(Double.parseDouble(qtyDLIstModel.getMaterialrate())));
  et_rate.setText(df.format(Double.parseDouble(qtyDLIstModel.getRate())));
  et_unit.setText(qtyDLIstModel.getUnit());
  et_amount.setText(df.format(Double.parseDouble(qtyDLIstModel.getAmount())));
  et_taxcodeamount.setText(df.format(Double.parseDouble(qtyDLIstModel.getTaxcodeamount())));
  et_totalamount.setText(df.format(Double.parseDouble(qtyDLIstModel.getTotalamount())));
  // Quantity and previous quantity are shown as received, without the two-decimal formatting used
  // for the other numbers.
  actv_quantity.setText(qtyDLIstModel.getQty());
  actv_prv_qty.setText(qtyDLIstModel.getPrevsrnqty());


  // Watchers are attached after the initial setText calls above; attached earlier, loading the
  // model would already rewrite amount and total.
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

    double amount = 0;
    if (!s.toString().isEmpty()){
     // Amount is the typed quantity times the rate field.
     amount = Double.parseDouble( s.toString()) * Double.parseDouble(et_rate.getText().toString()) ;
     // String.valueOf is used rather than df, so results show Java's default double text: quantity
     // 4 at rate 12.50 gives 50.0.
     et_amount.setText(String.valueOf(amount));
    } else {
     // Clearing the quantity still parses the rate, so an empty rate makes this throw and the
     // amount keeps its old text; otherwise the amount becomes 0.0.
     amount = 0 * Double.parseDouble(et_rate.getText().toString());
     et_amount.setText(String.valueOf(amount));
    }

    // Total is the amount plus the tax code amount, which has no watcher of its own; with tax 9.00
    // the example above gives 59.0.
    double totalAmount = amount + Double.parseDouble(et_taxcodeamount.getText().toString());
    et_totalamount.setText(String.valueOf(totalAmount));

    } catch (NumberFormatException e) {
     // An unfinished number such as "." or "-" waits for the next key.
    }
   }
  });

  // Fires both on typing and when the labour and material watchers below call setText on et_rate.
  // It multiplies by the work order quantity field et_woqty, not by actv_quantity, so the two
  // routes to the amount can use different quantities.
  et_rate.addTextChangedListener(new TextWatcher() {
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
    try {

    double amount = 0;
    if (!s.toString().isEmpty()){
     amount = Double.parseDouble( s.toString()) * Double.parseDouble(et_woqty.getText().toString()) ;
     et_amount.setText(String.valueOf(amount));
    } else {
     // An emptied rate gives amount 0.0, provided the work order quantity parses.
     amount = 0 * Double.parseDouble(et_woqty.getText().toString());
     et_amount.setText(String.valueOf(amount));
    }

    double totalAmount = amount + Double.parseDouble(et_taxcodeamount.getText().toString());
    et_totalamount.setText(String.valueOf(totalAmount));
    } catch (NumberFormatException e) {
     // An unfinished number such as "." or "-" waits for the next key.
    }
   }
  });

  // Rate is labour plus material, with an empty side counting as 0: labour 10 and material 2.5
  // give rate 12.5, which setText hands on to the rate watcher above.
  actv_labourrate.addTextChangedListener(new TextWatcher() {
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
    try {

    double totalRate = 0;
    if (!s.toString().isEmpty()) {
     totalRate = Double.parseDouble(s.toString());
    }
    if (!actv_materialrate.getText().toString().isEmpty()) {
     totalRate += Double.parseDouble(actv_materialrate.getText().toString());
    }

    // This setText re-enters the et_rate watcher synchronously, so amount and total are already
    // updated when this method returns.
    et_rate.setText(String.valueOf(totalRate));

    } catch (NumberFormatException e) {
     // An unfinished number such as "." or "-" waits for the next key.
    }
   }
  });

  // Mirror of the labour watcher with the roles swapped; both fields empty gives rate 0.0.
  actv_materialrate.addTextChangedListener(new TextWatcher() {
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
    try {

    double totalRate = 0;
    if (!s.toString().isEmpty()) {
     totalRate = Double.parseDouble(s.toString());
    }

    if (!actv_labourrate.getText().toString().isEmpty()) {
     totalRate += Double.parseDouble(actv_labourrate.getText().toString());
    }

    et_rate.setText(String.valueOf(totalRate));

    } catch (NumberFormatException e) {
     // An unfinished number such as "." or "-" waits for the next key.
    }
   }
  });


  // Made visible here regardless of how the layout declares it.
  findViewById(R.id.btnSubmit).setVisibility(View.VISIBLE);

  findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {

    // The quantity, rates, amount and total are copied back, an emptied one as 0; description,
    // unit and the other quantities keep the values the model arrived with.
    qtyDLIstModel.setQty(WorkorderQtyWiseDListDetails.number(actv_quantity));
    qtyDLIstModel.setLabourrate(WorkorderQtyWiseDListDetails.number(actv_labourrate));
    qtyDLIstModel.setMaterialrate(WorkorderQtyWiseDListDetails.number(actv_materialrate));
    qtyDLIstModel.setRate(WorkorderQtyWiseDListDetails.number(et_rate));

    qtyDLIstModel.setAmount(WorkorderQtyWiseDListDetails.number(et_amount));
    qtyDLIstModel.setTotalamount(WorkorderQtyWiseDListDetails.number(et_totalamount));

    String json = JsonUtil.objectToJson(qtyDLIstModel);
    // The result reuses the launching intent, so its original extras, such as title and
    // ComparisonQtyWiseModel, travel back alongside json and pos.
    Intent intent = getIntent();
    intent.putExtra("json", json);
    intent.putExtra("pos", position);

    setResult(RESULT_OK, intent);
    finish();
   }
  });


 }
}
