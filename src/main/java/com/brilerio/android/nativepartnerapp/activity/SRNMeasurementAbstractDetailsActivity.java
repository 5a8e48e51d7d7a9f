/*
 * Shows one work order handed over as JSON by the launching screen, lets the user review its line
 * items, and posts them as a measurement-and-abstract record to the configured server. onCreate
 * decodes the WorkOrderQtyWiseModel, copies its header values into the views and gives its
 * workorder list, held in dList, to the line-item adapter. onActivityResult can later swap single
 * entries of dList by position. submitform reads dList and the header views at submit time, builds
 * a multipart form and sends it with the server URL and credentials kept in the "customerpp"
 * preferences. On a 200 response a dialog confirms the save and closes the screen.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.SRNMeasurementAbstractDeatilDListAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.model.WorkorderQtyDLIstModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SRNMeasurementAbstractDetailsActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private EditText et_work_order_no, actv_project_name, actv_s_project_name, et_contractor_name, et_remark;
    private EditText et_date, et_total_srn_area_amount, et_net_amount, et_search_work_order_no;
    private RecyclerView recyclerView_dlist;
    private SharedPreferences sharedPref;
    private SRNMeasurementAbstractDeatilDListAdapter dListAdapter;
    /**
     * The model's own line-item list, also given to the adapter; submitform uses its size for the
     * row count and its entries for per-row values, and onActivityResult replaces entries in it by
     * index.
     */
    private List<WorkorderQtyDLIstModel> dList;
    private static DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "customerpp" store is read again in submitform for the server URL, auth token and
        // cloud code.
        sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        setContentView(R.layout.activity_srn_measurement_abstractt_details);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // Makes the toolbar's up arrow act like the system back key instead of navigating to a
        // parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRNMeasurementAbstractDetailsActivity.this.onBackPressed();
            }
        });
        Intent intent = getIntent();
        String projectName = intent.getStringExtra("projectName");
        // The launcher must put the work order's JSON under this key, since qtyWiseModel is used
        // below with no null check.
        String json = intent.getStringExtra("ComparisonQtyWiseModel");
        WorkOrderQtyWiseModel qtyWiseModel = JsonUtil.jsonToObject(json,
                WorkOrderQtyWiseModel.class);
        TextView title = findViewById(R.id.tv_title);
        title.setText("SRN Measurement and Abstract");
        TextView et_statename = findViewById(R.id.et_statename);
        recyclerView_dlist = findViewById(R.id.recyclerView_dlist);
        actv_s_project_name = findViewById(R.id.actv_s_project_name);
        actv_project_name = findViewById(R.id.actv_project_name);
        et_contractor_name = findViewById(R.id.et_contractor_name);
        et_work_order_no = findViewById(R.id.et_work_order_no);
        et_search_work_order_no = findViewById(R.id.et_search_work_order_no);
        et_date = findViewById(R.id.et_date);
        et_total_srn_area_amount = findViewById(R.id.et_total_srn_area_amount);
        et_net_amount = findViewById(R.id.et_net_amount);
        et_remark = findViewById(R.id.et_remark);

        actv_s_project_name.setText(qtyWiseModel.getSubproject());
        actv_project_name.setText(qtyWiseModel.getProjectname());
        et_contractor_name.setText(qtyWiseModel.getContractorname());
        et_work_order_no.setText(qtyWiseModel.getWorkorderno());
        et_remark.setText(qtyWiseModel.getRemarks());
        et_statename.setText(qtyWiseModel.getStatename());
        // Fills the date field with today's date in day/month/year form when the screen is
        // created; submitform does not read this field and formats its own timestamp.
        String pattern = "dd/MM/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());
        et_date.setText(date);
        View btnSubmit = findViewById(R.id.btnSubmit);
        // The model captured here is the one decoded in onCreate, so the company name and nature
        // of work sent on submit come from it, not from any view.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitform(qtyWiseModel);
            }
        });
        // Rows are built straight from the model's list, so the adapter and dList refer to the
        // same list object.
        dList = qtyWiseModel.getWorkorder();
        dListAdapter = new SRNMeasurementAbstractDeatilDListAdapter(this, dList);
        recyclerView_dlist.setAdapter(dListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_dlist.setLayoutManager(layoutManager);
    }

    /**
     * Builds the multipart save request in four parts: fixed header values plus the texts of the
     * header views, the 13619 row group with one numbered group per dList entry, then the totals,
     * remark and the fixed 20595 group. It then enqueues the call and reports the outcome. It must
     * run after onCreate has set up the views and dList.
     */
    private void submitform(WorkOrderQtyWiseModel qtyWiseModel) {
        // Submit timestamp with hours and minutes, sent as field13589; it uses the device clock
        // and default locale when the button is pressed.
        String pattern = "dd/MM/yyyy HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Header fields the screen does not collect are sent with fixed empty, zero or preset
        // values. Only the date, project, sub-project, contractor and work order number are read
        // from the views, and the company from the work order.
        builder.addFormDataPart("matchingFields", "")
                .addFormDataPart("formid", "740")
                .addFormDataPart("id", "740")
                .addFormDataPart("showformid", "740")
                .addFormDataPart("reportid", "0")
                .addFormDataPart("historyid", "0")
                .addFormDataPart("gfileids", "")
                .addFormDataPart("permission", "superuser")
                .addFormDataPart("firststate", "Draft/727")
                .addFormDataPart("username", "")
                .addFormDataPart("companysubheading", "")
                .addFormDataPart("userid", "")
                .addFormDataPart("fieldValue", "")
                .addFormDataPart("idselected", "0")
                .addFormDataPart("idhidden", "0")
                .addFormDataPart("savelisthidden", "")
                .addFormDataPart("changevalues", "")
                .addFormDataPart("nameofcompany", "")
                .addFormDataPart("dcomboeditid", "0")
                .addFormDataPart("dcombomasterid", "0")
                .addFormDataPart("formidpending", " 0")
                .addFormDataPart("reportidpending", "0")
                .addFormDataPart("stateidpending", " 0")
                .addFormDataPart("reportvalues", "")
                .addFormDataPart("showmobile", "false")
                .addFormDataPart("showEmail", " false")
                .addFormDataPart("field13617", "")
                .addFormDataPart("field43675", "")
                .addFormDataPart("fieldid", "0")
                .addFormDataPart("field46164", "")
                .addFormDataPart("field33286", "")
                .addFormDataPart("field31186", "")
                .addFormDataPart("field40979", "APL")
                .addFormDataPart("field40981", "/")
                .addFormDataPart("field40980", "ARP")
                .addFormDataPart("field27600", "")
                .addFormDataPart("field37822", "")
                .addFormDataPart("field13605", "0.00")
                .addFormDataPart("field13588", "Auto")
                .addFormDataPart("field13589", date)
                .addFormDataPart("field13595", actv_project_name.getText().toString())
                .addFormDataPart("field38797", "1.00")
                .addFormDataPart("field41689", "")
                .addFormDataPart("field15352", actv_s_project_name.getText().toString())
                .addFormDataPart("field13590", qtyWiseModel.getNameofcompany())
                .addFormDataPart("field44961", "")
                .addFormDataPart("field13591", "")
                .addFormDataPart("field18280", et_contractor_name.getText().toString())
                .addFormDataPart("field13593", "")
                .addFormDataPart("field38262", "")
                .addFormDataPart("field14564", "No")
                .addFormDataPart("field30329", et_work_order_no.getText().toString())
                .addFormDataPart("field47496", "")
                .addFormDataPart("fieldids13604", ",id,13622,13623,13624,13625,")
                .addFormDataPart("contentrows13604", ",1,")
                .addFormDataPart("deletedrows13604", "")
                .addFormDataPart("noofrows13604", "1")
                .addFormDataPart("searchids13604", ",0,1,1,1,1,")
                .addFormDataPart("stateids13604", ",,,,,,")
                .addFormDataPart("scrollwidth13604", "100")
                .addFormDataPart("islonglist13604", "0")
                .addFormDataPart("dlistsumfunctions13604", "totaldlisttime(13605,13624,13604,'0');totaldlist(13607,13625,13604,'0');")
                .addFormDataPart("field13606", "00:00:00")
                .addFormDataPart("field13607", "0.00")
                .addFormDataPart("fieldids13619", ",id,13627,41964,42614,32788,31167,14539,13630,13631,15353,41336,15354,22666,21882,14542,41965,14541,45381,33292,33433,33285,42281,31502,13634,33103,47497,");
        // Lists the row numbers the server should read, one-based, with leading and trailing
        // commas: three items give ",1,2,3,", and an empty list gives "," with noofrows13619 "0".
        String fieldid = ",";
        for (int i = 0; i < dList.size(); i++) {
            fieldid = fieldid + (i + 1) + ",";
        }
        // noofrows13619 must equal the number of numbered row groups the loop below adds, so both
        // are taken from dList.size().
        builder.addFormDataPart("contentrows13619", fieldid)
                .addFormDataPart("deletedrows13619", "")
                .addFormDataPart("noofrows13619", String.valueOf(dList.size()))
                .addFormDataPart("searchids13619", ",0,1,0,0,1,1,0,1,1,1,1,1,1,1,1,0,1,1,0,0,1,1,1,1,1,0,")
                .addFormDataPart("stateids13619", ",,,,,,,,,,,,,,,,,,,,,,,,,,,")
                .addFormDataPart("scrollwidth13619", "150")
                .addFormDataPart("islonglist13619", "0")
                .addFormDataPart("dlistsumfunctions13619", "totaldlist(19511,13634,13619,'0');")
                .addFormDataPart("fieldid13604_1", "0")
                .addFormDataPart("field13622_1", "00:00:00")
                .addFormDataPart("field13623_1", "00:00:00")
                .addFormDataPart("field13624_1", "00:00:00")
                .addFormDataPart("field13625_1", " 0.0")
                .addFormDataPart("fieldid13604_0", "0")
                .addFormDataPart("field13622_0", "00:00:00")
                .addFormDataPart("field13623_0", " 00:00:00")
                .addFormDataPart("field13624_0", "00:00:00")
                .addFormDataPart("field13625_0", "0.0")
                .addFormDataPart("fieldid13604_0", "0")
                .addFormDataPart("fieldid13619_0", "0")
                .addFormDataPart("field41964_0", "")
                .addFormDataPart("field42614_0", "")
                .addFormDataPart("field14539_0", "")
                .addFormDataPart("field41965_0", "0.0")
                .addFormDataPart("field33292_0", "0")
                .addFormDataPart("field33433_0", "")
                .addFormDataPart("field47497_0", "")
                .addFormDataPart("field13627_0", "i")
                .addFormDataPart("field32788_0", "")
                .addFormDataPart("field31167_0", "")
                .addFormDataPart("field13630_0", "")
                .addFormDataPart("field13631_0", "")
                .addFormDataPart("field15353_0", "")
                .addFormDataPart("field41336_0", "")
                .addFormDataPart("field15354_0", "")
                .addFormDataPart("field22666_0", "0")
                .addFormDataPart("field21882_0", "0")
                .addFormDataPart("field14542_0", "0.0")
                .addFormDataPart("field14541_0", "0.000")
                .addFormDataPart("field33285_0", "0.0000")
                .addFormDataPart("field42281_0", "0.0")
                .addFormDataPart("field31502_0", "0.0")
                .addFormDataPart("field13634_0", "0.00")
                .addFormDataPart("field33103_0", "0.000");
        // Real rows use suffixes 1 to n, matching contentrows13619, and are separate from the _0
        // group above. Each row carries this work order's number and nature of work and the line's
        // own description. A null total SRN quantity or null service cost is sent as an empty
        // string. Every other getter value is passed as returned.
        for (int i = 0; i < dList.size(); i++) {

            // The suffix is i + 1, so the first item's keys end in "_1" and the second item's
            // description goes out as field15353_2, matching the numbers in contentrows13619.
            builder.addFormDataPart("fieldid13619_" + (i + 1), "0")
                    .addFormDataPart("field41964_" + (i + 1), "")
                    .addFormDataPart("field42614_" + (i + 1), "")
                    .addFormDataPart("field14539_" + (i + 1), "")
                    .addFormDataPart("field41965_" + (i + 1), "0.00")
                    .addFormDataPart("field33292_" + (i + 1), "0.00")
                    .addFormDataPart("field33433_" + (i + 1), "")
                    .addFormDataPart("field47497_" + (i + 1), "")
                    .addFormDataPart("field13627_" + (i + 1), "1")
                    .addFormDataPart("field32788_" + (i + 1), "")
                    .addFormDataPart("field31167_" + (i + 1), qtyWiseModel.getNatureofwork())
                    .addFormDataPart("field13630_" + (i + 1), qtyWiseModel.getWorkorderno())
                    .addFormDataPart("field13631_" + (i + 1), "Labour Estimation")
                    .addFormDataPart("field15353_" + (i + 1), dList.get(i).getDescription())
                    .addFormDataPart("field41336_" + (i + 1), dList.get(i).getDetaildesc())
                    .addFormDataPart("field15354_" + (i + 1), dList.get(i).getUnit())
                    .addFormDataPart("field22666_" + (i + 1), dList.get(i).getPrevsrnqty())
                    .addFormDataPart("field21882_" + (i + 1), dList.get(i).getWoqty())
                    .addFormDataPart("field14542_" + (i + 1), dList.get(i).getRate())
                    .addFormDataPart("field14541_" + (i + 1), dList.get(i).getQty())
                    .addFormDataPart("field33285_" + (i + 1), "0.00")
                    .addFormDataPart("field42281_" + (i + 1), "0")
                    .addFormDataPart("field31502_" + (i + 1), dList.get(i).getTotalSrnQtity() == null ? "" : dList.get(i).getTotalSrnQtity())
                    .addFormDataPart("field13634_" + (i + 1), dList.get(i).getSerViceCost() == null ? "" : dList.get(i).getSerViceCost())
                    .addFormDataPart("field33103_" + (i + 1), "2.000");
        }

        // An empty total field sends "0"; any other text is sent exactly as typed, with no number
        // check or formatting.
        builder.addFormDataPart("field19511", et_total_srn_area_amount.getText().toString().isEmpty() ? "0" : et_total_srn_area_amount.getText().toString())
                .addFormDataPart("fieldids20595", ",id,20584,32791,31168,20585,20586,20587,20588,20589,20590,22665,21881,22654,22606,38796,22605,22607,20591,20592,")
                .addFormDataPart("contentrows20595", ",1,")
                .addFormDataPart("deletedrows20595", "")
                .addFormDataPart("noofrows20595", "0")
                .addFormDataPart("searchids20595", ",0,1,1,1,0,1,1,1,1,0,0,1,1,1,0,1,1,1,1,")
                .addFormDataPart("stateids20595", ",,,,,,,,,,,,,,,,,,,")
                .addFormDataPart("scrollwidth20595", "150")
                .addFormDataPart("islonglist20595", "0")
                .addFormDataPart("dlistsumfunctions20595", "totaldlist(20596,20592,20595,'0');")
                .addFormDataPart("field20596", "0.00");
        // The remark view was prefilled from the model in onCreate, so the user's edits, or the
        // original remark if unchanged, are what gets saved.
        builder.addFormDataPart("field30640", et_remark.getText().toString())
                .addFormDataPart("field47493", "")
                .addFormDataPart("field47494", "")
                .addFormDataPart("field47495", "")
                .addFormDataPart("field47507", "0.00")
                .addFormDataPart("field32894", "0")
                .addFormDataPart("field41949", "1")
                .addFormDataPart("fieldid20595_0", "0")
                .addFormDataPart("field20585_0", "")
                .addFormDataPart("field20590_0", "0.000")
                .addFormDataPart("field22665_0", "0")
                .addFormDataPart("field20584_0", "i")
                .addFormDataPart("field32791_0", "")
                .addFormDataPart("field31168_0", "")
                .addFormDataPart("field20586_0", "")
                .addFormDataPart("field20587_0", "")
                .addFormDataPart("field20588_0", "")
                .addFormDataPart("field20589_0", "")
                .addFormDataPart("field21881_0", "0")
                .addFormDataPart("field22654_0", "0.000")
                .addFormDataPart("field22606_0", "0.0")
                .addFormDataPart("field22605_0", "0.00")
                .addFormDataPart("field22607_0", "0")
                .addFormDataPart("field20591_0", "0")
                .addFormDataPart("field20592_0", "0");
        // Builds the request body here, so the view and dList values are fixed before the call
        // starts.
        MultipartBody body = builder.build();
        SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        // The base URL comes from the stored "Client_Server_URL"; a missing preference yields an
        // empty string, as do the token and cloud code below.
        Api api = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", "")).create(Api.class);
        // The "740" passed to the endpoint is the same value as the formid, id and showformid
        // parts in the body.
        Call<ResponseBody> call = api.saveFormDataDebug("740",
                sharedPref.getString("auth_token", ""),
                sharedPref.getString("cloudCode", ""),
                body);
        // The spinner stays up until one of the two callbacks dismisses it, and it blocks further
        // taps meanwhile.
        final KProgressHUD kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        kProgressHUD.setProgress(90);
        // Runs the request off the main thread; Retrofit on Android delivers these callbacks on
        // the main thread, so the toasts and dialog below can touch the UI directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Retrofit returns a null body for non-2xx responses, and those show "Some thing
                // wrong" as other 2xx codes than 200 do.
                if (response.body() == null) {
                    Toast.makeText(SRNMeasurementAbstractDetailsActivity.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The body is read fully and discarded. Reading it consumes the stream and
                        // can throw an IOException, which the catch below reports as a toast.
                        response.body().string();
                        // Only exactly 200 counts as saved, so a 201 or 204 with a body still
                        // shows the error toast.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            new AlertDialog.Builder(SRNMeasurementAbstractDetailsActivity.this)
                                    .setMessage("Record Save  successfully")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Closes the screen and goes back to the caller
                                            // without setting a result, so the caller is not told
                                            // the record was saved.
                                            finish();
                                            dialogInterface.dismiss();
                                        }
                                    }).create().show();
                        } else {
                            Toast.makeText(SRNMeasurementAbstractDetailsActivity.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SRNMeasurementAbstractDetailsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after every branch, including a caught exception, so the spinner never
                // stays up after a response.
                kProgressHUD.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Called for network errors, for example no connection or a bad base URL, or when
                // the response cannot be processed; the spinner is dismissed here as well.
                Toast.makeText(SRNMeasurementAbstractDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                kProgressHUD.dismiss();
            }
        });
    }

    /**
     * Accepts only request code 200 with RESULT_OK. The "json" extra holds one edited line item
     * and "pos" holds its index as a string: a pos of "2" replaces the third entry of dList and
     * redraws that row. A null intent, a missing extra or a non-numeric or out-of-range pos throws
     * inside the try and is shown as a toast, leaving the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // super is called inside the try, so any exception it throws is shown as a toast as
            // well.
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 200 && resultCode == RESULT_OK) {
                String json = data.getStringExtra("json");
                WorkorderQtyDLIstModel qtyDLIstModel = JsonUtil.jsonToObject(json,
                        WorkorderQtyDLIstModel.class);
                String index = data.getStringExtra("pos");
                dList.set(Integer.parseInt(index), qtyDLIstModel);
                dListAdapter.notifyItemChanged(Integer.parseInt(index));
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
