/*
 * Shows the client company's about page. The logo comes from the "clientImageUrl" preference,
 * falling back to the bundled logo. setAbout then asks the client server for partner details using
 * the stored URL, token and cloud code. From the first record it fills the about text and wires
 * the three social icons. Until that answer arrives the icons do nothing when tapped.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.AboutmeModel;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The client company's page: its logo, its about text, and icons that open its Facebook, YouTube
 * and LinkedIn pages, taken from the partner-details answer.
 */
public class AboutFragment extends Fragment {

    /**
     * These are assigned in onCreateView before setAbout runs, so the callback always finds them
     * set.
     */
    ImageView iv_logo, img_facebook, img_youtube, img_linkedin;
    TextView txt_about;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        iv_logo = view.findViewById(R.id.iv_logo);
        img_facebook = view.findViewById(R.id.img_facebook);
        img_youtube = view.findViewById(R.id.img_youtube);
        img_linkedin = view.findViewById(R.id.img_linkedin);
        txt_about = view.findViewById(R.id.txt_about);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        // Picasso shows logo_c whenever the stored URL cannot be loaded.
        Picasso.with(getActivity()).load(sharedPref.getString("clientImageUrl", "")).error(R.drawable.logo_c).into(iv_logo);
        setAbout();
        return view;
    }

    private void setAbout() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        // The server URL saved by LoginActivity.sendOtp, so every call from this screen goes to
        // the chosen client.
        Api api = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", "")).create(Api.class);
        Call<List<AboutmeModel>> call = api.getpartnerdetails(sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""));
        final KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<AboutmeModel>>() {
            @Override
            public void onResponse(Call<List<AboutmeModel>> call, Response<List<AboutmeModel>> response) {
                // Only the first record is used. isAdded() keeps a late answer from touching views
                // after the fragment has left.
                if (response.body() != null && !response.body().isEmpty() && isAdded()) {
                    AboutmeModel about = response.body().get(0);
                    txt_about.setText(about.getAboutcompany());
                    openOnClick(img_facebook, about.getFacebook());
                    openOnClick(img_youtube, about.getYoutube());
                    openOnClick(img_linkedin, about.getLinkedin());
                }
                // The HUD is dismissed on every response path, including empty and error bodies.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<AboutmeModel>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });
    }

    /**
     * The URL is captured per icon, so each icon opens the link it was given at bind time.
     */
    private void openOnClick(ImageView icon, final String url) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose a browser or app for the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
