/*
 * Shows one work order, lets the user type an advance amount, a percentage and a narration, and
 * posts the whole voucher form to the server. onCreate decodes the work order JSON from the intent
 * into qtyWiseModel and copies its values into mostly read-only inputs. The submit button disables
 * itself and calls saveAdvanceContractor. That method builds a multipart body from fixed values,
 * the work order number, the current date and the current field text. It sends the body through
 * the Api interface built from the stored server URL, auth token and cloud code, and reports the
 * outcome in a dialog or toast; both Retrofit callbacks re-enable the button.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.app.AlertDialog;
import android.content.Context;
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

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.Constants;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for recording an advance payment against one work order. The work order arrives as JSON
 * in the intent, and the form is posted as multipart data to saveFormData under
 * form id "513".
 */
public class AdvancecontractorPaymentDetailsActivity extends AppCompatActivity {
    /**
     * Parsed once in onCreate and read again in saveAdvanceContractor for the work order number
     * and date. Both methods assume it is non-null.
     */
    private WorkOrderQtyWiseModel qtyWiseModel;

    private Toolbar toolbar;
    /**
     * Inputs shared by the two methods: onCreate fills and locks most of them, and
     * saveAdvanceContractor reads their text at submit time.
     */
    private EditText actv_s_project_name, et_name_company,et_narration,  actv_project_name;
    private EditText et_balance_amount_payable, et_advance_payment, et_work_order_amount,et_advance_percentage;


    /**
     * Opened in onCreate; saveAdvanceContractor reads the user name from it for two form parts.
     */
    private SharedPreferences sharedPref;

    /**
     * Android creates activities through this public no-argument constructor, so setup belongs in
     * onCreate rather than here.
     */
    public AdvancecontractorPaymentDetailsActivity() {

    }

    /**
     * Order matters here: the layout must be set before any findViewById, and qtyWiseModel must be
     * parsed before the views are filled from it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_contractor_payment_details);
        // The "customerpp" preferences file also holds the server URL, auth token, cloud code and
        // user name read in saveAdvanceContractor.
        sharedPref = getSharedPreferences("customerpp", Context.MODE_PRIVATE);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setTitleTextColor(Color.WHITE);
        // Installs the toolbar as the action bar, so the check below finds one and can show the up
        // arrow with an empty title.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");

        }


        // The toolbar's up arrow follows the same path as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }

        });
        Intent intent = getIntent();
        intent.getStringExtra("projectName");
        // The caller must put a WorkOrderQtyWiseModel serialized as JSON under this key.
        // qtyWiseModel is dereferenced below without a null check.
        String model = intent.getStringExtra("ComparisonQtyWiseModel");
        qtyWiseModel = JsonUtil.jsonToObject(model,   WorkOrderQtyWiseModel.class);

        // statename is a local view: it shows the state name, but unlike the other fields its text
        // is never read back when the form is posted.
        TextView statename = findViewById(R.id.et_statename);
        et_name_company = findViewById(R.id.et_name_company);
        et_narration   = findViewById(R.id.et_narration);
        actv_s_project_name   = findViewById(R.id.actv_s_project_name);
        actv_project_name   = findViewById(R.id.actv_project_name);
        et_advance_percentage   = findViewById(R.id.et_advance_percentage);
        et_advance_payment   = findViewById(R.id.et_advance_payment);
        et_work_order_amount   = findViewById(R.id.et_work_order_amount);
        // Disabled fields are display-only, but their current text is still read and posted in
        // saveAdvanceContractor.
        et_work_order_amount.setEnabled(false);
        et_balance_amount_payable   = findViewById(R.id.et_balance_amount_payable);
        et_balance_amount_payable.setEnabled(false);

        EditText et_voucher_no  = findViewById(R.id.et_voucher_no);
        et_voucher_no.setEnabled(false);

        // The heading is set on the layout's own title view, because the toolbar title is blanked
        // above.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("Advance Contractor Payment");
        // Balance and total work order amount come straight from the model as strings. No
        // arithmetic is done on them, and saveAdvanceContractor posts this text back unchanged.
        et_balance_amount_payable.setText(qtyWiseModel.getBalamt());
        et_work_order_amount.setText(qtyWiseModel.getTotalworkorderamount());
        et_name_company.setText(qtyWiseModel.getNameofcompany());
        et_name_company.setEnabled(false);

        actv_s_project_name.setText(qtyWiseModel.getSubproject());
        actv_s_project_name.setEnabled(false);

        actv_project_name.setText(qtyWiseModel.getProjectname());
        actv_project_name.setEnabled(false);


        statename.setText(qtyWiseModel.getStatename());


        // The button waits while a request is pending, so one tap posts one voucher.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);

                saveAdvanceContractor();
            }
        });

    }
    /**
     * Runs on the main thread from the submit button and returns once the request is queued. Each
     * part is a name and value string, added in this order. Apart from the current date, the
     * stored user name, the form text and values from qtyWiseModel, every part is a fixed literal.
     * The typed amount is not checked, so an empty advance is posted as an empty string in every
     * part that uses it.
     */
    public void saveAdvanceContractor() {
        // Uses the device's default locale and time zone: day/month/year, a 12-hour clock and an
        // AM/PM marker. It is posted as field6898.
        String currentDate = new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date());
        // The typed advance is the voucher's amount wherever the form carries one.
        String advance = et_advance_payment.getText().toString();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("matchingFields", "");
        // Keep this form id in step with the "513" passed as the first argument of
        // saveFormData below.
        builder.addFormDataPart("formid", "513");
        builder.addFormDataPart("showformid", "513");
        builder.addFormDataPart("reportid", "");
        builder.addFormDataPart("historyid", "0");
        builder.addFormDataPart("gfileids", "");
        builder.addFormDataPart("permission", "superuser");
        builder.addFormDataPart("firststate", "Draft/347");
        // A missing stored user name is posted as an empty string rather than stopping the
        // request.
        builder.addFormDataPart("username", sharedPref.getString("userName", ""));
        builder.addFormDataPart("companysubheading", "Strategic ERP for Construction Co.");
        builder.addFormDataPart("userid", "");
        builder.addFormDataPart("fieldValue", "");
        builder.addFormDataPart("idselected", "0");
        builder.addFormDataPart("idhidden", "0");
        builder.addFormDataPart("savelisthidden", "");
        builder.addFormDataPart("changevalues", "");
        builder.addFormDataPart("nameofcompany", "");
        builder.addFormDataPart("dcomboeditid", "0");
        builder.addFormDataPart("dcombomasterid", "0");
        builder.addFormDataPart("reportidpending", "0");
        builder.addFormDataPart("formidpending", "0");
        builder.addFormDataPart("reportvalues", "");
        builder.addFormDataPart("showmobile", "true");
        builder.addFormDataPart("showEmail", "false");
        builder.addFormDataPart("files", "(binary)");
        builder.addFormDataPart("stateidpending", "0");
        builder.addFormDataPart("fieldid", "0");
        builder.addFormDataPart("field40951", "Contractor Voucher");
        builder.addFormDataPart("field12975", "");
        builder.addFormDataPart("field33585", "");
        builder.addFormDataPart("field26310", "Contractor");
        builder.addFormDataPart("field29960", "AETP");
        builder.addFormDataPart("field27489", "");
        // The work order number is posted under three field ids, here and twice below, and all
        // three read the same getter.
        builder.addFormDataPart("field9113", qtyWiseModel.getWorkorderno());
        builder.addFormDataPart("field6902", "TC");
        builder.addFormDataPart("field21952", "CO");
        builder.addFormDataPart("field12525", "0");
        builder.addFormDataPart("field11419", "No");
        builder.addFormDataPart("field26317", "");
        builder.addFormDataPart("field12581", "");
        builder.addFormDataPart("field12582", "0.00");
        builder.addFormDataPart("field12583", "0");
        builder.addFormDataPart("field12584", "");
        builder.addFormDataPart("field12587", "");
        builder.addFormDataPart("field12588", " 0.00");
        builder.addFormDataPart("field12589", "0");
        builder.addFormDataPart("field38609", "");
        builder.addFormDataPart("field38610", " 0.0");
        builder.addFormDataPart("field38636", "0");
        builder.addFormDataPart("field37526", "");
        builder.addFormDataPart("field37527", "0.0");
        builder.addFormDataPart("field37528", "0");
        builder.addFormDataPart("field12590", "0.00");
        builder.addFormDataPart("field32772", "0");
        builder.addFormDataPart("field32774", "0.00");
        builder.addFormDataPart("field38637", "0");
        builder.addFormDataPart("field37529", "0");
        builder.addFormDataPart("field33581", "0.0");
        builder.addFormDataPart("field38638", "0.0");
        builder.addFormDataPart("field37530", " 0.0");
        builder.addFormDataPart("field40948", "");
        builder.addFormDataPart("field40949", "");
        builder.addFormDataPart("field40950", "0");
        builder.addFormDataPart("field6918", "");
        builder.addFormDataPart("field12592", "0.0");
        builder.addFormDataPart("field12977", "0.00");
        builder.addFormDataPart("field6919", "0.0");
        builder.addFormDataPart("field6920", "");
        builder.addFormDataPart("field12593", " 0.0");
        builder.addFormDataPart("field12978", "0.00");
        builder.addFormDataPart("field6921", " 0.0");
        builder.addFormDataPart("field7307", "0");
        builder.addFormDataPart("field8220", "0.00");
        builder.addFormDataPart("field7309", "TDS On CONTRACTOR/SUB-CONTRACTOR");
        builder.addFormDataPart("field32086", " 0.0");
        builder.addFormDataPart("field32087", "0.00");
        builder.addFormDataPart("field32088", "0.00");
        builder.addFormDataPart("field32089", "0.00");
        builder.addFormDataPart("field28857", " 0");
        builder.addFormDataPart("field28856", "INPUT Service Tax On (AETP)");
        builder.addFormDataPart("field38639", "Input KKC A/c (An Engineering Test");
        builder.addFormDataPart("field37531", "SBC A/c (An Engineering Test");
        builder.addFormDataPart("field32776", " Reverse Charge Service Tax Payable For (AETP)");
        builder.addFormDataPart("field38654", "SBC Receivable - Reverse Charge Account (AETP)");
        builder.addFormDataPart("field38655", "KKC Receivable - Reverse Charge Account (AETP)");
        builder.addFormDataPart("field32777", " Service Tax Receivable - Reverse Charge Account (AETP)");
        builder.addFormDataPart("field38640", " KKC Payables (An Engineering Test)");
        builder.addFormDataPart("field37532", "SBC Payables (An Engineering Test)");
        builder.addFormDataPart("field32090", "");
        // Built by concatenation. With work order number W, date D and advance 5000 it reads
        // "order no: W Date: D TDS: 0.00Service Tax Amount: 0.00 WCT: 0.00 Net Advanced
        // Payment:5000", with no space after that last colon.
        builder.addFormDataPart("field9083", "order no: " + qtyWiseModel.getWorkorderno() + " Date: " + qtyWiseModel.getDate() + " TDS: 0.00Service Tax Amount: 0.00 WCT: 0.00 Net Advanced Payment:" + advance);
        builder.addFormDataPart("field30757", "ISI Supplier & contractor");
        builder.addFormDataPart("field6897", "Auto");
        builder.addFormDataPart("field6898", currentDate);
        // From here the values are taken from the read-only fields filled in onCreate, plus the
        // work order number from qtyWiseModel.
        builder.addFormDataPart("field6901", et_name_company.getText().toString());
        builder.addFormDataPart("field31943", "LTD COMPANY");
        builder.addFormDataPart("field15578", actv_project_name.getText().toString());
        builder.addFormDataPart("field19754", actv_s_project_name.getText().toString());
        builder.addFormDataPart("field41685", "");
        builder.addFormDataPart("field26311", "");
        builder.addFormDataPart("field26318", "");
        builder.addFormDataPart("field34126", "");
        builder.addFormDataPart("field26313", "0.00");
        builder.addFormDataPart("field26312", "");
        // field26314, field12974 and field6933 all take the advance string, and field6903 re-reads
        // the same input, so all four carry the same value at submit time.
        builder.addFormDataPart("field26314", advance);
        builder.addFormDataPart("field6899", sharedPref.getString("userName", ""));
        builder.addFormDataPart("field42388", "Mobilisation Advance");
        builder.addFormDataPart("field6932", "Area");
        builder.addFormDataPart("field6900", "");
        builder.addFormDataPart("field6914", qtyWiseModel.getWorkorderno());
        builder.addFormDataPart("field30934", et_work_order_amount.getText().toString());
        builder.addFormDataPart("field33845", et_balance_amount_payable .getText().toString());
        builder.addFormDataPart("field8221", "");
        builder.addFormDataPart("field19755", "FGTRD4576K");
        builder.addFormDataPart("field27488", "2485659856V");
        builder.addFormDataPart("field12744", qtyWiseModel.getWorkorderno());
        builder.addFormDataPart("field7310", "CONTRACTOR / SUB - CONTRACTOR");
        builder.addFormDataPart("field12594", "PVT LTD");
        builder.addFormDataPart("field30982", et_advance_percentage.getText().toString());
        builder.addFormDataPart("field6903",  et_advance_payment.getText().toString());
        builder.addFormDataPart("field12585", "0.00");
        builder.addFormDataPart("field12586", "0");
        builder.addFormDataPart("field12973", "0.00");
        builder.addFormDataPart("field12974", advance);
        builder.addFormDataPart("field44897", "");
        builder.addFormDataPart("field8212", "0.00");
        builder.addFormDataPart("field13019", "0.00");
        builder.addFormDataPart("field12591", "0.0");
        builder.addFormDataPart("field12976", "0.00");
        builder.addFormDataPart("field6917", "0.0");
        builder.addFormDataPart("field7308", "0");
        // The same advance text is turned into words by Constants.amountInWords. How an empty or
        // non-numeric entry comes out depends on that method.
        builder.addFormDataPart("field9034", Constants.amountInWords(advance));
        builder.addFormDataPart("field6905", et_narration.getText().toString());
        builder.addFormDataPart("field31654", "");
        builder.addFormDataPart("field19756", "1.00");
        builder.addFormDataPart("field19141", "1.00");
        builder.addFormDataPart("field32874", "0.00");
        builder.addFormDataPart("field26309", "1.00");
        builder.addFormDataPart("field6933", advance);
        builder.addFormDataPart("statefield", "");

        // build() fixes the parts; nothing goes over the network until enqueue below.
        MultipartBody requestBody = builder.build();
        // Reads the same preferences file as sharedPref. Each missing key falls back to an empty
        // string instead of failing at this point.
        SharedPreferences sharedPreferences = getSharedPreferences("customerpp", MODE_PRIVATE);
        // The Retrofit instance targets the stored server URL. It gets the form id, auth token and
        // cloud code, in the order that saveFormData in Api declares its parameters.
        Call<ResponseBody> call = RetrofitClientInstance.getRetrofitInstance(sharedPreferences.getString("Client_Server_URL", "")).create(Api.class).saveFormData("513",
                sharedPreferences.getString("auth_token", ""),
                sharedPreferences.getString("cloudCode", ""), requestBody);

        // The spinner appears before the call is queued and is dismissed in both callbacks, so it
        // stays up for the whole request.
        KProgressHUD hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Please wait").setMaxProgress(100).show();
        hud.setProgress(90);

        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // or onFailure back on the main thread, so the callbacks can touch views and show toasts
        // directly.
        call.enqueue(new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Re-enabled first, so the user can submit again whatever the outcome below.
                findViewById(R.id.btnSubmit).setEnabled(true);
                // Retrofit sets body() only for 2xx responses. Error statuses are told as a toast.
                if(response.body() == null) {
                    Toast.makeText(AdvancecontractorPaymentDetailsActivity.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                } else {
                    try {

                        // Reads the body in full and discards the text. An I/O error while reading
                        // lands in the catch below and is shown as a toast.
                        response.body().string();
                        // Inside the non-null body branch, only an exact 200 counts as saved.
                        // Another 2xx code such as 201 falls through to the toast instead.
                        if( response.code() == 200){

                            new AlertDialog.Builder(AdvancecontractorPaymentDetailsActivity.this).
                                    setMessage("Record Save  successfully").
                                    setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Closes this screen and returns to the caller without
                                            // setting a result.
                                            finish();
                                            dialog.dismiss();
                                        }
                                    }).create().show();


                        }else{
                            Toast.makeText(AdvancecontractorPaymentDetailsActivity.this, "Some thing wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                        Toast.makeText(AdvancecontractorPaymentDetailsActivity.this,e.toString() , Toast.LENGTH_SHORT).show();
                    }
                }
                // Placed after all the branches, so every onResponse path, including the catch,
                // removes the spinner.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                findViewById(R.id.btnSubmit).setEnabled(true);
                Toast.makeText(AdvancecontractorPaymentDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }
}
