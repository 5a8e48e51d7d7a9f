/*
 * Lists service details for one of the signed-in user's units, chosen from a spinner. onCreate
 * reads the user model from the intent, sets up the toolbar and client logo, and fills the spinner
 * with the model's unit names. Each selection then fetches that unit's services over Retrofit and
 * shows them in the RecyclerView. The lastCall field ties replies to the current selection so a
 * slow reply for an earlier unit cannot overwrite a newer one. A shimmer placeholder runs from
 * onResume until a reply or failure hides it, and the floating button opens the request form for
 * the same user.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.Context;
import android.content.Intent;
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
import com.brilerio.android.nativepartnerapp.adapter.ServiceDetailAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.ServiceModel;
import com.brilerio.android.nativepartnerapp.model.UnitsModel;
import com.brilerio.android.nativepartnerapp.model.UserModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ServiceDetailsListActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

 private SharedPreferences sharedPref;
 /**
  * Parsed from the UserModel extra; it supplies the spinner's units and the username for each
  * request, and is serialised again for the request form.
  */
 private UserModel userModel;
 private FloatingActionButton fab_request;
 private RecyclerView recyclerView;
 private com.facebook.shimmer.ShimmerFrameLayout mShimmerViewContainer;
 private Toolbar toolbar;
 /** The request for the unit selected last; replies to earlier ones are dropped. */
 private Call<List<ServiceModel>> lastCall;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_service_details_list);


  String userStr = getIntent().getStringExtra("UserModel");
  userModel = JsonUtil.jsonToObject(userStr, UserModel.class);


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
   public void onClick(View v) {
    onBackPressed();
   }
  });


  // The customerpp preferences hold the client logo URL used here and, in getServiceDetails, the
  // server URL, token and cloud code.
  sharedPref = getSharedPreferences("customerpp", Context.MODE_PRIVATE);

  TextView tvTitle = findViewById(R.id.tv_title);

  tvTitle.setText("Service Details");

  String image = sharedPref.getString("clientImageUrl", "");
  ImageView iv_logo = findViewById(R.id.iv_logo);
  // logo_c is shown when the stored client image cannot be loaded, or when none is stored.
  if (image.isEmpty()) {
   iv_logo.setImageResource(R.drawable.logo_c);
  } else {
   Picasso.with(this).load(image).error(R.drawable.logo_c).into(iv_logo);
  }

  recyclerView = findViewById(R.id.recyclerView);

  fab_request = findViewById(R.id.fab_request);

  mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

  // The units list must be non-null, since the loop below fails on null; an empty list gives an
  // empty spinner, so no item is ever selected and no request is sent.
  List<UnitsModel> unitsArr = userModel.getUnits();

  List<String> unitList = new ArrayList<>();

  for (UnitsModel u : unitsArr) {
   unitList.add(u.getUnit());
  }

  //get the spinner from the xml.
  Spinner dropdown = findViewById(R.id.spinner);
  dropdown.setOnItemSelectedListener(this);

  //create an adapter to describe how the items are displayed, adapters are used in several places in android.
  //There are multiple variations of this, but this is the basic variant.
  ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitList);
  //set the spinners adapter to the previously created one.
  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  // Setting a non-empty adapter makes the spinner select position 0 and call onItemSelected once
  // laid out, so the first unit's services load without any user action.
  dropdown.setAdapter(adapter);


  fab_request.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {

    Intent i = new Intent(ServiceDetailsListActivity.this, CreateServiceRequestActivity.class);
    i.putExtra("UserModel", JsonUtil.objectToJson(userModel));
    startActivity(i);

   }
  });

 }

 /**
  * The spinner's display text, a UnitsModel getUnit value, is exactly what gets sent as the unit
  * parameter.
  */
 @Override
 public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

  String selectedItem = adapterView.getItemAtPosition(i).toString();

  getServiceDetails(selectedItem);

 }

 @Override
 public void onNothingSelected(AdapterView<?> adapterView) {

 }


 /**
  * Builds a fresh Retrofit client from stored settings on every selection; missing settings become
  * empty strings rather than nulls.
  */
 private void getServiceDetails(String selectedItem) {

  SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
  Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", ""));
  Api api = retrofit.create(Api.class);
  Call<List<ServiceModel>> call = api.getServiceDetails(sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""), userModel.getUsername(), selectedItem);

  // Recorded before enqueue so that, when replies arrive out of order, only the call for the
  // latest selection passes the check in onResponse: selecting unit A then B sets lastCall to B,
  // and A's late reply is ignored.
  lastCall = call;
  call.enqueue(new Callback<List<ServiceModel>>() {
   @Override
   public void onResponse(Call<List<ServiceModel>> call, Response<List<ServiceModel>> response) {

    // A null body, or a reply for a unit no longer selected, leaves the previous list in place, but
    // the shimmer is still stopped and hidden below.
    if (response.body() != null && call == lastCall) {
     try {

      List<ServiceModel> data = response.body();

      // A new adapter and layout manager replace the old ones on every accepted reply, so the list
      // is rebuilt rather than updated.
      ServiceDetailAdapter serviceDetailAdapter = new ServiceDetailAdapter(ServiceDetailsListActivity.this, data);
      recyclerView.setAdapter(serviceDetailAdapter);
      LinearLayoutManager layoutManager = new LinearLayoutManager(ServiceDetailsListActivity.this);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);

     } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(ServiceDetailsListActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
     }
    }


    mShimmerViewContainer.stopShimmerAnimation();
    mShimmerViewContainer.setVisibility(View.GONE);

   }

   // There is no lastCall check here, so a failure of a superseded call still shows the toast and
   // hides the shimmer.
   @Override
   public void onFailure(Call<List<ServiceModel>> call, Throwable t) {

    Toast.makeText(ServiceDetailsListActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
    mShimmerViewContainer.stopShimmerAnimation();
    mShimmerViewContainer.setVisibility(View.GONE);
   }
  });


 }

 @Override
 public void onResume() {
  super.onResume();
  // Only the animation is restarted; a container set to GONE by an earlier reply stays hidden.
  mShimmerViewContainer.startShimmerAnimation();
 }

 @Override
 public void onPause() {
  mShimmerViewContainer.stopShimmerAnimation();
  super.onPause();
 }


}
