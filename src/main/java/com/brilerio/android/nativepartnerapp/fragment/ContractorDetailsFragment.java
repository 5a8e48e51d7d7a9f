/*
 * Shows the signed-in vendor's full profile, with a More/Less toggle that reveals a second block
 * of fields. onCreateView inflates the layout and logs only whether a Firebase messaging token is
 * present. It then starts the vendor request and wires up the toggle. The request sends the token,
 * cloud code and mobile number from the "customerpp" preferences. The first record returned is
 * written into nineteen text views. It is also stored in the static Constants.vendorModel, where
 * other code can read it.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.VendorModel;
import com.brilerio.android.nativepartnerapp.utils.Constants;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractorDetailsFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contractor_details, container, false);

        // Only whether a token exists is logged, never its value. A null result logs "none".
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("Refreshed token: ", token != null ? "received" : "none");


        // The order relative to the toggle does not matter. The callback fills views through the
        // activity after onCreateView has returned.
        getVendorInfo();
        // The toggle reads the detail block's current visibility as its state, so no field tracks
        // it. VISIBLE means collapse, and any other value means expand.
        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(view.findViewById(R.id.ll_more_detail).getVisibility()==View.VISIBLE){
                    // Collapsing sets the arrow to 360 degrees, which looks the same as unrotated.
                    // Expanding turns it to 180 degrees so that it points the other way.
                    view.findViewById(R.id.ll_more_detail).setVisibility(View.GONE);
                    ((TextView)view.findViewById(R.id.more_less)).setText("More Detail");
                    ((ImageView)view.findViewById(R.id.iv_drop_down)).setRotation(360F);
                }else {
                    view.findViewById(R.id.ll_more_detail).setVisibility(View.VISIBLE);
                    ((TextView)view.findViewById(R.id.more_less)).setText("Less Detail");
                    ((ImageView)view.findViewById(R.id.iv_drop_down)).setRotation(180F);

                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fetches the vendor record for the stored mobile number. A spinner covers the call and is
     * dismissed on every callback path.
     */
    private void getVendorInfo() {

        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String auth_token= sharedPref.getString("auth_token","");
        String cloudCode= sharedPref.getString("cloudCode","");
        String server_url= sharedPref.getString("Client_Server_URL","");
        String mobile= sharedPref.getString("mobile","");

        Api api = RetrofitClientInstance.getRetrofitInstance(server_url).create(Api.class);
        Call<List<VendorModel>> call = api.vendorInfo(auth_token,cloudCode,mobile);
        KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<VendorModel>>() {
            @Override
            public void onResponse(Call<List<VendorModel>> call, Response<List<VendorModel>> response)
            {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A null body or an empty list leaves every field as inflated and does not touch
                // Constants.vendorModel.
                if (response.body()!=null && !response.body().isEmpty()){

                    // Only the first record is used, both for the shared static and for the views,
                    // and any further records are ignored. The static is replaced on each
                    // successful non-empty response.
                    Constants.vendorModel=response.body().get(0);
                    ((TextView)getActivity().findViewById(R.id.tv_vendor_client_code)).setText(response.body().get(0).getVENDORCODE());
                    ((TextView)getActivity().findViewById(R.id.tv_vendor_ledger_name)).setText(response.body().get(0).getLEDGERNAME());
                    ((TextView)getActivity().findViewById(R.id.tv_contact_person)).setText(response.body().get(0).getCONTACTPERSON());
                    ((TextView)getActivity().findViewById(R.id.tv_phone_no)).setText(response.body().get(0).getPHONENO());
                    ((TextView)getActivity().findViewById(R.id.tv_mobile_no)).setText(response.body().get(0).getMOBILENO());
                    ((TextView)getActivity().findViewById(R.id.tv_email_id)).setText(response.body().get(0).getEMAILID());
                    ((TextView)getActivity().findViewById(R.id.tv_state)).setText(response.body().get(0).getSTATE());
                    ((TextView)getActivity().findViewById(R.id.tv_address)).setText(response.body().get(0).getADDRESS());
                    ((TextView)getActivity().findViewById(R.id.tv_TDSCATEGORY)).setText(response.body().get(0).getTDSCATEGORY());
                    ((TextView)getActivity().findViewById(R.id.tv_PANNO)).setText(response.body().get(0).getPANNO());
                    ((TextView)getActivity().findViewById(R.id.tv_NAMEASPERSONPAN)).setText(response.body().get(0).getNAMEASPERSONPAN());
                    ((TextView)getActivity().findViewById(R.id.tv_COMPANYSTATUS)).setText(response.body().get(0).getCOMPANYSTATUS());
                    ((TextView)getActivity().findViewById(R.id.tv_GSTTYPE)).setText(response.body().get(0).getGSTTYPE());
                    ((TextView)getActivity().findViewById(R.id.tv_GSTINNO)).setText(response.body().get(0).getGSTINNO());
                    ((TextView)getActivity().findViewById(R.id.tv_VENDORBANKNAME)).setText(response.body().get(0).getVENDORBANKNAME());
                    ((TextView)getActivity().findViewById(R.id.tv_VENDORBRANCHNAME)).setText(response.body().get(0).getVENDORBRANCHNAME());
                    ((TextView)getActivity().findViewById(R.id.tv_VENDORACCNO)).setText(response.body().get(0).getVENDORACCNO());
                    ((TextView)getActivity().findViewById(R.id.tv_TYPEOFVENDOR)).setText(response.body().get(0).getTYPEOFVENDORAC());
                    ((TextView)getActivity().findViewById(R.id.tv_VENDORNAME)).setText(response.body().get(0).getVENDORNAME());

                }
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<VendorModel>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // On failure the error text is shown as a toast, and the fields keep whatever they
                // already held.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });

    }
}
