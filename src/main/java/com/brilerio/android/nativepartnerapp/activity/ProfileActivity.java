/*
 * Shows a customer's profile. The user arrives as JSON in the launching intent, the photo is
 * loaded from a URL built from stored preferences, and each of the user's units gets its own
 * outstanding-balance request. Every balance response, success or failure, then starts a
 * customer-details request that fills the contact fields, so N units lead to N balance calls and N
 * detail calls. Each successful balance response appends a row to a list that all the callbacks
 * share and adds to running totals, which are shown again each time. A separate user-info request
 * replaces userModel and unitNames with the server's copy, but by then the balance loop has
 * already read the old list.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.UnitDetailsAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.OutstandingBalanceModel;
import com.brilerio.android.nativepartnerapp.model.UnitsModel;
import com.brilerio.android.nativepartnerapp.model.UserModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Value fields, filled from the balance totals and from the first customer-details row.
     */
    private TextView tv_total,tv_outstanding,tv_balance, tv_adreess_one
            , tv_email_id , tv_mobile, tv_project,tv_user_id;
    /**
     * Labels for the three totals, which inIt sets in the bold typeface.
     */
    private TextView tvtotal,tvoutstanding,tvbalance;
    /**
     * One name per unit, in the order the user's units are listed. It is null until a user is
     * parsed from the intent or returned by getUserInfo.
     */
    private ArrayList<String> unitNames;
    /**
     * Running sums over every successful balance response. The shown code only ever adds to them,
     * so they cover every unit answered so far in this activity.
     */
    private double total = 0;
    private double outStanding = 0;
    private double balance  =0;
    /**
     * Formats the sums in the en-IN currency style before they are shown.
     */
    private NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
    /**
     * Set from the intent extra in inIt and possibly replaced later by getUserInfo.
     * getCustomerInfo reads whichever copy is current when it runs.
     */
    private UserModel userModel;
    private SharedPreferences sharedPref;
    private ArrayAdapter<String> adapter;
    /**
     * A RecyclerView despite its name. Each successful balance response gives it a new adapter and
     * layout manager.
     */
    private RecyclerView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The "customerpp" preferences supply the server URL, auth token, cloudCode and mobile
        // used for every request and for the photo URL. A missing key reads as an empty string.
        sharedPref = getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        // Must run before the unitNames check below, because inIt is what fills unitNames and
        // userModel.
        inIt();
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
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
        // unitNames is only filled by inIt when the intent carried a parsable user. Without
        // units, no balance requests are made, and contact details are not loaded either.
        if(unitNames!= null && !unitNames.isEmpty()){
            getOutStandingBalance();
        }
        // Runs whether or not units were found. Its response changes userModel and unitNames only
        // after getOutStandingBalance has already sent its requests.
        getUserInfo();
    }
    /**
     * Binds views and typefaces, loads the profile photo, and parses the user passed in the intent
     * extra "userModelInfo" to fill unitNames.
     */
    private void inIt() {
        Intent intent = getIntent();
        String model = intent.getStringExtra("userModelInfo");
        listView = findViewById(R.id.listView);
        tvtotal = findViewById(R.id.tvtotal);
        tvoutstanding = findViewById(R.id.tvoutstanding);
        tvbalance = findViewById(R.id.tvbalance);

        tv_total = findViewById(R.id.tv_total);
        tv_outstanding = findViewById(R.id.tv_outstanding);
        tv_balance = findViewById(R.id.tv_balance);


        tv_adreess_one = findViewById(R.id.tv_adreess_one);
        tv_user_id = findViewById(R.id.tv_user_id);
        tv_email_id = findViewById(R.id.tv_email_id);
        tv_project = findViewById(R.id.tv_project);
        tv_mobile = findViewById(R.id.tv_mobile);

        Typeface typeface = Typeface.createFromAsset(
                getAssets(), "titillium-web.bold.ttf");
        TextView textView = findViewById(R.id.tv_user_name);
        textView.setTypeface(typeface);
        tvtotal.setTypeface(typeface);
        tvoutstanding.setTypeface(typeface);
        tvbalance.setTypeface(typeface);

        typeface = Typeface.createFromAsset(
                getAssets(), "Titillium-Regular.otf");
        tv_total.setTypeface(typeface);
        tv_outstanding.setTypeface(typeface);
        tv_balance.setTypeface(typeface);
        tv_adreess_one.setTypeface(typeface);
        tv_user_id.setTypeface(typeface);
        tv_email_id.setTypeface(typeface);
        tv_project.setTypeface(typeface);
        tv_mobile.setTypeface(typeface);

                CircleImageView circleImageView = findViewById(R.id.ic_profile);
        // The photo path joins the server URL, cloudCode and mobile from preferences. Any missing
        // key adds nothing to the string rather than failing.
        String  myUri =  sharedPref.getString("Client_Server_URL", "") + "images/profileimages/profileimages"
                + sharedPref.getString("cloudCode","")
                + "/mobileuser" + sharedPref.getString("mobile","") + ".gif";
        // If the image cannot be loaded, Picasso shows the logo_c drawable instead.
        Picasso.with(this)
                .load(myUri)
                .error(R.drawable.logo_c)
                .into(circleImageView);
        userModel = JsonUtil.jsonToObject(model,UserModel.class);
       // When the user could not be parsed, unitNames stays null and the header name keeps its
       // layout text.
       if(userModel!=null){
           List<UnitsModel> unitsModelList = userModel.getUnits();
           unitNames = new ArrayList<>();
           // Copies only each unit's name; the rest of each unit is used only through the balance
           // requests.
           for (UnitsModel unitsModel : unitsModelList){
               unitNames.add(unitsModel.getUnit());
           }
           // This is the same header view that received the bold typeface above.
           TextView tvHeader = findViewById(R.id.tv_user_name);
           tvHeader.setText(userModel.getFullusername());
       }
    }

           /**
            * Fetches the user again and replaces userModel and unitNames with the server's copy.
            * The dialog is dismissed on both success and failure.
            */
           private void getUserInfo() {
               // Each request builds its own Retrofit client from the stored host instead of
               // sharing one.
               final SharedPreferences sharedPref = getSharedPreferences("customerpp", Context.MODE_PRIVATE);
               String host = sharedPref.getString("Client_Server_URL", "");
               Api client = RetrofitClientInstance.getRetrofitInstance(host).create(Api.class);
               final String authToken = sharedPref.getString("auth_token", "");
               final String cloudCode = sharedPref.getString("cloudCode", "");
               final String mobileNo = "";
               Call<UserModel> call = client.getUserInfo(authToken, cloudCode, mobileNo);
               final KProgressHUD progressDialog = KProgressHUD.create(this)
                       .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                       .setLabel("Please wait")
                       .setMaxProgress(100)
                       .show();
               progressDialog.setProgress(90);
               call.enqueue(new Callback<UserModel>() {
                   @Override
                   public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                       // Retrofit gives a null body for unsuccessful HTTP responses, so in that
                       // case the intent's user and its unit list stay in place.
                       if(response.body() !=null){
                            userModel = response.body();
                           List<UnitsModel> unitsModelList = userModel.getUnits();
                           unitNames = new ArrayList<>();

                           for(UnitsModel unitsModel : unitsModelList){
                               unitNames.add(unitsModel.getUnit());
                           }
                       }
                       progressDialog.dismiss();
                   }

                   @Override
                   public void onFailure(Call<UserModel> call, Throwable t) {
                       Toast.makeText(ProfileActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                       progressDialog.dismiss();
                   }
               });

           }
           /**
            * Sends one balance request per unit, each with its own progress dialog. Because the
            * calls are enqueued, responses can arrive in any order, so rows are appended in
            * arrival order rather than unit order. For example, with units A and B, if B answers
            * first, B is the first row.
            */
           private void getOutStandingBalance(){
               // Shared by every callback in this loop. Each success appends to it, and the
               // adapter is rebuilt over the whole list so far.
               final List<OutstandingBalanceModel> outstandingBalanceModelList = new ArrayList<>();
               // unitNames is read here, before getUserInfo's response can replace it.
               for(int i=0 ; i < unitNames.size(); i++) {
                   final SharedPreferences sharedPref = getSharedPreferences("customerpp", Context.MODE_PRIVATE);
                   String host = sharedPref.getString("Client_Server_URL", "");
                   Api client = RetrofitClientInstance.getRetrofitInstance(host).create(Api.class);
                   final String authToken = sharedPref.getString("auth_token", "");
                   final String cloudCode = sharedPref.getString("cloudCode", "");
                   // Each request is keyed by the user's username and one unit name, which its
                   // callback also shows.
                   final String username = userModel.getUsername();
                   final String unitName = unitNames.get(i);
                   Call<List<OutstandingBalanceModel>> call = client.getOutstandingBalance(authToken, cloudCode, username, unitName);
                   final KProgressHUD progressDialog = KProgressHUD.create(this)
                           .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                           .setLabel("Please wait")
                           .setMaxProgress(100)
                           .show();
                   progressDialog.setProgress(90);
                   call.enqueue(new Callback<List<OutstandingBalanceModel>>() {
                       @Override
                       public void onResponse(Call<List<OutstandingBalanceModel>> call, Response<List<OutstandingBalanceModel>> response) {
                           if (response.body() != null && !response.body().isEmpty()) {
                               OutstandingBalanceModel model = new OutstandingBalanceModel();
                               // Only the first row of each response is read; a unit with no row
                               // is left out.
                               model.setDueamt(response.body().get(0).getDueamt());
                               model.setAmtreceived(response.body().get(0).getAmtreceived());
                               model.setDuegstamt(response.body().get(0).getDuegstamt());
                               model.setGstamtreceived(response.body().get(0).getGstamtreceived());
                               model.setCarpet_area(response.body().get(0).getCarpet_area());
                               model.setSale_area(response.body().get(0).getSale_area());
                               model.setUnit_type(response.body().get(0).getUnit_type());
                               model.setUnit_name(unitName);
                               outstandingBalanceModelList.add(model);
                               // For example, dueamt "50000" and amtreceived "20000" add 50000 to
                               // total, 20000 to outStanding and 30000 to balance.
                               // Amounts may carry decimals, and empty text counts as 0.
                               total = total + amount(response.body().get(0).getDueamt());
                               outStanding = outStanding + amount(response.body().get(0).getAmtreceived());
                               balance = balance + amount(response.body().get(0).getDueamt()) - amount(response.body().get(0).getAmtreceived());
                               // The totals are rewritten after each response. For example, with
                               // rows 50000/20000 and then 10000/10000, the totals go from 50000,
                               // 20000 and 30000 to 60000, 30000 and 30000.
                               tv_total.setText(formatter.format(total));
                                tv_outstanding.setText(formatter.format(outStanding));
                                tv_balance.setText(formatter.format(balance));
                                // A fresh adapter is made over the growing list each time, rather
                                // than notifying an existing one.
                                UnitDetailsAdapter adapter = new UnitDetailsAdapter(ProfileActivity.this, outstandingBalanceModelList);
                                listView.setAdapter(adapter);
                               LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProfileActivity.this);
                               linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                               listView.setLayoutManager(linearLayoutManager);
                            }
                           // Called once for every unit's response, including units with no row,
                           // so the same contact fields are fetched and written once per unit.
                           getCustomerInfo();
                           progressDialog.dismiss();
                       }

                       @Override
                       public void onFailure(Call<List<OutstandingBalanceModel>> call, Throwable t) {
                           // The failure message is shown, and contact details are still
                           // requested.
                           Toast.makeText(ProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                           getCustomerInfo();
                           progressDialog.dismiss();
                       }
                   });
               }

           }

           /**
            * Fetches contact details for the current user and shows the first row's address,
            * member code, email, project name and mobile.
            */
           private  void getCustomerInfo(){
               final SharedPreferences sharedPref = getSharedPreferences("customerpp", Context.MODE_PRIVATE);
               String host = sharedPref.getString("Client_Server_URL", "");
               Api client = RetrofitClientInstance.getRetrofitInstance(host).create(Api.class);
               final String authToken = sharedPref.getString("auth_token", "");
               final String cloudCode = sharedPref.getString("cloudCode", "");
               // Despite its name, this holds the username from userModel, which may already be
               // the server's copy from getUserInfo.
               final String mobile = userModel.getUsername();
               Call<List<OutstandingBalanceModel>> call = client.getCustomerDetails(authToken, cloudCode, mobile);
               final KProgressHUD progressDialog = KProgressHUD.create(this)
                       .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                       .setLabel("Please wait")
                       .setMaxProgress(100)
                       .show();
               progressDialog.setProgress(90);
               call.enqueue(new Callback<List<OutstandingBalanceModel>>() {
                   @Override
                   public void onResponse(Call<List<OutstandingBalanceModel>> call, Response<List<OutstandingBalanceModel>> response) {
                       if (response.body() != null && !response.body().isEmpty()) {
                           List<OutstandingBalanceModel> list = response.body();
                           // Only the first row is shown; an empty list leaves the fields as they are.
                           tv_adreess_one.setText(list.get(0).getAddress());
                           tv_user_id.setText(list.get(0).getMembercode());
                           tv_email_id.setText(list.get(0).getEmail());
                           tv_project.setText(list.get(0).getProjectname());
                           tv_mobile.setText(list.get(0).getMobile());

                       }
                       progressDialog.dismiss();
                   }

                   @Override
                   public void onFailure(Call<List<OutstandingBalanceModel>> call, Throwable t) {
                       Toast.makeText(ProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                       progressDialog.dismiss();
                   }
               });

           }

           /** An amount as the server writes it, with empty text counted as 0. */
           private static double amount(String text) {
               // Text that Double.parseDouble rejects throws NumberFormatException to the caller.
               // Null counts as 0, the same as empty text.
               return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
           }

}
