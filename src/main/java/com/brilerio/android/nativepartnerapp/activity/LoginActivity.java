/*
 * Signs the user in by mobile number. The number typed on the button is kept in mobileNumber,
 * which every later step reads. getServer asks the directory which client servers know the number:
 * none gives a message, one goes straight to sendOtp, and several open ServerListActivty for a
 * pick that comes back through onActivityResult. sendOtp saves the chosen server URL in the
 * "customerpp" preferences, requests the OTP from that server, and on success replaces this screen
 * with OtpActivity. Each network call shows its own progress HUD until its callback runs.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.ServerAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.ServerPojo;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in by mobile number: asks the directory which clients the number belongs to, lets the user
 * pick one when there are several, stores that client's server URL, asks it for an OTP and opens
 * OtpActivity.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Lets onActivityResult recognise the answer from the server-list screen among other results.
     */
    private static final int SERVER_REQUEST_CODE = 100;

    private EditText et_mobile;
    /**
     * Set on each login tap and read again after the server list returns, so the OTP goes to the
     * number that was searched.
     */
    private String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_mobile = findViewById(R.id.et_mobile);

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileNumber = et_mobile.getText().toString().trim();
                if (mobileNumber.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please Enter Mobile Number", Toast.LENGTH_LONG).show();
                } else {
                    // Blank input after trimming never reaches the network.
                    getServer();
                }
            }
        });
    }

    /**
     * The directory is asked through the no-arg instance, meant for BASE_URL.
     */
    private void getServer() {
        Call<List<ServerPojo>> call = RetrofitClientInstance.getRetrofitInstance().create(Api.class).getServer(mobileNumber);

        final KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        // The HUD spins indeterminately, so this progress value has no visible count behind it.
        hud.setProgress(90);

        call.enqueue(new Callback<List<ServerPojo>>() {
            @Override
            public void onResponse(Call<List<ServerPojo>> call, Response<List<ServerPojo>> response) {
                hud.dismiss();
                // Retrofit leaves the body null on a non-2xx answer, so such a reply is treated
                // the same as an empty list: not registered.
                List<ServerPojo> servers = response.body();
                if (servers == null || servers.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Mobile number is not registered", Toast.LENGTH_LONG).show();
                } else if (servers.size() == 1) {
                    sendOtp(servers.get(0));
                } else {
                    Intent intent = new Intent(LoginActivity.this, ServerListActivty.class);
                    // The list travels as JSON because the extra holds a string; the chosen entry
                    // comes back the same way, under "server".
                    intent.putExtra("serverList", JsonUtil.objectToJson(servers));
                    startActivityForResult(intent, SERVER_REQUEST_CODE);
                }
            }

            @Override
            public void onFailure(Call<List<ServerPojo>> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result code, leaves the user on this screen without
        // sending an OTP.
        if (requestCode == SERVER_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            sendOtp(JsonUtil.jsonToObject(data.getStringExtra("server"), ServerPojo.class));
        }
    }

    /**
     * Stores the chosen client's server URL, which every later call is made on, and asks it for
     * an OTP.
     */
    private void sendOtp(final ServerPojo server) {
        SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        // commit() writes before the call is made, so the URL is already stored when later screens
        // read "Client_Server_URL".
        sharedPref.edit().putString("Client_Server_URL", server.getClient_Server_URL()).commit();

        // This instance is built on the chosen client's own server, unlike the directory call in
        // getServer.
        Call<ResponseBody> call = RetrofitClientInstance.getRetrofitInstance(server.getClient_Server_URL())
                .create(Api.class).getOtp(mobileNumber, server.getClient_Server_Cloud_Code());

        final KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hud.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Only success matters here, so the body is closed unread to release the
                        // connection.
                        response.body().close();
                        Intent intent = new Intent(LoginActivity.this, OtpActivity.class);
                        intent.putExtra("mobileNumber", mobileNumber);
                        intent.putExtra("cloudCode", server.getClient_Server_Cloud_Code());
                        // The logo URL is built as ServerAdapter builds it, so it is never empty.
                        intent.putExtra("imgUrl", ServerAdapter.LOGO_URL + server.getClient_Logo_For_Login_Screen());
                        startActivity(intent);
                        // Finishing means Back from the OTP screen does not return to login.
                        finish();
                    } else {
                        // Reading errorBody().string() can throw an IOException; the catch below
                        // shows it as a toast.
                        Toast.makeText(LoginActivity.this, response.errorBody().string(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(LoginActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }
}
