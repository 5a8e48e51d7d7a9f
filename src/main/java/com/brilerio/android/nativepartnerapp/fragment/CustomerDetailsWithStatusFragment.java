/*
 * Loads DashBordModel items from getDashBordList and shows them in a vertical RecyclerView through
 * DashBoardAdapter. The server URL, auth token and cloud code are read from the "customerpp"
 * preferences. The callback switches between the list and a no-data panel that it finds in the
 * hosting activity. The list shows only for a non-empty body; a null body, an empty list or a
 * failed call show the panel instead. The request starts from onCreateView after rv is bound, and
 * the spinning HUD is dismissed on every callback path.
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

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.DashBoardAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.DashBordModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsWithStatusFragment extends Fragment {
    /**
     * Bound in onCreateView before setList runs; the callback toggles its visibility against the
     * no-data panel.
     */
    private RecyclerView rv;
    private SharedPreferences sharedPref;

    ImageView img_facebook, img_linkedin, img_youtube;
    TextView txt_about;
    ImageView iv_logo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dashbord, container, false);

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

        // The preferences are fetched again here, and any missing key falls back to an empty
        // string.
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        Call<List<DashBordModel>> call = RetrofitClientInstance.getRetrofitInstance(sharedPreferences.getString("Client_Server_URL", "")).create(Api.class).getDashBordList(sharedPreferences.getString("auth_token", ""), sharedPreferences.getString("cloudCode", ""));
        final KProgressHUD hud= KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")

                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        // Retrofit runs the call in the background and delivers the result on the main thread.
        call.enqueue(new Callback<List<DashBordModel>>() {
            @Override
            public void onResponse(Call<List<DashBordModel>> call, Response<List<DashBordModel>> response) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // Both a null body and an empty list fall through to the else branch, which shows
                // the no-data panel.
                if (response.body() != null && !response.body().isEmpty()) {
                    List<DashBordModel> dashBordModel = response.body();
                    if (dashBordModel != null && dashBordModel.size() > 0) {
                        // The no-data panel is looked up in the activity's views, so it must exist
                        // in the activity's layout and not only in this fragment's layout.
                        getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // A new adapter replaces any earlier one, so each response shows only its
                        // own items.
                        DashBoardAdapter adapter = new DashBoardAdapter(getActivity(), dashBordModel);
                        rv.setAdapter(adapter);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        rv.setLayoutManager(layoutManager);
                    } else {

                        getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                } else {

                    // Reached for a null body, as from an unsuccessful HTTP response, or for an
                    // empty list.
                    getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);

                }

                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<DashBordModel>> call, Throwable t) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    hud.dismiss();
                    return;
                }
                // A failure shows the same no-data panel as an empty result, with no message to
                // the user.
                getActivity().findViewById(R.id.relative_layout_no_data).setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                hud.dismiss();
            }
        });
    }
}
