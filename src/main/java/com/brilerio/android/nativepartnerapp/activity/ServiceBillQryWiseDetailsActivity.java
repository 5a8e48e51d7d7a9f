/*
 * Shows a service bill built from one work order passed in as JSON, lets its lines be replaced by
 * edited copies, and posts the bill as a multipart form to the client's server. onCreate decodes
 * the work order, fills the header views, shows the line totals through showTotals and lists the
 * lines in a RecyclerView. Edited lines come back through onActivityResult and replace entries of
 * dList in place. The submit button runs submitform, which recomputes the totals and builds the
 * form from fixed values, the current view texts and one row per line. It then enqueues the
 * request with Retrofit under a progress spinner, taking the server URL and credentials from the
 * "customerpp" shared preferences.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.ServiceBillQtyWiseDeatilDListAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.model.WorkorderQtyDLIstModel;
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

/**
 * Screen state is a work order model, its line list, the adapter that shows that list and the
 * header and total views. Everything that is sent is read back from these at submit time, not kept
 * in a separate copy.
 */
public class ServiceBillQryWiseDetailsActivity extends AppCompatActivity {
    /**
     * Created in onCreate over dList. onActivityResult notifies it after replacing a line, so only
     * that row is redrawn.
     */
    private ServiceBillQtyWiseDeatilDListAdapter dListAdapter;
    /**
     * Taken from qtyWiseModel.getWorkorder(). It is shared with the adapter, summed by showTotals
     * and walked again by submitform to emit one form row per entry, so the order of the lines is
     * the row order sent.
     */
    private List<WorkorderQtyDLIstModel> dList;
    private RecyclerView recyclerView_dlist;
    /**
     * Decoded once in onCreate from the "ComparisonQtyWiseModel" extra. Its header values are
     * copied into the views, so later edits to the views don't change it.
     */
    private WorkOrderQtyWiseModel qtyWiseModel;
    /**
     * submitform reads the current text of these views. What onCreate fills in, or what the user
     * types into them, is what gets sent. Fields that onCreate never sets, such as the PAN, tax
     * categories, narration and remark, go out with whatever text they hold at submit time.
     */
    private EditText actv_s_project_name;
    private EditText et_total_amount;
    private EditText et_remark;
    private EditText et_contractor_bill_number;
    private EditText et_contractor_bill_date;
    private EditText et_tax_code_amount;
    private EditText et_amount;
    private EditText actv_project_name;
    private EditText et_name_company;
    private EditText et_work_order_no;
    private EditText et_search_work_order_no;
    private EditText et_bill_no;
    private EditText et_date;
    private EditText et_contractor_name;
    private EditText et_party_tax_category;
    private EditText et_pan_no;
    private EditText et_tax_category;
    private EditText et_work_order_type;
    private EditText et_narration;
    /**
     * Set in onCreate from the same preferences file that submitform opens again into a local
     * variable of the same name. Both therefore read the same URL and credential keys.
     */
    private SharedPreferences sharedPref;
    /**
     * Pattern "0.00" with US symbols always writes two decimals, a '.' separator and no grouping,
     * so 1234.5 becomes "1234.50". The default rounding mode of DecimalFormat is HALF_EVEN. It is
     * static and used only from onCreate and the click path.
     */
    private static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are opened before the layout is set. The field is needed by nothing in
        // onCreate itself, but it is ready for later use.
        super.onCreate(savedInstanceState);
        sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        setContentView(R.layout.activity_service_bill_qty_wise_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The action bar title is blanked because the screen title is shown in tv_title instead.
        // The null check covers an action bar that setSupportActionBar did not produce.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // The toolbar's up arrow behaves like the system back key, so no result is set and the
        // activity just closes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The intent must carry "ComparisonQtyWiseModel". Every header field and the line list
        // come from it.
        Intent intent = getIntent();
        String pName = intent.getStringExtra("projectName");
        recyclerView_dlist = findViewById(R.id.recyclerView_dlist);

        actv_s_project_name = findViewById(R.id.actv_s_project_name);
        et_total_amount = findViewById(R.id.et_total_amount);
        et_remark = findViewById(R.id.et_remark);
        et_contractor_bill_number = findViewById(R.id.et_contractor_bill_number);
        et_contractor_bill_date = findViewById(R.id.et_contractor_bill_date);
        et_tax_code_amount = findViewById(R.id.et_tax_code_amount);
        et_amount = findViewById(R.id.et_amount);
        actv_project_name = findViewById(R.id.actv_project_name);
        et_name_company = findViewById(R.id.et_name_company);
        et_work_order_no = findViewById(R.id.et_work_order_no);
        et_search_work_order_no = findViewById(R.id.et_search_work_order_no);
        et_bill_no = findViewById(R.id.et_bill_no);
        et_date = findViewById(R.id.et_date);
        et_contractor_name = findViewById(R.id.et_contractor_name);
        et_party_tax_category = findViewById(R.id.et_party_tax_category);
        et_pan_no = findViewById(R.id.et_pan_no);
        et_tax_category = findViewById(R.id.et_tax_category);
        et_work_order_type = findViewById(R.id.et_work_order_type);
        et_narration = findViewById(R.id.et_narration);
        // State name is shown in a local view only. It is not kept in a field, so submitform never
        // sends it.
        TextView et_statename = findViewById(R.id.et_statename);


        // JsonUtil turns the JSON extra into the model. The calls that follow dereference it at
        // once, so a missing or undecodable extra stops onCreate.
        qtyWiseModel = JsonUtil.jsonToObject(intent.getStringExtra("ComparisonQtyWiseModel"), WorkOrderQtyWiseModel.class);
        TextView tv_title = findViewById(R.id.tv_title);
        // Title is set in code, and the action bar title was emptied above so that only this text
        // shows.
        tv_title.setText("Service Bill Qty Wise");

        actv_s_project_name.setText(qtyWiseModel.getSubproject());
        actv_project_name.setText(qtyWiseModel.getProjectname());
        et_name_company.setText(qtyWiseModel.getNameofcompany());
        et_work_order_no.setText(qtyWiseModel.getWorkorderno());
        et_contractor_name.setText(qtyWiseModel.getContractorname());
        et_statename.setText(qtyWiseModel.getStatename());
        et_work_order_type.setText(qtyWiseModel.getWorkordertype());

        // Bill number is shown as the placeholder "AUTO". submitform sends it as field5789 and
        // inside the two narration strings, so the server receives "AUTO" unless the user edits
        // it.
        et_bill_no.setText("AUTO");
        // The pattern uses the device's default locale. Today's date, such as 05/03 written as
        // "05/03/yyyy" style digits, fills both the bill date and the contractor bill date.
        // et_date is sent in several form fields later.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        et_date.setText(date);
        et_contractor_bill_date.setText(date);
        // The adapter and onActivityResult work on this same reference. onActivityResult calls set
        // on it, so the list must be mutable: an unmodifiable list throws
        // UnsupportedOperationException, which the try there turns into a toast.
        dList = qtyWiseModel.getWorkorder();
        // Runs before the adapter is attached, so a line with a non-numeric amount stops onCreate
        // before the list is ever shown.
        showTotals();

        // Gets the activity and the same dList reference that onActivityResult later updates in
        // place, which is why notifyItemChanged alone refreshes the row.
        dListAdapter = new ServiceBillQtyWiseDeatilDListAdapter(ServiceBillQryWiseDetailsActivity.this, dList);
        recyclerView_dlist.setAdapter(dListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_dlist.setLayoutManager(layoutManager);

        // Every tap builds and enqueues a new request from the current view texts and lines.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the field model. The form itself is built from views and dList, not
                // from the model's header getters.
                submitform(qtyWiseModel);
            }
        });


    }


    /**
     * Sums the lines as they stand into the three total fields and amountTotalAmount, and returns
     * the summed line amount. onCreate shows the opening totals and submitform sends the current
     * ones.
     */
    private double showTotals() {
        // Totals start from zero on each call, so calling this again at submit gives fresh sums
        // instead of adding onto the opening ones.
        double amount = 0;
        double total_amount = 0;
        double total_totaltax = 0;
        // Each line's amount, total amount and tax code amount are strings parsed with
        // Double.parseDouble. A null value throws NullPointerException and a non-numeric one
        // throws NumberFormatException. Neither is caught here, so onCreate or the submit fails. An
        // empty list leaves all three totals at 0.
        for (int i=0;i<dList.size();i++){
            amount = amount +Double.parseDouble(dList.get(i).getAmount());
            total_amount = total_amount +Double.parseDouble(dList.get(i).getTotalamount());
            total_totaltax = total_totaltax+Double.parseDouble(dList.get(i).getTaxcodeamount());
        }

        // 350.5 shows as "350.50". df writes a decimal point on every device, as the server and the
        // line editor read it.
        et_amount.setText(df.format(amount));
        et_total_amount.setText(df.format(total_amount));
        et_tax_code_amount.setText(df.format(total_totaltax));
        // Read by submitform as field6822, which sums the lines' total amounts. For example, total
        // amounts 118 and 59 give 177.0.
        amountTotalAmount = total_amount;
        // Returns the sum of line amounts, not of total amounts. For lines with amounts 100 and 50
        // and total amounts 118 and 59, it returns 150.0 while amountTotalAmount becomes 177.0.
        return amount;
    }

    /**
     * Written only by showTotals and read in submitform after its own showTotals call. It holds
     * 0.0 before onCreate's first showTotals.
     */
    private double amountTotalAmount;
    /**
     * Must run on the main thread because it reads view texts. It recomputes totals, builds the
     * whole form in one builder, then enqueues the call and shows a spinner until a callback
     * dismisses it.
     */
    private void submitform(WorkOrderQtyWiseModel qtyWiseModel) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        // The totals are worked out again from the lines as they stand, so edited lines go with
        // their own totals. The bill amount, the sum of the line amounts, fills the column total,
        // the net amounts and the amount in words.
        double amount = showTotals();
        // Locale.US with "%,.2f" adds grouping commas, so 1234.5 becomes "1,234.50". This differs
        // from df, which gives "1234.50" for the screen and field7712. The raw double also goes to
        // Constants.amountInWords through String.valueOf, as "1234.5".
        String billAmount = String.format(Locale.US, "%,.2f", amount);

        // Parts are sent in the order they are added: this chain first, then the per-line rows,
        // then the closing parts. Names and fixed values must match what the server form expects.
        // The "454" here must match the form id passed to the API call. field6822 carries
        // amountTotalAmount through String.valueOf, so 177.0 is sent as "177.0", not with two
        // decimals. Values of 10^7 or more go in exponent form, such as "1.0E7". field40911
        // carries the formatted tax code total shown on screen.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("matchingFields", "")
                .addFormDataPart("formid", "454")
                .addFormDataPart("showformid", "454")
                .addFormDataPart("reportid", "0")
                .addFormDataPart("historyid", "0")
                .addFormDataPart("gfileids", "")
                .addFormDataPart("permission", "superuser")
                .addFormDataPart("recordpermission", "superuser")
                .addFormDataPart("firststate", " Draft/310")
                .addFormDataPart("username", "")
                .addFormDataPart("companysubheading", "")
                .addFormDataPart("userid", "")
                .addFormDataPart("fieldValue", "")
                .addFormDataPart("idselected", "0")
                .addFormDataPart("idhidden", "0")
                .addFormDataPart("savelisthidden", "")
                .addFormDataPart("changevalues", "")
                .addFormDataPart("nameofcompany", "")
                .addFormDataPart("dcomboeditid", "")
                .addFormDataPart("dcombomasterid", "0")
                .addFormDataPart("formidpending", "0")
                .addFormDataPart("reportidpending", "0")
                .addFormDataPart("stateidpending", "0")
                .addFormDataPart("reportvalues", "")
                .addFormDataPart("showmobile", "true")
                .addFormDataPart("showEmail", "false")
                .addFormDataPart("files", "(binary)")

                .addFormDataPart("field7808", "")


                .addFormDataPart("field5798", "Work Details")
                .addFormDataPart("field42343", "")
                .addFormDataPart("fieldid", "0")
                .addFormDataPart("field46163", "")
                .addFormDataPart("field33291", "RAB")
                .addFormDataPart("field12754", "")
                .addFormDataPart("field8678", "T")
                .addFormDataPart("field31197", "Contractor")
                .addFormDataPart("field7294", "Sample Road, Sample City, Sample State, India, Pincode- 000000")
                .addFormDataPart("field18680", "")
                .addFormDataPart("field18681", "")
                .addFormDataPart("field32891", "Manpower Supply")
                .addFormDataPart("field11737", "")
                .addFormDataPart("field11739", "0")

                .addFormDataPart("field7295", "Thane")
                .addFormDataPart("field15634", "CO")
                .addFormDataPart("field20726", "")
                .addFormDataPart("field19205", et_date.getText().toString())
                .addFormDataPart("field36126", "Contractor Voucher")
                .addFormDataPart("field5796", "AETP")
                .addFormDataPart("field41037", "/")
                .addFormDataPart("field5795", "TC")
                .addFormDataPart("field5804", "")
                .addFormDataPart("field21295", billAmount)
                .addFormDataPart("field5807", "")
                .addFormDataPart("field5808", "")


                .addFormDataPart("field5809", "0.00")
                .addFormDataPart("field5810", "")
                .addFormDataPart("field5811", "")
                .addFormDataPart("field5800", "")
                .addFormDataPart("field5942", "")
                .addFormDataPart("field5818", "")
                .addFormDataPart("field6831", "0.00")
                .addFormDataPart("field5815", "0.00")
                .addFormDataPart("field6823", "0")
                .addFormDataPart("field5817", "0")
                .addFormDataPart("field5946", "")
                .addFormDataPart("field7972", "")
                .addFormDataPart("field6832", "0.00")
                .addFormDataPart("field5820", "0.00")
                .addFormDataPart("field6824", "0")
                .addFormDataPart("field5822", "0")
                .addFormDataPart("field5812", "")
                .addFormDataPart("field5823", "")
                .addFormDataPart("field6833", "0.00")
                .addFormDataPart("field5825", "0.00")
                .addFormDataPart("field6825", "0")
                .addFormDataPart("field5827", "0")


                .addFormDataPart("field38557", "")
                .addFormDataPart("field38558", "")
                .addFormDataPart("field38559", "0.00")
                .addFormDataPart("field38560", "0.00")
                .addFormDataPart("field38561", "0")
                .addFormDataPart("field38562", "0.00")
                .addFormDataPart("field37533", "")
                .addFormDataPart("field37534", "")
                .addFormDataPart("field37535", "0.00")
                .addFormDataPart("field37536", "0.00")
                .addFormDataPart("field37537", "0")
                .addFormDataPart("field37538", "0.00")
                .addFormDataPart("field7953", "0.0")


                .addFormDataPart("field23478", "")
                .addFormDataPart("field23479", "")
                .addFormDataPart("field23275", "0.00")
                .addFormDataPart("field23480", "0.00")
                .addFormDataPart("field23276", "0")
                .addFormDataPart("field23481", "0")
                .addFormDataPart("field38565", "")
                .addFormDataPart("field38566", "0.00")
                .addFormDataPart("field38567", "0")
                .addFormDataPart("field38569", "0.00")
                .addFormDataPart("field37539", "")
                .addFormDataPart("field37540", "0.00")
                .addFormDataPart("field37541", "0")
                .addFormDataPart("field37542", "0.00")
                .addFormDataPart("field32026", "0.00")
                .addFormDataPart("field38570", "0.00")
                .addFormDataPart("field37543", "0.00")
                .addFormDataPart("field19764", "")
                .addFormDataPart("field17576", "0")
                .addFormDataPart("field17577", "0")
                .addFormDataPart("field19010", "0.00")
                .addFormDataPart("field17578", "0.00")
                .addFormDataPart("field33360", "0")
                .addFormDataPart("field33361", "0")
                .addFormDataPart("field33362", "0.00")
                .addFormDataPart("field17579", "WIP INPUT VAT 0 Perc. (AETP)")
                .addFormDataPart("field33363", "WIP INPUT VAT 0 Perc. (AETP)")
                .addFormDataPart("field5944", "")
                .addFormDataPart("field5835", "")
                .addFormDataPart("field5836", "0.00")
                .addFormDataPart("field5837", "0.00")
                .addFormDataPart("field6827", "0")
                .addFormDataPart("field5839", "0")
                .addFormDataPart("field5945", "")
                .addFormDataPart("field5840", "")
                .addFormDataPart("field5841", "0.00")
                .addFormDataPart("field5842", "0.00")
                .addFormDataPart("field6828", "0")
                .addFormDataPart("field5844", "0")
                .addFormDataPart("field30685", "")
                .addFormDataPart("field30686", "")
                .addFormDataPart("field30687", "0.00")
                .addFormDataPart("field30688", "0.00")
                .addFormDataPart("field30689", "0")
                .addFormDataPart("field30690", "0.00")
                .addFormDataPart("field12914", "")


                .addFormDataPart("field6861", "0.00")
                .addFormDataPart("field6888", "0.00")
                .addFormDataPart("field6889", "0.00")
                .addFormDataPart("field12915", "0")
                .addFormDataPart("field23416", "0.0")
                .addFormDataPart("field23417", "0")
                .addFormDataPart("field23418", "0.00")
                .addFormDataPart("field23419", "0")
                .addFormDataPart("field18671", "0.00")
                .addFormDataPart("field5849", billAmount)
                .addFormDataPart("field11706", "0.00")
                .addFormDataPart("field5852", billAmount)
                .addFormDataPart("field12877", "0.00")
                .addFormDataPart("field18690", "0.00")
                .addFormDataPart("field18691", "0")
                .addFormDataPart("field7010", "0.00")
                .addFormDataPart("field7011", "0.00")
                .addFormDataPart("field7012", "0.00")
                .addFormDataPart("field7318", "0.0")
                .addFormDataPart("field7312", "Retention Money Arjun Rao")
                .addFormDataPart("field30691", "Security Deposit Arjun Rao")
                .addFormDataPart("field19757", "0")
                .addFormDataPart("field7313", "INPUT Service Tax On Manpower Supply (AETP)")
                .addFormDataPart("field7314", "0")
                .addFormDataPart("field38571", "Input KKC A/c (AETP)")
                .addFormDataPart("field38572", "KKC Payable (AETP)")
                .addFormDataPart("field37544", "SBC A/c (AETP)")
                .addFormDataPart("field37545", "SBC Payables (AETP)")
                .addFormDataPart("field19758", "0")
                .addFormDataPart("field7315", "TDS On NO TDS")
                .addFormDataPart("field7316", "0")
                .addFormDataPart("field8139", "0.00")
                .addFormDataPart("field30692", "0.00")
                .addFormDataPart("field7317", "0.0")
                .addFormDataPart("field7319", "0")
                .addFormDataPart("field7320", billAmount)
                .addFormDataPart("field7633", "Being Amount paid towards Bill No: " + et_bill_no.getText() + " Dated -" +
                        " " + et_date.getText() + " Project - " + actv_project_name.getText() + " for Labour Charges")
                .addFormDataPart("field7712", "Work Order " + et_work_order_no.getText() + " Date: " + et_date.getText() + " " +
                        "Bill No: " + et_bill_no.getText() + " Bill Amount: " + df.format(amount) + "S.Tax 0.0 Vat: 0.00 WCT: 0 TDS: " +
                        "0Retention: 0Debit Note: 0.00")
                .addFormDataPart("field23277", "Reverse Charge Service Tax Payable For Manpower Supply (AETP)")


                .addFormDataPart("field19896", "")
                .addFormDataPart("field7841", "")
                .addFormDataPart("field8199", "0")
                .addFormDataPart("field8200", "0")
                .addFormDataPart("field8201", "0")
                .addFormDataPart("field8203", "0")
                .addFormDataPart("field23420", "")
                .addFormDataPart("field15350", " 0.00")
                .addFormDataPart("field32025", " Service Tax Receivable - Reverse Charge Account (AETP)")
                .addFormDataPart("field38650", "SBC A/c (AETP)")
                .addFormDataPart("field38651", " KKC Receivable - Reverse Charge Account (AETP)")

                .addFormDataPart("field44717", "TC/AETP/WO/2019/0003")

                .addFormDataPart("field40912", "Contractor Voucher")

                .addFormDataPart("field5789", et_bill_no.getText().toString())
                .addFormDataPart("field5790", et_date.getText().toString())
                .addFormDataPart("field42375", "")

                .addFormDataPart("field5794", actv_project_name.getText().toString())
                .addFormDataPart("field5797", actv_s_project_name.getText().toString())
                .addFormDataPart("field41686", "")
                .addFormDataPart("field5791", et_name_company.getText().toString())
                .addFormDataPart("field23556", "PROPRIETARY")
                .addFormDataPart("field33718", "")
                .addFormDataPart("field5792", et_contractor_name.getText().toString())
                .addFormDataPart("field32890", et_party_tax_category.getText().toString())
                .addFormDataPart("field11738", et_pan_no.getText().toString())
                .addFormDataPart("field8049", " Manpower Supply")
                .addFormDataPart("field6962", " LTD COMPANY")
                .addFormDataPart("field5793", et_work_order_no.getText().toString())
                .addFormDataPart("field6963", et_tax_category.getText().toString())
                .addFormDataPart("field7094", et_work_order_type.getText().toString())
                .addFormDataPart("field6664", "Project Activities,")
                .addFormDataPart("field7093", "")

                .addFormDataPart("field7082", et_contractor_bill_number.getText().toString())
                .addFormDataPart("field7083", et_contractor_bill_date.getText().toString())


                .addFormDataPart("field14164", "")
                .addFormDataPart("field19204", "0.00")
                .addFormDataPart("field35958", "0.00")
                .addFormDataPart("field19206", et_date.getText().toString())
                .addFormDataPart("field51415", "")

                .addFormDataPart("field26995", "")
                .addFormDataPart("field48657", "")
                .addFormDataPart("field48656", "")
                .addFormDataPart("field50150", "")
                .addFormDataPart("field44799", "")


                .addFormDataPart("fieldids5799", ",id,5690,33725,7304,32787,36599,31208,5691,41335,8258,7000,5696,5692,5693,32878,5694,15423,33105,33293,33290,5695,6815,34264,34265,40908,40909,40910,5697,12703,41081,47482,")
                .addFormDataPart("deletedrows5799", "")
                .addFormDataPart("searchids5799", ",0,1,1,1,1,0,0,1,1,1,1,1,1,1,1,1,1,1,0,0,1,1,0,0,1,1,1,1,0,0,1,")
                .addFormDataPart("stateids5799", ",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,")
                .addFormDataPart("scrollwidth5799", "250")
                .addFormDataPart("islonglist5799", "0")
                .addFormDataPart("dlistsumfunctions5799", "totaldlist(12704,12703,5799,'0');totaldlist(5801,5697,5799,'0.00');totaldlist(6822,6815,5799,'0.00');totaldlist(40911,40910,5799,'0');")

                .addFormDataPart("field6822", String.valueOf(amountTotalAmount))


                .addFormDataPart("fieldid5799_0", "0")


                .addFormDataPart("field36599_0", "")
                .addFormDataPart("field31208_0", "")
                .addFormDataPart("field33293_0", "0")
                .addFormDataPart("field33290_0", "0.0")
                .addFormDataPart("field34264_0", "0.0")
                .addFormDataPart("field34265_0", "0.0")
                .addFormDataPart("field12703_0", "0.0")
                .addFormDataPart("field41081_0", "")

                .addFormDataPart("field5690_0", "i")
                .addFormDataPart("field33725_0", "")
                .addFormDataPart("field7304_0", "")
                .addFormDataPart("field32787_0", "")
                .addFormDataPart("field5691_0", "")
                .addFormDataPart("field41335_0", "")
                .addFormDataPart("field8258_0", "")
                .addFormDataPart("field7000_0", "")
                .addFormDataPart("field5696_0", "0.0")
                .addFormDataPart("field5692_0", "0.000")
                .addFormDataPart("field5693_0", "0.000")
                .addFormDataPart("field32878_0", "0.000")
                .addFormDataPart("field5694_0", "0.000")
                .addFormDataPart("field15423_0", "0.000")
                .addFormDataPart("field33105_0", "0.000")
                .addFormDataPart("field5695_0", "0.000")
                .addFormDataPart("field6815_0", "0.00")
                .addFormDataPart("field40908_0", "")
                .addFormDataPart("field40909_0", "")
                .addFormDataPart("field40910_0", "0")
                .addFormDataPart("field5697_0", "0.00")
                .addFormDataPart("field47482_0", "0")

                .addFormDataPart("field5801", billAmount)
                .addFormDataPart("field12761", "0.00")
                .addFormDataPart("field8670", "Description")
                .addFormDataPart("field8671", "0.00")
                .addFormDataPart("field8860", "0.00")
                .addFormDataPart("field8861", "0")
                .addFormDataPart("field8673", "Description")
                .addFormDataPart("field8862", "0.00")
                .addFormDataPart("field8674", "0.00")
                .addFormDataPart("field8863", "0")
                .addFormDataPart("field5806", billAmount)
                .addFormDataPart("field8675", billAmount)
                .addFormDataPart("field12984", "0.00")

                .addFormDataPart("field12985", "0.00")
                .addFormDataPart("field12986", "0")
                .addFormDataPart("field12987", "0.0")
                .addFormDataPart("field5851", "0.00")
                .addFormDataPart("field31950", "0.00")
                .addFormDataPart("field31951", "0")
                .addFormDataPart("field31952", "0.0")
                .addFormDataPart("field12760", billAmount)
                .addFormDataPart("field12762", billAmount)
                .addFormDataPart("field8138", billAmount)
                .addFormDataPart("field6834", "0.00")
                .addFormDataPart("field5832", "0.00")
                .addFormDataPart("field6826", "0")
                .addFormDataPart("field5834", "0")
                .addFormDataPart("field5846", " 0.00")
                .addFormDataPart("field6829", "0.00")
                .addFormDataPart("field6830", "0")
                .addFormDataPart("field5848", "0")
                .addFormDataPart("field41421", "0.00")
                .addFormDataPart("field41422", "0.00")
                .addFormDataPart("field23703", "0.00")
                .addFormDataPart("field9072", billAmount)
                .addFormDataPart("field5850", "0.00")
                .addFormDataPart("field19763", "0.00")
                .addFormDataPart("field23705", billAmount)
                .addFormDataPart("field8148", et_date.getText().toString())
                .addFormDataPart("field6845", billAmount)
                .addFormDataPart("field7632", Constants.amountInWords(String.valueOf(amount)))
                .addFormDataPart("field40911", et_tax_code_amount.getText().toString())



                .addFormDataPart("field26198", "1")
                .addFormDataPart("field6766", "0.00")
                .addFormDataPart("field12875", "0.00")

                .addFormDataPart("field12876", "0")
                .addFormDataPart("field6767", "0.00")
                .addFormDataPart("field7088", "0.00")
                .addFormDataPart("field7001", "0")
                .addFormDataPart("field12704", "0.0")
                .addFormDataPart("field12687", "")


                .addFormDataPart("fieldids12666", ",id,12691,12692,12693,12694,12695,12696,12697,12729,12698,12699,")
                .addFormDataPart("contentrows12666", ",1,")
                .addFormDataPart("deletedrows12666", "")
                .addFormDataPart("noofrows12666", "1")
                .addFormDataPart("searchids12666", ",0,1,1,1,1,1,1,1,1,1,1,")
                .addFormDataPart("stateids12666", ",,,,,,,,,,,,")
                .addFormDataPart("scrollwidth12666", "100")
                .addFormDataPart("islonglist12666", ",")
                .addFormDataPart("dlistsumfunctions12666", "totaldlist(12716,12697,12666,'0.00');totaldlist(12669,12699,12666,'0.00');")





                .addFormDataPart("fieldid12666_0", "0")
                .addFormDataPart("field12691_0", "")
                .addFormDataPart("field12692_0", "")
                .addFormDataPart("field12693_0", "")
                .addFormDataPart("field12694_0", "")
                .addFormDataPart("field12695_0", "")
                .addFormDataPart("field12696_0", "00,00")
                .addFormDataPart("field12697_0", "0.0")
                .addFormDataPart("field12729_0", "0.00")
                .addFormDataPart("field12698_0", "0.0")
                .addFormDataPart("field12699_0", "0.0");


        // Row 0 is the empty template row; work order lines are sent as rows 1..n
        String contentrows = ",";
        // One pass per line, in list order. Each line's parts are added between the fixed chain
        // and the closing parts, so the part order follows dList.
        for (int i = 0; i < dList.size(); i++) {
            // Every part of one line uses the same suffix i+1. Mixing suffixes would spread a
            // line's values across different rows on the server.
            builder.addFormDataPart("fieldid5799_"+(i+1), "0");

            builder.addFormDataPart("field36599_"+(i+1), "");
            builder.addFormDataPart("field31208_"+(i+1), "");
            builder.addFormDataPart("field33293_"+(i+1), "0");
            builder.addFormDataPart("field33290_"+(i+1), "0.0");
            builder.addFormDataPart("field34264_"+(i+1), "0.0");
            builder.addFormDataPart("field34265_"+(i+1), "0.0");
            builder.addFormDataPart("field12703_"+(i+1), "0.0");
            builder.addFormDataPart("field41081_"+(i+1), "");
            // Same value as the template row's field5690_0, so every line row carries the same
            // marker.
            builder.addFormDataPart("field5690_"+(i+1), "i");
            builder.addFormDataPart("field33725_"+(i+1), "");
            builder.addFormDataPart("field7304_"+(i+1), "");
            builder.addFormDataPart("field32787_"+(i+1), "");
            // Description, unit, rate and quantities are sent as the raw strings held on the line,
            // with no reformatting.
            builder.addFormDataPart("field5691_"+(i+1),dList.get(i).getDescription());
            builder.addFormDataPart("field41335_"+(i+1), "");
            builder.addFormDataPart("field8258_"+(i+1),"");
            builder.addFormDataPart("field7000_"+(i+1), dList.get(i).getUnit());
            builder.addFormDataPart("field5696_"+(i+1), dList.get(i).getRate());
            // Quantity is sent twice, here and as field5694, with the previous quantity in between
            // as field5693.
            builder.addFormDataPart("field5692_"+(i+1),dList.get(i).getQty());
            builder.addFormDataPart("field5693_"+(i+1), dList.get(i).getPrevsrnqty());
            builder.addFormDataPart("field5694_"+(i+1), dList.get(i).getQty());
            builder.addFormDataPart("field40908_"+(i+1), dList.get(i).getSaccode());
            builder.addFormDataPart("field40909_"+(i+1),dList.get(i).getTaxcode());
            // Tax code amount and amount go out as stored on the line. A value of "18" stays "18"
            // here, while the screen total shows "18.00".
            builder.addFormDataPart("field40910_"+(i+1),dList.get(i).getTaxcodeamount());
            builder.addFormDataPart("field5697_"+(i+1),dList.get(i).getAmount());
            builder.addFormDataPart("field47482_"+(i+1),"0");



            // Builds the row list sent as contentrows5799. For three lines contentrows goes ",", ",1,",
            // ",1,2,", ",1,2,3,". It starts and ends with a comma, like the comma-wrapped lists in
            // the fixed parts, and never includes row 0.
            contentrows = contentrows +(i+1)+",";
        }
        // Sent after the loop so it lists every row just added. For an empty dList it is only ","
        // and noofrows5799 is "0", leaving just the template row.
        builder.addFormDataPart("contentrows5799",contentrows);
        // Counts the line rows only. For three lines it is "3" although four rows, 0 to 3, were
        // added.
        builder.addFormDataPart("noofrows5799",String.valueOf(dList.size()));


        // The closing parts come after the line rows. Narration and remark are read from their
        // views here, at submit time.
        builder.addFormDataPart("field12716", "0.00")
                .addFormDataPart("field12669", "0.00")
                .addFormDataPart("field7715",  et_narration.getText().toString())
                .addFormDataPart("field19135", "1.00")
                .addFormDataPart("field15617", "1.00")
                .addFormDataPart("field42335", "Yes")
                .addFormDataPart("field42354", "0.00")
                .addFormDataPart("field32884", "0.00")
                .addFormDataPart("field50873", "0.00")
                .addFormDataPart("field7311", "Arjun Rao")
                .addFormDataPart("field7747", "0.00")
                .addFormDataPart("field30243", et_remark.getText().toString())
                .addFormDataPart("field47583", "")
                .addFormDataPart("field47584", "");

        // After build() no more parts can be added, so every part, including the per-line rows,
        // has to be added before this line.
        MultipartBody part = builder.build();
        // The same preferences file as the field set in onCreate, so the same URL, token and cloud
        // code are read.
        SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        // The base URL is whatever was stored under "Client_Server_URL", and
        // RetrofitClientInstance builds the client from it.
        String url = sharedPref.getString("Client_Server_URL", "");
        Api api = RetrofitClientInstance.getRetrofitInstance(url).create(Api.class);
        // The form id argument "454" pairs with the "formid" and "showformid" parts in the body.
        // The auth token and cloud code are passed as separate arguments from the same
        // preferences.
        Call<ResponseBody> call = api.saveFormDataDebug("454", sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""), part);
        // Indeterminate spinner shown for the length of the call. Both callbacks dismiss it.
        final KProgressHUD hud = KProgressHUD.create(ServiceBillQryWiseDetailsActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100);
        hud.show();
        hud.setProgress(90);
        // Asynchronous call. On Android, Retrofit delivers these callbacks on the main thread,
        // which is why they can show toasts and dialogs directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-2xx responses, which are told as a toast.
                // The code() == 200 check separates 200 from other 2xx codes.
                if (response.body() == null) {
                    // A missing body gets the same generic toast as a non-200 status, and the
                    // spinner is still dismissed below.
                    Toast.makeText(ServiceBillQryWiseDetailsActivity.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The body is read to its end and then discarded. Only the status code
                        // decides success, and a read error lands in the catch as a toast.
                        response.body().string();
                        if (response.code() == 200) {
                            // Success shows a dialog instead of a toast. The activity stays open
                            // until "Ok" is pressed.
                            new AlertDialog.Builder(ServiceBillQryWiseDetailsActivity.this)
                                    .setMessage("Record Save  successfully")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Closes the screen without setting a result, then
                                            // dismisses the dialog that belonged to it.
                                            finish();
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            Toast.makeText(ServiceBillQryWiseDetailsActivity.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The exception's text is shown as is, and the flow falls through to
                        // dismiss the spinner.
                        Toast.makeText(ServiceBillQryWiseDetailsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs on every path through onResponse, including a caught exception, so the
                // spinner never stays up after a response.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers requests that got no HTTP response. The throwable's message is shown, and
                // the spinner is dismissed as in onResponse.
                Toast.makeText(ServiceBillQryWiseDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // Base handling runs first. Inside the try, any exception from the steps below, such
            // as null data, a bad "pos" or JSON that does not decode, ends in a toast.
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 200 with RESULT_OK is applied, and other results are ignored. The
            // returned intent must carry the edited line as JSON under "json" and its index as a
            // string under "pos".
            if (requestCode == 200 && resultCode == RESULT_OK) {
                String jsonData = data.getStringExtra("json");
                WorkorderQtyDLIstModel qtyDLIstModel = JsonUtil.jsonToObject(jsonData, WorkorderQtyDLIstModel.class);
                String pos = data.getStringExtra("pos");
                // "pos" is parsed as a zero-based index, so "2" replaces the third line. An index
                // outside dList throws and is shown as a toast.
                dList.set(Integer.parseInt(pos), qtyDLIstModel);
                // Redraws only the replaced row. The total fields are not updated here, but
                // submitform recomputes them from dList before sending.
                dListAdapter.notifyItemChanged(Integer.parseInt(pos));
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
