/*
 * Loads DashBordModelTwo items from getDashBordListTwo and lists them vertically with
 * DashBoardTwoAdapter, using the server URL, auth token and cloud code stored in the "customerpp"
 * preferences. setList runs from onCreateView once rv is bound. It first calls Firebase's getToken
 * and then queues the request behind a spinning HUD. The callback shows the list only for a
 * non-empty body and otherwise shows the no-data panel that it finds in the hosting activity; a
 * failed call shows the panel too. Every callback path dismisses the HUD, including when the
 * fragment has been detached.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.DashBoardTwoAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.DashBordModelTwo;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerReportFragment extends Fragment {

    /**
     * Set before setList is called so that the asynchronous callback can fill it or hide it.
     */
    private RecyclerView rv;
    private SharedPreferences sharedPref;
    ImageView img_facebook, img_linkedin, img_youtube;
    TextView txt_about;
    ImageView iv_logo;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_dashbord_two, container, false);
        sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        rv = view.findViewById(R.id.rv);
        setList();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    private void setList() {
        FirebaseInstanceId.getInstance().getToken();

        // The same preference keys as the request in CustomerDetailsWithStatusFragment; a missing
        // key is sent as an empty string.
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        Call<List<DashBordModelTwo>> call = RetrofitClientInstance.getRetrofitInstance(sharedPreferences.getString("Client_Server_URL", "")).create(Api.class).getDashBordListTwo(sharedPreferences.getString("auth_token", ""), sharedPreferences.getString("cloudCode", ""));
        final KProgressHUD hud= KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")

                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        // The call is queued asynchronously, and the callback arrives on the main thread.
        call.enqueue(new Callback<List<DashBordModelTwo>>() {
            @Override
            public void onResponse(Call<List<DashBordModelTwo>> call, Response<List<DashBordModelTwo>> response) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // Only a body holding at least one item reaches the list; null and empty both show
                // the no-data panel.
                if (response.body() != null && !response.body().isEmpty()) {
                    List<DashBordModelTwo> dashBordModelTwo = response.body();
                    if (dashBordModelTwo != null && dashBordModelTwo.size() > 0) {
                        // relative_layout_no_data is searched in the activity's view tree, not in
                        // this fragment's view.
                        getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Each successful response builds a fresh adapter over the returned list.
                        DashBoardTwoAdapter adapter = new DashBoardTwoAdapter(getActivity(), dashBordModelTwo);
                        rv.setAdapter(adapter);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        rv.setLayoutManager(layoutManager);
                    } else {

                        getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                } else {

                    // The path for a null body, as with an unsuccessful HTTP status, and for an
                    // empty list.
                    getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);

                }

                // The HUD is dismissed here whichever branch ran above.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<DashBordModelTwo>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A network or parsing failure looks the same to the user as an empty result.
                getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                hud.dismiss();
            }
        });
    }
}
