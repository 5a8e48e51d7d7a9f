/*
 * Lists the builder's projects in a spinner and shows details for the selected one. getProjectList
 * fetches the projects from the client server with the stored URL, token and cloud code. It fills
 * the spinner and sets Constants.projectModelList. Each spinner selection calls getProjectDetails
 * with that project's code. The first record of the details answer then supplies adapters for the
 * gallery pager and the four lists. Both calls show a HUD and ignore answers that arrive after the
 * fragment is detached.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.BannersAdapter;
import com.brilerio.android.nativepartnerapp.adapter.BrochureAdapter;
import com.brilerio.android.nativepartnerapp.adapter.FloorPlanAdapter;
import com.brilerio.android.nativepartnerapp.adapter.PaymentPlanAdapter;
import com.brilerio.android.nativepartnerapp.adapter.SlidingImage_Adapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.ProjectDetailsModel;
import com.brilerio.android.nativepartnerapp.model.ProjectModel;
import com.brilerio.android.nativepartnerapp.utils.Constants;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The builder's projects. The list also fills Constants.projectModelList, which the enquiry form
 * reads to know which projects need an OTP. The chosen project's gallery, floor plans, brochures,
 * banners and payment plans are shown below it.
 */
public class ProjectFragment extends Fragment {

    private Spinner sp_project;
    private ViewPager pager;
    /**
     * The four lists below the pager, one each for floor plans, brochures, banners and payment
     * plans.
     */
    private RecyclerView rv_floor_plan, rv_brochure, rv_banners, rv_payment_plan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project, container, false);
        sp_project = view.findViewById(R.id.sp_project);
        pager = view.findViewById(R.id.pager);
        rv_floor_plan = view.findViewById(R.id.rv_floor_plan);
        rv_brochure = view.findViewById(R.id.rv_brochure);
        rv_banners = view.findViewById(R.id.rv_banners);
        rv_payment_plan = view.findViewById(R.id.rv_payment_plan);
        // A RecyclerView shows no rows without a layout manager, so all four get a vertical one
        // before any adapter arrives.
        for (RecyclerView recyclerView : new RecyclerView[]{rv_floor_plan, rv_brochure, rv_banners, rv_payment_plan}) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Started from onCreateView, so the list is fetched again each time the view is recreated.
        getProjectList();
        return view;
    }

    private void getProjectList() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        Call<List<ProjectModel>> call = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", ""))
                .create(Api.class).getProjectList(sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""));
        final KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<ProjectModel>>() {
            @Override
            public void onResponse(Call<List<ProjectModel>> call, Response<List<ProjectModel>> response) {
                // The user may have left this screen before the answer came.
                if (response.body() != null && isAdded()) {
                    final List<ProjectModel> projects = response.body();
                    // The shared list is replaced with every successful answer, so readers always
                    // see the latest fetch.
                    Constants.projectModelList = projects;
                    List<String> names = new ArrayList<>();
                    // Names are added in server order, so a spinner position is also an index into
                    // projects.
                    for (ProjectModel project : projects) {
                        names.add(project.getPROJECT());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_project.setAdapter(adapter);
                    // The spinner reports its first selection once laid out, so the first
                    // project's details load without a tap.
                    sp_project.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Works through the shared index: with projects [P1 code "101", P2
                            // code "102"], choosing the second gives position 1 and requests
                            // "102".
                            getProjectDetails(projects.get(position).getPROJECTCODE());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
                // The HUD is dismissed on every response path, including a null body or a detached
                // fragment.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<ProjectModel>> call, Throwable t) {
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
     * Called once per selection, so switching projects quickly starts overlapping requests, each
     * with its own HUD.
     */
    private void getProjectDetails(String projectCode) {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        Call<List<ProjectDetailsModel>> call = RetrofitClientInstance.getRetrofitInstance(sharedPref.getString("Client_Server_URL", ""))
                .create(Api.class).getProjectDetails(sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""), projectCode);
        final KProgressHUD hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        hud.setProgress(90);
        call.enqueue(new Callback<List<ProjectDetailsModel>>() {
            @Override
            public void onResponse(Call<List<ProjectDetailsModel>> call, Response<List<ProjectDetailsModel>> response) {
                // Only the first detail record is used; an empty or null answer leaves the
                // previous project's content on screen.
                if (response.body() != null && !response.body().isEmpty() && isAdded()) {
                    ProjectDetailsModel details = response.body().get(0);
                    // The gallery starts FullImageViewActivity through the context it is given,
                    // so it is handed the activity.
                    pager.setAdapter(new SlidingImage_Adapter(getActivity(), details.getGallery()));
                    // Each selection builds fresh adapters, so no row of the previous project is
                    // kept.
                    rv_floor_plan.setAdapter(new FloorPlanAdapter(getActivity(), details.getFloorplan()));
                    rv_brochure.setAdapter(new BrochureAdapter(getActivity(), details.getBrochure()));
                    rv_banners.setAdapter(new BannersAdapter(getActivity(), details.getBanners()));
                    rv_payment_plan.setAdapter(new PaymentPlanAdapter(getActivity(), details.getPaymentplan()));
                }
                // Dismissed whether or not the views were filled.
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<List<ProjectDetailsModel>> call, Throwable t) {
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
}
