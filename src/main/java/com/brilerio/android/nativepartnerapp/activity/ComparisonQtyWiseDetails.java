/*
 * Shows one quantity-wise comparison record, passed in as JSON with the launching intent, as
 * header fields and a detail-row list, and posts it back as a multipart form. onCreate parses the
 * record, fills the views and binds its row list to the adapter. onActivityResult replaces one row
 * with an edited copy returned from another screen. saveComparison reads the header views, the
 * record and the rows, sums the row amounts, writes two recomputed totals back into the screen,
 * and sends the form. The server URL, token and cloud code come from shared preferences, and a
 * success reply closes the screen.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.ComparisonQtyWiseDeatilDListAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.ComparisonQtyWiseDListModel;
import com.brilerio.android.nativepartnerapp.model.ComparisonQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.Constants;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ComparisonQtyWiseDetails extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Shared formatter for money fields: two decimals, no grouping, and US symbols so the decimal
     * point is always "." whatever the device locale, e.g. 1234.5 becomes "1234.50".
     */
    private static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * The "customerpp" preferences, read here for the user name; saveComparison opens the same
     * file again for the server URL and credentials.
     */
    private SharedPreferences sharedPref;
    private RecyclerView recyclerView_dlist;
    private ComparisonQtyWiseDeatilDListAdapter dListAdapter;
    /**
     * Request code that onActivityResult checks before it accepts an edited row; results with any
     * other code are ignored.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * Header fields; only the two project-name fields are disabled, so the others can be edited
     * and are sent as they then read.
     */
    private EditText actv_project_name, actv_s_project_name,
            et_name_company, et_contractor_comparison_no,
            et_work_type, et_contractor_service_provider_name, et_group,
            et_date, et_remark, et_state,et_crno;
    /**
     * Detail rows taken from the parsed record; edited in place by onActivityResult and read row
     * by row by saveComparison.
     */
    private List<ComparisonQtyWiseDListModel> dList;
  /**
   * Total fields; saveComparison overwrites totalworkorderamount and
   * et_total_amount_includeing_tax before reading them back into the request.
   */
  private   EditText et_workdesc,totalworkorderamount,et_total_amount_includeing_tax,et_totaltaxcodeamount;

    /**
     * Builds the screen from the intent's JSON; everything below depends on that parse succeeding,
     * because comparisonModel is used without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        setContentView(R.layout.fragment_comparison_qty_wise_deatis);
        recyclerView_dlist = findViewById(R.id.recyclerView_dlist);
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
        // The intent must carry the record as JSON under "ComparisonQtyWiseModel"; if it is absent
        // or does not parse, the first getter call on comparisonModel fails.
        String json =  intent.getStringExtra("ComparisonQtyWiseModel");
        final ComparisonQtyWiseModel comparisonModel = JsonUtil.jsonToObject(json, ComparisonQtyWiseModel.class);
        ((TextView) findViewById(R.id.tv_title)).setText("Comparison Qty Wise");

        actv_project_name = findViewById(R.id.actv_project_name);
        actv_s_project_name = findViewById(R.id.actv_s_project_name);
        et_name_company = findViewById(R.id.et_name_company);
        et_contractor_comparison_no = findViewById(R.id.et_contractor_comparison_no);
        et_workdesc = findViewById(R.id.et_workdesc);
        et_group = findViewById(R.id.et_group);
        et_state = findViewById(R.id.et_state);
        et_contractor_service_provider_name = findViewById(R.id.et_contractor_service_provider_name);
        et_work_type = findViewById(R.id.et_work_type);
        et_date = findViewById(R.id.et_date);
        et_remark = findViewById(R.id.et_remark);
        et_crno = findViewById(R.id.et_crno);
        totalworkorderamount = findViewById(R.id.et_totalworkorderamount);
        et_totaltaxcodeamount = findViewById(R.id.et_totaltaxcodeamount);
        et_total_amount_includeing_tax = findViewById(R.id.et_total_amount_includeing_tax);
        TextView tvStateName = findViewById(R.id.et_statename);

        // The contractor name comes from the logged-in user name in preferences, not from the
        // record; it is empty when that key is missing.
        et_contractor_service_provider_name.setText(sharedPref.getString("userName", ""));
        String dateInString = comparisonModel.getDate();
        // Turns the stored "yyyy-MM-dd HH:mm:ss" timestamp into "dd/MM/yyyy" for display; if
        // parsing fails, the stack trace is printed and et_date keeps its layout text, which
        // saveComparison then sends as the date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = formatter.parse(dateInString);
            dateInString = new SimpleDateFormat("dd/MM/yyyy").format(date);
            et_date.setText(dateInString);

        } catch (Exception e) {
            e.printStackTrace();
        }

        actv_project_name.setText(comparisonModel.getProjectname());
        // The two project-name fields are display-only; saveComparison still sends their text.
        actv_project_name.setEnabled(false);
        actv_s_project_name.setText(comparisonModel.getSubproject());
        actv_s_project_name.setEnabled(false);

        et_name_company.setText(comparisonModel.getNameofcompany());
        et_contractor_comparison_no.setText(comparisonModel.getCcno());
        et_work_type.setText(comparisonModel.getWorkordertype());
        et_remark.setText(comparisonModel.getRemarks());
        et_crno.setText(comparisonModel.getCrno());

        // All three amounts must be numeric strings, or parseDouble throws and onCreate does not
        // finish; e.g. "1500" shows as "1500.00". totalworkorderamount shows the record's labour
        // total value, and the including-tax field shows the record's total work order amount.
        totalworkorderamount.setText(df.format(Double.parseDouble(comparisonModel.getLabouttotalvalue())));
        et_total_amount_includeing_tax.setText(df.format(Double.parseDouble(comparisonModel.getTotalworkorderamount())));
        et_totaltaxcodeamount.setText(df.format(Double.parseDouble(comparisonModel.getTotaltaxcodeamount())));
        et_workdesc.setText(comparisonModel.getWorkdesc());
        et_group.setText(comparisonModel.getGroup());
        et_state.setText(comparisonModel.getState());
        tvStateName.setText(comparisonModel.getStatename());
        // The adapter is given the record's work order type together with this list.
        dList = comparisonModel.getJson();

        // The adapter gets the same list instance that onActivityResult edits and that
        // saveComparison reads when building the request.
        dListAdapter = new ComparisonQtyWiseDeatilDListAdapter(this, dList,comparisonModel.getWorkordertype());
        recyclerView_dlist.setAdapter(dListAdapter);

        // Rows are stacked vertically, one per detail item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_dlist.setLayoutManager(linearLayoutManager);

        // Submitting posts the same record parsed above, combined with the current view texts and
        // rows.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              saveComparison(comparisonModel);
            }
        });

    }

    /**
     * Applies an edited row: the result intent carries the row as JSON under "json" and its list
     * index as a string under "pos".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                String jsonString = data.getStringExtra("json");
                ComparisonQtyWiseDListModel comparisonQtyWiseDListModel = JsonUtil.jsonToObject(jsonString, ComparisonQtyWiseDListModel.class);
                String index = data.getStringExtra("pos");
                // Replaces the row at that index and redraws only that row; a null intent, a
                // non-numeric or out-of-range index, or bad JSON ends in the catch below.
                dList.set(Integer.parseInt(index), comparisonQtyWiseDListModel);
                dListAdapter.notifyItemChanged(Integer.parseInt(index));
            }
        } catch (Exception e) {
            // Any failure while applying the result is shown as a toast, and the list is left as
            // it was before the failing step.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the full form body from constants, the record, the header views and dList, then posts
     * it asynchronously; the record's id is sent as reportid, idselected, idhidden and fieldid.
     */
    public void saveComparison(ComparisonQtyWiseModel comparisonModel) {

        String pattern = "dd/MM/yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date();
        String date1 = formatter.format(date);


        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("matchingFields", "")
                .addFormDataPart("formid", "606")
                .addFormDataPart("showformid", "606")
                .addFormDataPart("reportid", comparisonModel.getId())
                .addFormDataPart("historyid", "0")
                .addFormDataPart("gfileids", "")
                .addFormDataPart("permission", "superuser")
                .addFormDataPart("firststate", "Draft/573")
                .addFormDataPart("username", sharedPref.getString("userName", ""))
                .addFormDataPart("companysubheading", "Strategic ERP for Construction Co.")
                .addFormDataPart("userid", "0")
                .addFormDataPart("fieldValue", "")
                .addFormDataPart("idselected", comparisonModel.getId())
                .addFormDataPart("idhidden", comparisonModel.getId())
                .addFormDataPart("savelisthidden", "")
                .addFormDataPart("changevalues", "")
                .addFormDataPart("nameofcompany", "")
                .addFormDataPart("dcomboeditid", "0")
                .addFormDataPart("dcombomasterid", "0")
                .addFormDataPart("reportidpending", "0")
                .addFormDataPart("formidpending", "0")
                .addFormDataPart("reportvalues", "")
                .addFormDataPart("showmobile", "true")
                .addFormDataPart("showEmail", "false")
                .addFormDataPart("files", "(binary)")
                .addFormDataPart("stateidpending", "0")
                .addFormDataPart("field10252", "Work Details")
                .addFormDataPart("field32035", "")
                .addFormDataPart("fieldid", comparisonModel.getId())
                .addFormDataPart("field46162", "")
                .addFormDataPart("field40902", "Contractor Voucher")
                .addFormDataPart("field10234", comparisonModel.getWorktype());


        // Further header parts, mostly constant empty or zero values, with a few taken from the
        // record; any value that reaches addFormDataPart as null throws there.
        multipartBody.addFormDataPart("field10238", "");
        multipartBody.addFormDataPart("field10240", "");
        multipartBody.addFormDataPart("field10243", comparisonModel.getCompanycode());
        multipartBody.addFormDataPart("field10244", comparisonModel.getProjectcode());
        multipartBody.addFormDataPart("field33282", comparisonModel.getActivitygroupids());
        multipartBody.addFormDataPart("field33283", "");
        multipartBody.addFormDataPart("field10245", comparisonModel.getAreaorpercwise());
        multipartBody.addFormDataPart("field10254", "");
        multipartBody.addFormDataPart("field10256", "0.00");
        multipartBody.addFormDataPart("field10259", "");
        multipartBody.addFormDataPart("field33370", "0.00");
        multipartBody.addFormDataPart("field33371", "0.00");
        multipartBody.addFormDataPart("field10260", "");
        multipartBody.addFormDataPart("field10261", "0.00");
        multipartBody.addFormDataPart("field10262", "0.00");
        multipartBody.addFormDataPart("field10263", "");
        multipartBody.addFormDataPart("field10264", "0.00");
        multipartBody.addFormDataPart("field10265", "0.00");
        multipartBody.addFormDataPart("field10266", "");

        multipartBody.addFormDataPart("field10267", "0.00");
        multipartBody.addFormDataPart("field10268", "0.00");
        multipartBody.addFormDataPart("field38668", "0.00");
        multipartBody.addFormDataPart("field38669", "0.00");
        multipartBody.addFormDataPart("field32916", "0");

        multipartBody.addFormDataPart("field34277", "0.0");

        multipartBody.addFormDataPart("field34271", "0.00");
        multipartBody.addFormDataPart("field10272", "0.00");
        multipartBody.addFormDataPart("field10275", "0.00");
        multipartBody.addFormDataPart("field10278", "0.00");
        multipartBody.addFormDataPart("field32921", "");
        multipartBody.addFormDataPart("field32919", "");

        multipartBody.addFormDataPart("field34278", "0.0");

        multipartBody.addFormDataPart("field33809", "0.00");
        multipartBody.addFormDataPart("field32920", "0.00");
        multipartBody.addFormDataPart("field32922", "0.00");

        multipartBody.addFormDataPart("field34279", "0.0");

        multipartBody.addFormDataPart("field33810", "0.00");
        multipartBody.addFormDataPart("field33444", "0.00");
        multipartBody.addFormDataPart("field33445", "0.00");
        multipartBody.addFormDataPart("field10282", "0.00");
        multipartBody.addFormDataPart("field10283", "");

        multipartBody.addFormDataPart("field10284", "0.00");
        multipartBody.addFormDataPart("field10285", "");

        multipartBody.addFormDataPart("field10286", "0.00");
        multipartBody.addFormDataPart("field10287", "");

        multipartBody.addFormDataPart("field10288", "0.00");
        multipartBody.addFormDataPart("field39690", "573");
        multipartBody.addFormDataPart("field39691", "574");
        multipartBody.addFormDataPart("field39692", "575");

        // From here several header values are read from the views, so edits made in the enabled
        // fields are what gets sent.
        multipartBody.addFormDataPart("field10235", et_contractor_comparison_no.getText().toString());//Contractor Comparison No.

        multipartBody.addFormDataPart("field10578", et_crno.getText().toString());//CR No.

        multipartBody.addFormDataPart("field10236", et_date.getText().toString());//Date

        multipartBody.addFormDataPart("field10239", et_contractor_service_provider_name.getText().toString());//Contractor Service Provider Name
        multipartBody.addFormDataPart("field10241", comparisonModel.getCategoryservicetax());
        multipartBody.addFormDataPart("field10242", actv_project_name.getText().toString());//Project Name
        multipartBody.addFormDataPart("field10246", actv_s_project_name.getText().toString());//Sub Project
        multipartBody.addFormDataPart("field10237", et_name_company.getText().toString());//Name of Company
        multipartBody.addFormDataPart("field33896", "LTD COMPANY");
        multipartBody.addFormDataPart("field10247", et_work_type.getText().toString());//Work Type
        multipartBody.addFormDataPart("field10248", comparisonModel.getWorkordertypetax());
        multipartBody.addFormDataPart("field10249", et_group.getText().toString());//Group
        // Reads the shared static vendor model in Constants, which must already be set before this
        // screen is submitted.
        multipartBody.addFormDataPart("field42202", Constants.vendorModel.getEMAILID());
        multipartBody.addFormDataPart("field42203", "");
        multipartBody.addFormDataPart("field10250", comparisonModel.getContstatus());
        multipartBody.addFormDataPart("field10251", comparisonModel.getTaxcategory());

        multipartBody.addFormDataPart("field44887", "");
        multipartBody.addFormDataPart("field44958", "");

        multipartBody.addFormDataPart("field30720", "0.00");
        multipartBody.addFormDataPart("field30721", "0.00");
        multipartBody.addFormDataPart("field10258", et_workdesc.getText().toString());
        multipartBody.addFormDataPart("field10271", comparisonModel.getTaxrate4());
        multipartBody.addFormDataPart("field10274", "0.0");
        multipartBody.addFormDataPart("field10277", "0.0");
        multipartBody.addFormDataPart("field32918", comparisonModel.getTaxrate10());
        multipartBody.addFormDataPart("field10281", comparisonModel.getRetmoney());
        multipartBody.addFormDataPart("field38309", et_remark.getText().toString());
        multipartBody.addFormDataPart("field42420", "1.00");
        multipartBody.addFormDataPart("statefield", comparisonModel.getState());
        multipartBody.addFormDataPart("field32823", "0.00");
        // Fixed descriptor strings for the detail list, sent verbatim; per-row keys below use the
        // same 10253 suffix.
        multipartBody.addFormDataPart("fieldids10253", ",id,10300,33438,10225,34259,34260,34270,38799,10226,40898,42541,40899,40900,45832,11585,11586,10227,10228,10229,11588,11587,10230,10231,10232,51800,");
        multipartBody.addFormDataPart("deletedrows10253", "");
        multipartBody.addFormDataPart("searchids10253", ",0,0,1,1,0,1,1,1,1,0,1,1,1,1,1,1,1,0,1,1,1,0,0,1,1,0,0,0,0,0,1,1,");
        multipartBody.addFormDataPart("stateids10253", ",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,");
        multipartBody.addFormDataPart("scrollwidth10253", "150");
        multipartBody.addFormDataPart("islonglist10253", "0");
        multipartBody.addFormDataPart("dlistsumfunctions10253", "totaldlist(10257,10232,10253,'0');totaldlist(10255,10228,10253,'0');totaldlist(10256,10230,10253,'0');totaldlist(40904,40900,10253,'0');");

        // Empty template row 0 of the detail list
        multipartBody.addFormDataPart("fieldid10253_0", "0");
        // The remaining parts of the fixed row 0, sent with blank or zero values ahead of the real
        // rows.
        multipartBody.addFormDataPart("field10300_0", "");
        multipartBody.addFormDataPart("field33438_0", "");
        multipartBody.addFormDataPart("field10225_0", "0.000");
        multipartBody.addFormDataPart("field34259_0", "0.0");
        multipartBody.addFormDataPart("field34260_0", "0.0");
        multipartBody.addFormDataPart("field10226_0", "0");
        multipartBody.addFormDataPart("field40898_0", "");
        multipartBody.addFormDataPart("field40899_0", "");
        multipartBody.addFormDataPart("field40900_0", "0");
        multipartBody.addFormDataPart("field45832_0", "(binary)");
        multipartBody.addFormDataPart("field10227_0", "");
        multipartBody.addFormDataPart("field10228_0", "0");
        multipartBody.addFormDataPart("field10232_0", "0");

        // Running totals of row amount and row tax code amount, summed while the rows are added.
        double labourtotalamount = 0.0;
        double totaltaxcodeamount = 0.0;

        // Real rows are numbered from 1, after template row 0; for three rows the keys end in _1
        // to _3 and contentrows ends as ",1,2,3,".
        String contentrows = ",";
        for (int i = 0; i < dList.size(); i++) {
            int row = i + 1;
            // A row with a null or empty id is sent with id "0", the same id the template row
            // uses.
            String id = (dList.get(i).getId() != null && !dList.get(i).getId().isEmpty())
                    ? dList.get(i).getId()
                    : "0";
            // Each row's amount and tax code amount must parse as numbers; an unparseable or null
            // value throws here and nothing is sent.
            labourtotalamount += Double.parseDouble(dList.get(i).getAmount());
            totaltaxcodeamount += Double.parseDouble(dList.get(i).getTaxcodeamount());
            multipartBody.addFormDataPart("fieldid10253" + "_" + row, id);
            multipartBody.addFormDataPart("field10300" + "_" + row, dList.get(i).getDescription());
            multipartBody.addFormDataPart("field33438" + "_" + row, dList.get(i).getDetaildesc());
            multipartBody.addFormDataPart("field10225" + "_" + row, dList.get(i).getWoqty());
            multipartBody.addFormDataPart("field34259" + "_" + row, dList.get(i).getLabourrate());
            multipartBody.addFormDataPart("field34260" + "_" + row, dList.get(i).getMaterialrate());
            multipartBody.addFormDataPart("field10226" + "_" + row, dList.get(i).getRate());
            multipartBody.addFormDataPart("field40898" + "_" + row, dList.get(i).getSaccode());
            multipartBody.addFormDataPart("field40899" + "_" + row, dList.get(i).getTaxcode());
            multipartBody.addFormDataPart("field40900" + "_" + row, dList.get(i).getTaxcodeamount());
            multipartBody.addFormDataPart("field10227" + "_" + row, dList.get(i).getUnit());
            multipartBody.addFormDataPart("field10228" + "_" + row, dList.get(i).getAmount());
            multipartBody.addFormDataPart("field10232" + "_" + row, dList.get(i).getTotalamount());
            contentrows = contentrows + row + ",";
        }

        // String.valueOf gives Java's plain double text, not the two-decimal format, e.g. sums of
        // "100.50" and "200" give "300.5".
        multipartBody.addFormDataPart("field10255", String.valueOf(labourtotalamount));
        multipartBody.addFormDataPart("field40904", String.valueOf(totaltaxcodeamount));

        // The row count and the content row list must agree with the _1 to _n keys written above.
        multipartBody.addFormDataPart("noofrows10253", String.valueOf(dList.size()));
        multipartBody.addFormDataPart("contentrows10253", contentrows);

        // Labour total minus taxrate4 percent of it, plus the tax code total. For example, 1000 -
        // (2 × 1000) / 100 + 180 = 1160. The totals are worked out from the rows as they stand, so
        // edited rows are sent with their own totals, as the screen then shows them.
        double totalamt= labourtotalamount-(Double.parseDouble(comparisonModel.getTaxrate4())*labourtotalamount)/100+totaltaxcodeamount;
        // The totals are written into the views first and then read back, so field10257 gets the
        // two-decimal labour total, e.g. "300.50", while field34281 gets the unformatted double
        // text, e.g. "1160.0".
        totalworkorderamount.setText(df.format(labourtotalamount));
        et_total_amount_includeing_tax.setText(String.valueOf(totalamt));
        multipartBody.addFormDataPart("field10257", totalworkorderamount.getText().toString());
        multipartBody.addFormDataPart("field34281", et_total_amount_includeing_tax.getText().toString());

        // Connection details come from the same preferences file; each missing key becomes an
        // empty string.
        MultipartBody requestBody = multipartBody.build();
        SharedPreferences pref = getSharedPreferences("customerpp", MODE_PRIVATE);
        String clientUrl = pref.getString("Client_Server_URL", "");
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance(clientUrl);
        Api apiService = retrofit.create(Api.class);
        String token = pref.getString("auth_token", "");
        String cloudCode = pref.getString("cloudCode", "");
        // The form id "606" is passed to the call as well as in the form body.
        Call<ResponseBody> call = apiService.saveFormData("606", token, cloudCode, requestBody);

        // Progress overlay shown while the request runs; it is dismissed on every path of both
        // callbacks.
        KProgressHUD progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100);

        progress.show();
        progress.setProgress(90);

        // Runs off the main thread; on Android, Retrofit delivers both callbacks on the main
        // thread, so they can touch views and show dialogs.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body, as with an error status, is told as a toast.
                if (response.body() != null) {
                    try {
                        // The reply text is read fully and discarded; only the status code decides
                        // what the user sees.
                        response.body().string();
                        // Only status 200 counts as saved; any other successful status gets the
                        // generic toast.
                        if (response.code() == 200) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ComparisonQtyWiseDetails.this);
                            alertDialog.setMessage("Record Save  successfully").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Tapping Ok closes this screen and returns to the one that
                                    // opened it.
                                    ComparisonQtyWiseDetails.this.finish();
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else {
                            Toast.makeText(ComparisonQtyWiseDetails.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ComparisonQtyWiseDetails.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ComparisonQtyWiseDetails.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                }
                // Runs after the success, error and exception branches alike, since the catch
                // stays inside this method.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failure; concatenating with "" shows the text "null" when
                // the throwable has no message.
                Toast.makeText(ComparisonQtyWiseDetails.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }
}
