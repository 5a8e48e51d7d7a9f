/*
 * Shows the payment summary rows for one of the user's units, chosen from a spinner. onCreate
 * decodes the UserModel passed as JSON in the intent, fills the spinner with unit names and
 * registers the activity as the selection listener. Each selection builds a code from the unit
 * name and calls getPaymentSummary. getPaymentSummary fetches the list with the token and cloud
 * code stored at login and shows it in the RecyclerView, with lastCall letting only the newest
 * request change what is shown.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.PaymentSummaryAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.PaymentSummaeyModel;
import com.brilerio.android.nativepartnerapp.model.UnitsModel;
import com.brilerio.android.nativepartnerapp.model.UserModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSummaryActivty extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private RecyclerView recyclerView;
    private SharedPreferences sharedPref;
    private FloatingActionButton fab_request;
    private Toolbar toolbar;
    private UserModel userModel;

    private ShimmerFrameLayout mShimmerViewContainer;
    /** The request for the unit selected last; replies to earlier ones are dropped. */
    private Call<List<PaymentSummaeyModel>> lastCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_summary);

        // The intent must carry UserModel JSON, and the units list read from it below is iterated
        // directly.
        userModel = JsonUtil.jsonToObject(getIntent().getStringExtra("UserModel"), UserModel.class);

        toolbar = findViewById(R.id.toolbar);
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
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Payment Summery");
        // The logo URL is the one the OTP screen saved after login, and the bundled logo is used
        // on error.
        String imgUrl = sharedPref.getString("clientImageUrl", "");
        ImageView iv_logo = findViewById(R.id.iv_logo);
        Picasso.with(this).load(imgUrl).error(R.drawable.logo_c).into(iv_logo);

        recyclerView = findViewById(R.id.recyclerView);

        fab_request = findViewById(R.id.fab_request);

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        List<UnitsModel> spinnerArray =  userModel.getUnits();
        List<String> units =  new ArrayList<String>();

        // Spinner positions follow the order of getUnits, one name per unit.
        for (UnitsModel unitsModel : spinnerArray){
            units.add(unitsModel.getUnit());
        }

        Spinner spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter makes the Spinner report its first selection, so the first unit's
        // summary loads without a tap.
        spinner.setAdapter(adapter);

    }

    /**
     * payment summary
     **/
    private void getPaymentSummary(String code){

        SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        // Server URL, token and cloud code all come from the preferences that the OTP screen
        // wrote.
        Call<List<PaymentSummaeyModel>> call = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", "")).create(Api.class).getPaymentSummaryList(code, sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""));

        // Each new request replaces the recorded one, so after selecting A and then B, only B's
        // reply can change the list, even if A's arrives later.
        lastCall = call;
        call.enqueue(new Callback<List<PaymentSummaeyModel>>() {
            @Override
            public void onResponse(Call<List<PaymentSummaeyModel>> call, Response<List<PaymentSummaeyModel>> response) {

                // With no body, or for a unit no longer selected, the list shown stays on screen.
                if (response.body() != null && call == lastCall) {

                    try {
                        List <PaymentSummaeyModel> paymentSummaeyList = response.body();

                        // Each accepted reply gets a new adapter and layout manager, which replace
                        // the previous rows entirely.
                        PaymentSummaryAdapter paymentSummaryAdapter = new PaymentSummaryAdapter(PaymentSummaryActivty.this, paymentSummaeyList);
                        recyclerView.setAdapter(paymentSummaryAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PaymentSummaryActivty.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);

                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(PaymentSummaryActivty.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
                // The placeholder is hidden after every reply, including stale replies and ones
                // without a body.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<PaymentSummaeyModel>> call, Throwable t) {
                // A failure keeps the last list on screen and shows only a generic message.
                Toast.makeText(PaymentSummaryActivty.this, "something went wrong", Toast.LENGTH_SHORT).show();
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A fixed prefix is put before the unit name at that position, so unit "A-101" becomes
        // "$customercode@j@A-101".
        String code = "$customercode@j@" + parent.getItemAtPosition(position).toString();
        getPaymentSummary(code);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
