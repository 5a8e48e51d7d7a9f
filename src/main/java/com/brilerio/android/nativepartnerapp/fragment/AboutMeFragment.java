/*
 * Shows the signed-in partner's profile. The stored user name is written as soon as the view is
 * inflated, and one network request then fills in the four partner detail fields. The token, cloud
 * code and server address come from the "customerpp" preferences. Keys that are not set fall back
 * to empty strings, and those are sent as they are. The request is started from onCreateView. Its
 * callback, which Retrofit delivers on the main thread, finds the text views through the host
 * activity rather than through the inflated view.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.AboutmeModel;
import com.brilerio.android.nativepartnerapp.model.PartnerdetailsModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutMeFragment extends Fragment {

    /**
     * Set in onCreateView and used there for the user name. setList opens the same preferences
     * again through its own local variable.
     */
    private SharedPreferences sharedPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_me, container, false);
        sharedPref = this.getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        ((TextView) view.findViewById(R.id.tv_vendor_ledger_name)).setText(sharedPref.getString("userName","")) ;
        // Runs before the view is returned. The callback fires only after the layout is attached,
        // so its getActivity().findViewById lookups can reach these views.
        setList();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }



    /**
     * Fetches the partner details and shows a spinner until the call ends. Each field is taken
     * only from the first partner entry of the first list item, and only when that value is
     * non-empty, so a blank value leaves the layout's own text in place.
     */
    private void setList() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String auth_token= sharedPref.getString("auth_token","");
        String cloudCode= sharedPref.getString("cloudCode","");
        String server_url= sharedPref.getString("Client_Server_URL","");

        Api api = RetrofitClientInstance.getRetrofitInstance(server_url).create(Api.class);
        Call<List<AboutmeModel>> call = api.getpartnerdetails(auth_token,cloudCode);
        KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<AboutmeModel>>() {
            @Override
            public void onResponse(Call<List<AboutmeModel>> call, Response<List<AboutmeModel>> response)
            {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    // The spinner is dismissed before returning so that it does not stay on screen
                    // once the fragment is gone.
                    hud.dismiss();
                    return;
                }
                if (response.body()!=null && !response.body().isEmpty())
                {
                    List<AboutmeModel> aboutList = response.body();

                    // Example: a body of one item whose partner list is empty passes the check
                    // above but stops here, so no field changes.
                    if (aboutList.get(0).getPartnerdetails()!=null && !aboutList.get(0).getPartnerdetails().isEmpty()){
                        List<PartnerdetailsModel> partnerdetails= aboutList.get(0).getPartnerdetails();

                        if (partnerdetails.get(0).getRerano()!=null && !partnerdetails.get(0).getRerano().isEmpty()) {
                            ((TextView) getActivity().findViewById(R.id.tv_reara_numbe)).setText(partnerdetails.get(0).getRerano());
                        }

                        if (partnerdetails.get(0).getPanno()!=null && !partnerdetails.get(0).getPanno().isEmpty()) {
                            ((TextView) getActivity().findViewById(R.id.tv_pancard_number)).setText(partnerdetails.get(0).getPanno());
                        }
                        if (partnerdetails.get(0).getEmail()!=null && !partnerdetails.get(0).getEmail().isEmpty()) {
                            ((TextView) getActivity().findViewById(R.id.tv_email_id)).setText(partnerdetails.get(0).getEmail());
                        }
                        if (partnerdetails.get(0).getGstno()!=null && !partnerdetails.get(0).getGstno().isEmpty()) {
                            ((TextView) getActivity().findViewById(R.id.tv_gst_no)).setText(partnerdetails.get(0).getGstno());
                        }
                    }
                }
                // Reached on every added-fragment response path, including null or empty bodies,
                // so the spinner closes in each of them.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<AboutmeModel>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // On failure the error text is shown as a toast, and the fields keep their layout
                // text.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });

    }
}
