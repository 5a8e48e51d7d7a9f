/*
 * Shows the splash layout for 1.5 seconds, then routes the user by stored session. Without an auth
 * token it opens LoginActivity. With one, it fetches the left menu from the server and keeps the
 * print menu entries whose onclick text carries one of the codes 604 to 611. Their shortened
 * titles go to MainActivity as a JSON list under "leftMenu". A progress dialog covers the request
 * and is dismissed on every outcome.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.LefetMenuModelParent;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SplashActivity extends AppCompatActivity {

 /**
  * Delay in milliseconds before the session check runs.
  */
 private static int SPLASH_TIME_OUT = 1500;

 private SharedPreferences sharedPref;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_splash);


  sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);

  new Handler().postDelayed(new Runnable() {
   @Override
   public void run() {

    // Only the presence of a token is checked here; whether the server still accepts it is learned
    // from the menu request.
    if (sharedPref == null || sharedPref.getString("auth_token", "").isEmpty()) {

     Intent i = new Intent(SplashActivity.this, LoginActivity.class);
     startActivity(i);
     finish();

    } else {

     leftMenu();

    }

   }
  }, SPLASH_TIME_OUT);
 }


 private void leftMenu() {

  SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);

  Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", ""));
  Api api = retrofit.create(Api.class);
  Call<LefetMenuModelParent> call = api.LeftMenu(sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""));

  Log.d("TAG", "leftMenu: Splash>> " + call.request().url().toString());

  final KProgressHUD hud = KProgressHUD.create(SplashActivity.this)
          .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
          .setLabel("Please wait")
          .setMaxProgress(100);
  hud.show();
  hud.setProgress(90);

  call.enqueue(new Callback<LefetMenuModelParent>() {
   @Override
   public void onResponse(Call<LefetMenuModelParent> call, Response<LefetMenuModelParent> response) {

    if (response.body() != null) {

     try {

      List<String> arrMenu = new ArrayList<>();

      // Kept entries stay in the server's order, and any entry whose code is outside the listed
      // set is skipped.
      for (int i = 0; i < response.body().getPrintMenu().size(); i++) {

       // Splitting on single quotes puts the second quoted argument at index 3: for text shaped
       // like x('a','605') the pieces are x(, a, a comma, 605 and ). Fewer than four pieces throws
       // ArrayIndexOutOfBoundsException, which the catch below handles.
       if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("605")) {


        // Keeps the text after the Project--> marker, so Project-->Bills becomes Bills; a title
        // without the marker throws and is caught below.
        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);

       } else if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("606")) {

        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);

       } else if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("607")) {

        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);

       } else if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("608")) {

        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);

       } else if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("609")) {

        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);

       } else if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("610")) {

        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);

       } else if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("611")) {

        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
       } else if ((response.body().getPrintMenu().get(i).getOnclick().split("'")[3]).equalsIgnoreCase("604")) {

        arrMenu.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
       }

      }

      hud.dismiss();

      Intent i = new Intent(SplashActivity.this, MainActivity.class);
      i.putExtra("leftMenu", JsonUtil.objectToJson(arrMenu));
      startActivity(i);

      finish();

     } catch (Exception e) {

      // Any parsing failure still opens MainActivity, but without the leftMenu extra, so one
      // malformed entry drops the whole menu.
      hud.dismiss();
      Intent i = new Intent(SplashActivity.this, MainActivity.class);
      startActivity(i);
      finish();

     }
    } else {

     // An error status, such as for an expired token, sends the user to sign in again.
     hud.dismiss();
     startActivity(new Intent(SplashActivity.this, LoginActivity.class));
     finish();
    }
   }

   // Only a toast and the dismissed dialog follow; no activity is started, so the splash screen
   // stays showing.
   @Override
   public void onFailure(Call<LefetMenuModelParent> call, Throwable t) {

    Toast.makeText(SplashActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
    hud.dismiss();
   }
  });
 }


}
