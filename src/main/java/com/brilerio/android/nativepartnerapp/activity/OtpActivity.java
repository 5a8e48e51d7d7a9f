/*
 * Verifies the one-time code a user types for a mobile number, then fetches the menu entries and
 * opens the main screen. onCreate reads the number, cloud code and logo URL from the launching
 * intent, and the login button sends them with the typed code through otpValidate. When the code
 * matches, otpValidate writes the token and identifiers to the "customerpp" preferences and only
 * then calls leftMenu. leftMenu reads those same values back to authorize its request. It keeps
 * the titles of entries whose click code is in a fixed set and hands them, as JSON, to
 * MainActivity.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.AuthPojo;
import com.brilerio.android.nativepartnerapp.model.LefetMenuModelParent;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.brilerio.android.nativepartnerapp.utils.OtpView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity {

    private OtpView otp_view;
    private ImageView iv_logo;

    /**
     * Copied from the launching intent in onCreate and saved with the session after a match; each
     * is null if its extra was absent.
     */
    private String cloudCode;
    private String mobileNumber;
    private SharedPreferences sharedPref;
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        otp_view = findViewById(R.id.otp_view);
        iv_logo = findViewById(R.id.iv_logo);
        // The same preferences file the other screens use: the server URL is read from it here,
        // and the session is written to it after a match.
        sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);

        Intent intent = getIntent();

        mobileNumber = intent.getStringExtra("mobileNumber");
        cloudCode = intent.getStringExtra("cloudCode");

        imgUrl = intent.getStringExtra("imgUrl");

        ((TextView) findViewById(R.id.msg)).setText("Please type the verification code sent to  "+mobileNumber);

        // If the logo URL fails to load, the bundled logo is shown instead.
        Picasso.with(this).load(imgUrl).error(R.drawable.logo_c).into(iv_logo);

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, not length or digits, so an empty code never reaches
                // the server.
                if (!otp_view.getText().isEmpty()) {
                    // User name and password go out as empty strings, so the request rests on
                    // number, code and cloud code.
                    otpValidate(mobileNumber, otp_view.getText(), "", "", cloudCode);
                }else {
                    Toast.makeText(OtpActivity.this, "Please Enter OTP", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back reopens the login screen and finishes this one, so it is not left on the
                // back stack.
                Intent intent = new Intent(OtpActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }


    /**
     * OTP Validation
    **/
    private void otpValidate(String mobileNumber, String otp, String userName, String password, String cloudCode){

        // The base URL comes from the stored Client_Server_URL, or an empty string if it was never
        // stored.
        Call<ResponseBody> call = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", "")).create(Api.class).validatedOtp(mobileNumber,otp,userName,password,cloudCode);

        final KProgressHUD hud = KProgressHUD
                .create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();

        hud.setProgress(90);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A null body, as with a non-success status, only dismisses the spinner and shows
                // the user no message.
                if (response.body() != null) {
                    try {
                        // string() consumes the body, so it is read once and the text serves both
                        // the mismatch check and parsing.
                        String jsonResponse = response.body().string();

                        // A wrong code comes back as this plain-text reply rather than JSON; the
                        // case-insensitive match keeps the user here to try again.
                        if ("OTP does not match!".equalsIgnoreCase(jsonResponse)){
                            Toast.makeText(OtpActivity.this, jsonResponse, Toast.LENGTH_SHORT).show();
                        }else{
                            Gson gson = new Gson();
                            AuthPojo authPojo = gson.fromJson(jsonResponse, AuthPojo.class);

                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("auth_token",authPojo.getAuth_token());
                            editor.putString("cloudCode",cloudCode);
                            editor.putString("mobile",mobileNumber);
                            editor.putString("clientImageUrl",imgUrl);
                            // commit writes synchronously, so the token and cloud code are already
                            // stored when leftMenu reads them back just after.
                            editor.commit();

                            leftMenu();
                        }

                    }catch (IOException | JsonParseException e){
                        // A read or parse failure appears as a toast and leaves the user on this
                        // screen.
                        e.printStackTrace();
                        Toast.makeText(OtpActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        hud.dismiss();
                    }
                }
                hud.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(OtpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();

            }
        });
    }

    /**
     * left Menu
     **/
    private void leftMenu(){

        // The token and cloud code come from preferences rather than the fields, so this needs
        // otpValidate to have committed them first.
        SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        Call<LefetMenuModelParent> call = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", "")).
                create(Api.class).LeftMenu(sharedPref.getString("auth_token", ""),sharedPref.getString("cloudCode", ""));

        Log.d("TAG", "leftMenu: OTP>> "+ call.request().url().toString());

        final KProgressHUD hud = KProgressHUD
                .create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();

        hud.setProgress(90);


        call.enqueue(new Callback<LefetMenuModelParent>() {
            @Override
            public void onResponse(Call<LefetMenuModelParent> call, Response<LefetMenuModelParent> response) {
                if (response.body() != null) {

                    try {
                        List<String> leftMenuList = new ArrayList<String>();
                        // The eight branches do the same thing: they keep entries whose code is
                        // 604 to 611, in server order, and skip every other entry.
                        for (int i = 0; i < response.body().getPrintMenu().size(); i++) {
                            // The code is element 3 of the onclick split on single quotes:
                            // "go('a','605')" gives go(, a, comma, 605, ) so index 3 is 605; the
                            // title "Home Project-->Payments" split on the marker gives Payments.
                            if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("605")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            } else if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("606")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            } else if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("607")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            } else if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("608")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            } else if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("609")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            } else if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("610")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            } else if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("611")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            } else if (response.body().getPrintMenu().get(i).getOnclick().split("'")[3].equalsIgnoreCase("604")) {
                                leftMenuList.add(response.body().getPrintMenu().get(i).getTitle().split("Project-->")[1]);
                            }
                        }
                        Intent intent = new Intent(OtpActivity.this, MainActivity.class);
                        // The kept titles travel as one JSON string in the leftMenu extra.
                        intent.putExtra("leftMenu", JsonUtil.objectToJson(leftMenuList));
                        startActivity(intent);
                        finish();
                    }catch (Exception e){
                        Intent intent = new Intent(OtpActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
                // With a null body there is no navigation, and the user stays here with no
                // message.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<LefetMenuModelParent> call, Throwable t){
                Toast.makeText(OtpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();

            }
        });

    }

}
