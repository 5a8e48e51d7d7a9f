/*
 * Implements a data-entry screen for a customer's contact details and chosen project, where the
 * server's form definition decides which sections are shown. onCreateView hides every section and
 * calls getForm, whose callback shows only the listed sections and calls getSource to fill the
 * drop-downs; a background thread loads the project spinner through projectNameList. Picking a
 * project or typing a mobile number runs checkUnique and then checkUnique2, which reset the entry
 * when the number is already registered for that project. Submit runs validation, which either
 * calls submit directly or first requests a code with otpCall and confirms it in verifyOtp before
 * submit. The network calls read the server URL, auth token and cloud code from one private
 * SharedPreferences file, and most show a spinner HUD until their callback ends.
 */
package com.brilerio.android.nativepartnerapp.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.AttendentBySearchAdapter;
import com.brilerio.android.nativepartnerapp.adapter.ProjectSearchAdapter;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.DropDownTypeModel;
import com.brilerio.android.nativepartnerapp.model.Field;
import com.brilerio.android.nativepartnerapp.model.FormFieldModel;
import com.brilerio.android.nativepartnerapp.model.FormFieldsPojo;
import com.brilerio.android.nativepartnerapp.utils.Constants;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form's widgets plus the current choices as fields, because the many anonymous
 * listeners and the asynchronous Retrofit callbacks all read and write the same state. No request
 * is awaited except in projectNameList, so any callback may run after the user has changed other
 * fields.
 */
public class EnquiryFormFragment extends Fragment {
    /**
     * Bound once in onCreateView. A hidden section still keeps its view, so reading a hidden field
     * gives whatever text it holds, usually empty.
     */
    private EditText et_name, et_email, et_mobile, et_pincode, et_date, et_adhar_card, et_remark;
    /**
     * Four of these spinners are filled from server lists in getSource; sp_project_name is filled
     * by projectNameList on its own thread.
     */
    private Spinner spacer_source_name, sp_project_name, spacer_source, spacer_title, spacer_flat_type;
    /**
     * The spinner listeners index these lists by position, so each must be the very list object
     * given to that spinner's adapter; replacing a list object would make positions read the wrong
     * data.
     */
    private ArrayList<String> sourceNames;
    private List<String> sourceList;
    private List<String> flatList;
    private List<String> titleList;
    private AutoCompleteTextView actv_project_name, actv_source_description, actv_attended_by;
    private String statusSourceName, companyNmae, attendeBy;
    /**
     * These start as empty strings, not null, so the isEmpty and equalsIgnoreCase checks in
     * validation and submit can run before the user chooses anything.
     */
    private String status = "", selectedProject = "", title = "", flatListD = "";
    /**
     * Replaced with a new adapter on every keystroke in its field; the click handlers read the
     * items of whichever adapter was built last.
     */
    private AttendentBySearchAdapter attendentBySearchAdapter;
    /**
     * Shared by the project and source description fields, so typing in either one replaces the
     * adapter that the other field's click handler then reads.
     */
    private ProjectSearchAdapter projectAdapter;
    /**
     * Recomputed from true on every validation run, so a value left over from an earlier attempt
     * does not carry forward.
     */
    private boolean isProjectExsit = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_enquiry_form, container, false);
        et_name = root.findViewById(R.id.et_name);
        et_email = root.findViewById(R.id.et_email);
        et_mobile = root.findViewById(R.id.et_mobile);
        et_pincode = root.findViewById(R.id.et_pincode);
        et_date = root.findViewById(R.id.et_date);
        et_adhar_card = root.findViewById(R.id.et_adhar_card);
        et_remark = root.findViewById(R.id.et_remark);
        spacer_source_name = root.findViewById(R.id.spacer_source_name);
        actv_project_name = root.findViewById(R.id.actv_project_name);
        actv_source_description = root.findViewById(R.id.actv_source_description);
        actv_attended_by = root.findViewById(R.id.actv_attended_by);
        spacer_source = root.findViewById(R.id.spacer_source);
        sp_project_name = root.findViewById(R.id.sp_project_name);
        spacer_flat_type = root.findViewById(R.id.spacer_flat_type);
        spacer_title = root.findViewById(R.id.spacer_title);
        // The lists are created before getForm runs, because the callbacks started from it append
        // to them and would fail on a null list.
        sourceList = new ArrayList<String>();
        titleList = new ArrayList<String>();
        flatList = new ArrayList<String>();
        sourceNames = new ArrayList<>();

        // Every section starts hidden; only showFormField makes sections visible, and only for
        // names the server's form lists.
        root.findViewById(R.id.ll_name).setVisibility(View.GONE);
        root.findViewById(R.id.ll_email).setVisibility(View.GONE);
        root.findViewById(R.id.ll_mobile).setVisibility(View.GONE);
        root.findViewById(R.id.ll_pincode).setVisibility(View.GONE);
        root.findViewById(R.id.ll_adhar_card).setVisibility(View.GONE);
        root.findViewById(R.id.ll_remark).setVisibility(View.GONE);
        root.findViewById(R.id.ll_source_name).setVisibility(View.GONE);
        root.findViewById(R.id.ll_source_description).setVisibility(View.GONE);
        root.findViewById(R.id.ll_attended_by).setVisibility(View.GONE);
        root.findViewById(R.id.ll_source).setVisibility(View.GONE);
        root.findViewById(R.id.ll_flat_type).setVisibility(View.GONE);
        root.findViewById(R.id.ll_title).setVisibility(View.GONE);
        root.findViewById(R.id.ll_project_name).setVisibility(View.GONE);
        root.findViewById(R.id.ll_date).setVisibility(View.GONE);
        // Asynchronous: the listeners below are attached before the reply arrives, so they must
        // cope with empty lists and hidden views.
        getForm();

        // The position reported here indexes sourceList, which is also the list behind the adapter
        // set in getSource; a Spinner reports position 0 once its adapter is first laid out, so
        // status holds the first entry by default.
        spacer_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                status = sourceList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spacer_source_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads sourceNames by the same position, so it relies on this spinner's adapter
                // being built over that list.
                statusSourceName = sourceNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spacer_flat_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // flatListD is what submit later passes as the flat type, so without a user choice
                // it holds the first entry from getSource.
                flatListD = flatList.get(position);
                Log.d("TAG", "onItemSelected: flatListD>> " + flatListD);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spacer_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // title is passed to Constants.firstSave by submit; like the other spinners it
                // defaults to the first entry in titleList.
                title = titleList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The first of two watchers on the mobile field; this one runs the duplicate check and the
        // second one, further down, only restyles the field.
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change once the text is at least ten characters and a project is
                // chosen, so typing "98765432101" checks at the tenth digit and again at the
                // eleventh; with no project chosen nothing is sent.
                if (s.toString().length() >= 10 && (selectedProject != null && !selectedProject.isEmpty())) {
                    checkUnique(selectedProject);
                    Constants.hideKeyboard(getActivity());
                }

            }
        });

        // This local list shadows the field of the same name further down, and the anonymous
        // classes below capture this local, not the field that projectNameList fills.
        List projectSearchModels = new ArrayList();

        actv_project_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A threshold of 1 makes suggestions appear after the first typed character.
                actv_project_name.setThreshold(1);
                Log.d("TAG", "onTextChanged: " + new Gson().toJson(projectSearchModels));
                // A fresh adapter is built on each keystroke and stored in the shared
                // projectAdapter field, which onItemClick reads just below.
                projectAdapter = new ProjectSearchAdapter(getActivity(), R.layout.activity_main, R.id.tv_user_name,
                        projectSearchModels, actv_project_name);
                //Set adapter to AutoCompleteTextView
                actv_project_name.setAdapter(projectAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        actv_project_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the items list of the adapter built most recently, which is
                // why that list is read from projectAdapter rather than from the parent view.
                selectedProject = projectAdapter.items.get(position);
                // Picking the "No Record Found" entry empties the box but leaves that text in
                // selectedProject, so validation later rejects it with "Project Name Not Found".
                if (selectedProject.equalsIgnoreCase("No Record Found")) {
                    actv_project_name.setText("");
                } else {
                    actv_project_name.setText(selectedProject);
                }


                // After setText the cursor would sit at the start, so it is moved to the end of
                // the chosen name.
                actv_project_name.setSelection(actv_project_name.getText().length());
                actv_project_name.setTextColor(getResources().getColor(R.color.black_de));
                // The duplicate check runs on every pick, using whatever is in the mobile field at
                // that moment, even when it is empty.
                checkUnique(selectedProject);
                Constants.hideKeyboard(getActivity());

            }
        });

        sp_project_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entry 0 is the "Select Project" header that projectNameList inserts; choosing it
                // clears selectedProject so the project check in validation fails.
                if (!sp_project_name.getSelectedItem().toString().equalsIgnoreCase("Select Project")) {
                    selectedProject = sp_project_name.getSelectedItem().toString();
                    Log.d("TAG", "onItemSelected: 1>> " + selectedProject);
                    Log.d("TAG", "onItemSelected: 2>> " + sp_project_name.getSelectedItem().toString());
                    // Any real project choice immediately checks the typed mobile number against
                    // it.
                    checkUnique(selectedProject);
                } else {
                    // Also runs when projectNameList calls setSelection(0), so a fresh load of the
                    // list leaves no project chosen.
                    selectedProject = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        actv_source_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same shared list and the same projectAdapter field as the project name
                // box, only bound to this view.
                actv_source_description.setThreshold(1);
                //Set adapter to AutoCompleteTextView
                projectAdapter = new ProjectSearchAdapter(getActivity(), R.layout.activity_main, R.id.tv_user_name,
                        projectSearchModels, actv_source_description);
                actv_source_description.setAdapter(projectAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        actv_source_description.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This writes selectedProject, the same field the project pickers set, so a choice
                // here replaces the project that validation and submit will use.
                selectedProject = projectAdapter.items.get(position);
                actv_source_description.setText(selectedProject);
                actv_source_description.setSelection(actv_source_description.getText().length());

                actv_source_description.setTextColor(getResources().getColor(R.color.black_de));

                // Closes the soft keyboard once a suggestion is taken, as the other pickers do.
                Constants.hideKeyboard(getActivity());

            }
        });
        // A separate local list backs the attended-by suggestions, so they never share items with
        // the project adapters.
        List attendeeSearchModels = new ArrayList();
        actv_attended_by.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with the project box, the adapter is rebuilt on every keystroke and stored in
                // attendentBySearchAdapter for the click handler.
                actv_attended_by.setThreshold(1);
                //Set adapter to AutoCompleteTextView
                attendentBySearchAdapter = new AttendentBySearchAdapter(getActivity(), R.layout.activity_main, R.id.tv_user_name,
                        attendeeSearchModels, actv_attended_by);
                actv_attended_by.setAdapter(attendentBySearchAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        actv_attended_by.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // attendeBy keeps the chosen entry, but validation and submit read the box's text,
                // so later typing changes what is sent.
                attendeBy = attendentBySearchAdapter.items.get(position);
                actv_attended_by.setText(attendeBy);
                actv_attended_by.setSelection(actv_attended_by.getText().length());
                actv_attended_by.setTextColor(getResources().getColor(R.color.black_de));

                Constants.hideKeyboard(getActivity());

            }
        });


        // Each callback restyles the field and its TextInputLayout label on every change; the
        // fonts are loaded from the app's assets each time and the layout is found through the
        // activity's view tree, so the fragment must be attached.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_name.setTypeface(type);
                et_name.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_name1 = getActivity().findViewById(R.id.input_layout_name);
                et_name1.setTypeface(type1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_name.setTypeface(type);
                et_name.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_name1 = getActivity().findViewById(R.id.input_layout_name);
                et_name1.setTypeface(type1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_name.setTypeface(type);
                et_name.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_name1 = getActivity().findViewById(R.id.input_layout_name);
                et_name1.setTypeface(type1);
            }
        });

        // Same restyling as the name field, applied to the email field and its input_layout_email
        // label.
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_email.setTypeface(type);
                et_email.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_email1 = getActivity().findViewById(R.id.input_layout_email);
                et_email1.setTypeface(type1);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_email.setTypeface(type);
                et_email.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_email1 = getActivity().findViewById(R.id.input_layout_email);
                et_email1.setTypeface(type1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_email.setTypeface(type);
                et_email.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_mobile1 = getActivity().findViewById(R.id.input_layout_email);
                et_mobile1.setTypeface(type1);
            }
        });

        // Second watcher on the mobile field; both watchers run on each change, this one only
        // setting fonts and colour.
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_mobile.setTypeface(type);
                et_mobile.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_mobile1 = getActivity().findViewById(R.id.input_layout_mobile);
                et_mobile1.setTypeface(type1);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_mobile.setTypeface(type);
                et_mobile.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_mobile1 = getActivity().findViewById(R.id.input_layout_mobile);
                et_mobile1.setTypeface(type1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_mobile.setTypeface(type);
                et_mobile.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_mobile1 = getActivity().findViewById(R.id.input_layout_mobile);
                et_mobile1.setTypeface(type1);
            }
        });

        // Same restyling for the pincode field and its label layout.
        et_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_pincode.setTypeface(type);
                et_pincode.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_pincode1 = getActivity().findViewById(R.id.input_layout_pincode);
                et_pincode1.setTypeface(type1);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_pincode.setTypeface(type);
                et_pincode.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_pincode1 = getActivity().findViewById(R.id.input_layout_pincode);
                et_pincode1.setTypeface(type1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_pincode.setTypeface(type);
                et_pincode.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_pincode1 = getActivity().findViewById(R.id.input_layout_pincode);
                et_pincode1.setTypeface(type1);
            }
        });

        // Same restyling for the card number field and its label layout.
        et_adhar_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_adhar_card.setTypeface(type);
                et_adhar_card.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_adhar_card1 = getActivity().findViewById(R.id.input_layout_adhar_card);
                et_adhar_card1.setTypeface(type1);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_adhar_card.setTypeface(type);
                et_adhar_card.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_adhar_card1 = getActivity().findViewById(R.id.input_layout_adhar_card);
                et_adhar_card1.setTypeface(type1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_adhar_card.setTypeface(type);
                et_adhar_card.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_remark1 = getActivity().findViewById(R.id.input_layout_adhar_card);
                et_remark1.setTypeface(type1);
            }
        });

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_remark.setTypeface(type);
                et_remark.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_adhar_card1 = getActivity().findViewById(R.id.input_layout_adhar_card);
                et_adhar_card1.setTypeface(type1);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_remark.setTypeface(type);
                et_remark.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_adhar_card1 = getActivity().findViewById(R.id.input_layout_adhar_card);
                et_adhar_card1.setTypeface(type1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                et_remark.setTypeface(type);
                et_remark.setTextColor(getResources().getColor(R.color.black_de));
                Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                TextInputLayout et_remark1 = getActivity().findViewById(R.id.input_layout_adhar_card);
                et_remark1.setTypeface(type1);
            }
        });

        Button add_detail_btn = root.findViewById(R.id.btnSubmit);
        // Submit only starts validation; nothing is sent unless every check there passes.
        add_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }
        });

         Button btnClear = root.findViewById(R.id.btnClear);
        // Clear resets the text fields and two spinners through clearForm.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearForm();
            }
        });


        // projectNameList makes a blocking network call, which Android does not allow on the main
        // thread, so it runs on a plain worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The three empty strings are passed as str, str1 and str2; the query itself is
                // built from actv_project_name's text, which is still empty here.
                projectNameList(getActivity(), "", "", "", actv_project_name);
            }
        }).start();
        return root;
    }

    /**
     * Shows a dialog with one text box for the code that otpCall stored in sentOtp; it is reached
     * only from otpCall's response handler.
     */
    private void verifyOtp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final EditText otpInput = new EditText(getActivity());

        builder.setTitle("Enter  OTP");
        builder.setView(otpInput);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A match sends the enquiry through submit, which repeats the field checks first;
                // a mismatch only shows a toast and the user must press Submit again to get a new
                // code.
                if (sentOtp.trim().equalsIgnoreCase(otpInput.getText().toString())) {
                    submit();
                } else {
                    Constants.toastMessage(getActivity(), "Invalid OTP");
                }
            }
        });

        // Cancel closes the dialog and nothing is sent.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    private void getSourceName(String sourceName) {
        SharedPreferences settings = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        if (settings != null && !settings.getString("auth_token", "").isEmpty()) {
            Api apiInterface = RetrofitClientInstance.getRetrofitInstance(settings.getString("Client_Server_URL", "")).create(Api.class);
            Call<ResponseBody> call = apiInterface.sourceName(sourceName, settings.getString("auth_token", ""),
                    settings.getString("cloudCode", ""));
            KProgressHUD progressHUD = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setMaxProgress(100);
            progressHUD.show();
            progressHUD.setProgress(90);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            List< String> stringList = JsonUtil.jsonArrayToListObject(response.body().string(), String.class);
                            sourceNames.addAll(stringList);
                            Log.d("Test", "onResponse: " + (sourceNames));
                            @SuppressLint("ResourceType") ArrayAdapter<String> sourceNameAdapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_item, sourceNames);
                            sourceNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spacer_source_name.setAdapter(sourceNameAdapter);
                        }
                        progressHUD.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHUD.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Constants.toastMessage(getActivity(), Constants.errorMessage);
                    progressHUD.dismiss();
                }
            });
        }
    }

    private void getCompanyName(String companyName) {
        String jCodeList = companyName + "@j@@jj@" + companyName + "@j@@jj@" + companyName + "@j@@jj@@jj";
        SharedPreferences settings = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        if (settings != null && !settings.getString("auth_token", "").isEmpty()) {
            Api apiInterface = RetrofitClientInstance.getRetrofitInstance(settings.getString("Client_Server_URL", "")).create(Api.class);
            Call<ResponseBody> call = apiInterface.companyName(jCodeList, settings.getString("auth_token", ""),
                    settings.getString("cloudCode", ""));
            KProgressHUD progressHUD = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setMaxProgress(100);
            progressHUD.show();
            progressHUD.setProgress(90);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            String responseStr = response.body().string();

                            companyNmae = "";
                            String str = responseStr.split("#")[1];
                            companyNmae = str.split(":")[0];
                            progressHUD.dismiss();
                        } else {
                            progressHUD.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHUD.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Constants.toastMessage(getActivity(), Constants.errorMessage);
                    progressHUD.dismiss();
                }
            });
        }
    }

    /**
     * Written by otpCall from the server's reply and read only by verifyOtp's OK button.
     */
    private String sentOtp;

    /**
     * First stage of the duplicate check for the mobile number and project: sends a multipart form
     * and, unless the reply is empty or says no access, passes on to checkUnique2. Nothing is sent
     * when no auth token is stored.
     */
    private void checkUnique(String projectname) {
        String mobile = et_mobile.getText().toString();
        String projectname2 = projectname + "@@";
        // With mobile "9876543210" and project "Alpha" this gives idvalues "9876543210@@Alpha@@".
        String idValues = mobile + "@@" + projectname2;
        // Every form part except idvalues is a fixed literal value sent as given.
        MultipartBody.Builder buildernew = new MultipartBody.Builder().setType(MultipartBody.FORM);
        buildernew.addFormDataPart("divid",
                "30470")
                .addFormDataPart("fieldtype",
                        "UNIQUE")
                .addFormDataPart("fieldidlist",
                        "2633/3687/")
                .addFormDataPart("idvalues",
                        idValues)
                .addFormDataPart("formid",
                        "286")
                .addFormDataPart("showformid",
                        "286")
                .addFormDataPart("ask",
                        "COMMAND_NAME_1")
                .addFormDataPart("random",
                        "714");
        MultipartBody requestBodynew = buildernew.build();
        SharedPreferences settings = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        if (settings != null && !settings.getString("auth_token", "").isEmpty()) {
            Api apiInterface = RetrofitClientInstance.getRetrofitInstance(settings.getString("Client_Server_URL", "")).create(Api.class);
            Call<ResponseBody> call = apiInterface.checkUnique(settings.getString("auth_token", ""),
                    settings.getString("cloudCode", ""), requestBodynew);
            // Logs the full request URL for debugging; the form body is not part of it.
            Log.d("TAG", "checkUnique: " + call.request().url().toString());
            KProgressHUD progressHUD = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setMaxProgress(100);
            progressHUD.show();
            progressHUD.setProgress(90);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            String responseStr = response.body().string();
                            // An empty reply is read as "already registered": the user must press
                            // OK, which clears the project and mobile so a duplicate cannot go on.
                            if ("".equalsIgnoreCase(responseStr)) {
                                new AlertDialog.Builder(getActivity())
                                        .setMessage("Already Registered in the System")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Clearing the mobile field fires its watcher, but
                                                // with zero characters the duplicate check does not
                                                // run again.
                                                selectedProject = "";
                                                et_mobile.setText("");
                                                actv_project_name.setText("");
                                                dialog.dismiss();
                                            }
                                        }).create().show();

                            } else {
                                // For a reply starting "flashmessage('NO_ACCESS');" the first
                                // split keeps "flashmessage('NO_ACCESS')" and the second yields
                                // "('NO_ACCESS')". A reply without "flashmessage" makes index 1
                                // throw, which the catch logs, dismissing the HUD without running
                                // checkUnique2.
                                String s = responseStr.split(";")[0].split("flashmessage")[1];
                                if ("('NO_ACCESS')".equalsIgnoreCase(s)) {
                                    new AlertDialog.Builder(getActivity())
                                            .setMessage("No Access")
                                            .setCancelable(false)
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    selectedProject = "";
                                                    et_mobile.setText("");
                                                    actv_project_name.setText("");
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                } else {
                                    // Any other text counts as a pass here and moves to the second
                                    // check.
                                    checkUnique2(projectname);
                                }
                            }
                            progressHUD.dismiss();
                        } else {
                            progressHUD.dismiss();
                            // A null body also moves on to checkUnique2 instead of stopping.
                            checkUnique2(projectname);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHUD.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Constants.toastMessage(getActivity(), Constants.errorMessage);
                    progressHUD.dismiss();
                }
            });
        }
    }

    /**
     * Second stage of the duplicate check: sends the mobile and project as one string and reads a
     * count from the JSON reply; a nonzero count shows the same reset dialog as checkUnique.
     */
    private void checkUnique2(String projectname) {
        String mobile = et_mobile.getText().toString();
        // For "9876543210" and "Alpha" this builds "9876543210@j@Alpha@j@@j@".
        String valueString = mobile + "@j@" + projectname + "@j@@j@";
        SharedPreferences settings = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        if (settings != null && !settings.getString("auth_token", "").isEmpty()) {
            Api apiInterface = RetrofitClientInstance.getRetrofitInstance(settings.getString("Client_Server_URL", "")).create(Api.class);
            Call<ResponseBody> call = apiInterface.checkUnique2(settings.getString("auth_token", ""),
                    settings.getString("cloudCode", ""), valueString);
            Log.d("TAG", "checkUnique2: " + call.request().url().toString());
            KProgressHUD progressHUD = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setMaxProgress(100);
            progressHUD.show();
            progressHUD.setProgress(90);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            String responseStr = response.body().string();
                            JSONArray array = new JSONArray(responseStr);
                            // Reads the "mobile" value of the first object as an integer: a reply
                            // of [{"mobile":"2"}] gives 2 and shows the dialog, while "0" lets the
                            // entry stand. An empty array or a non-numeric value throws, and the
                            // catch only dismisses the HUD.
                            int flg = Integer.parseInt(new JSONObject(array.get(0).toString()).getString("mobile"));
                            if (flg != 0) {
                                new AlertDialog.Builder(getActivity())
                                        .setMessage("Already Registered in the System")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                selectedProject = "";
                                                et_mobile.setText("");
                                                actv_project_name.setText("");
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            }

                            progressHUD.dismiss();
                        } else {
                            progressHUD.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHUD.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Constants.toastMessage(getActivity(), Constants.errorMessage);
                    progressHUD.dismiss();
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * signinFieldModelList is not read anywhere in this class.
     */
    List<FormFieldModel.Fields> signinFieldModelList = new ArrayList<>();
    /**
     * Filled by projectNameList from the server and given to sp_project_name; the autocomplete
     * adapters in onCreateView use their own local list of the same name instead.
     */
    List<String> projectSearchModels= new ArrayList<>();

    /**
     * Downloads the form definition named by the "Enquiry_Form" preference, picks a display name
     * for each non-hidden field and hands the names to showFormField. Without a stored auth token
     * no request is made and every section stays hidden.
     */
    public void getForm() {
        SharedPreferences settings = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        if (settings != null && !settings.getString("auth_token", "").isEmpty()) {
            Api apiInterface = RetrofitClientInstance.getRetrofitInstance(settings.getString("Client_Server_URL", "")).create(Api.class);
            Call<FormFieldsPojo> call = apiInterface.getFormJson(settings.getString("Enquiry_Form", ""),
                    "1991-10-03 11:20:00",
                    settings.getString("auth_token", ""),
                    settings.getString("cloudCode", ""));
            Log.d("TAG", "getForm: >> " + call.request().url().toString());
            KProgressHUD progressHUD = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setMaxProgress(100);
            progressHUD.show();
            progressHUD.setProgress(90);
            call.enqueue(new Callback<FormFieldsPojo>() {
                @Override
                public void onResponse(@NonNull Call<FormFieldsPojo> call, @NonNull Response<FormFieldsPojo> response) {
                    try {
                        if (response.body() != null) {
                            // Only the names are passed on; fieldsData is built alongside but only
                            // logged.
                            List<Field> fields = response.body().getJson().getFields();
                            Log.d("TAG", "onResponse: Tamsin >> " + new Gson().toJson(response.body()));
                            List<Field> fieldsData = new ArrayList<>();
                            List<String> fieldsName = new ArrayList<>();

                            // Each non-hidden field is named by the first non-empty of
                            // showfieldname, fieldName and label in that order; a field with none
                            // of them is skipped.
                            for (int k = 0; k < fields.size(); k++) {
                                if (fields.get(k).getShowfieldname() != null && !fields.get(k).getShowfieldname().isEmpty()
                                        && !fields.get(k).getType().equalsIgnoreCase("hidden")) {
                                    fieldsData.add(fields.get(k));
                                    fieldsName.add(fields.get(k).getShowfieldname());
                                } else if (fields.get(k).getFieldName() != null && !fields.get(k).getFieldName().isEmpty()
                                        && !fields.get(k).getType().equalsIgnoreCase("hidden")) {
                                    fieldsData.add(fields.get(k));
                                    fieldsName.add(fields.get(k).getFieldName());
                                } else if (fields.get(k).getLabel() != null && !fields.get(k).getLabel().isEmpty()
                                        && !fields.get(k).getType().equalsIgnoreCase("hidden")) {
                                    fieldsData.add(fields.get(k));
                                    Log.d("TAG", "onResponse: Flat Type 1>>" + fields.get(k));
                                    fieldsName.add(fields.get(k).getLabel());
                                    // Drop-down ids are recorded only when the label is the chosen
                                    // name: an id "field42" splits into "" and "42", giving 42. A
                                    // field named through showfieldname or fieldName leaves the
                                    // Constants value as it was before.
                                    if ("Source".equalsIgnoreCase(fields.get(k).getLabel())) {
                                        Constants.COMBOFIELDID = Integer.parseInt(fields.get(k).getId().split("field")[1]);
                                    }
                                    if ("Title".equalsIgnoreCase(fields.get(k).getLabel())) {
                                        Constants.COMBOFIELDIDTILE = Integer.parseInt(fields.get(k).getId().split("field")[1]);
                                    }
                                    if ("Flat Type".equalsIgnoreCase(fields.get(k).getLabel())) {
                                        Log.d("TAG", "onResponse: Flat Type>> " + fields.get(k).getId().split("field")[1]);
                                        Constants.COMBOFIELDFLAT = Integer.parseInt(fields.get(k).getId().split("field")[1]);
                                    }
                                }
                            }

                            Log.d("TAG", "onResponse: " + fields.size() + ">> " + new Gson().toJson(fields));
                            Log.d("TAG", "onResponse: " + fieldsName.size() + ">> " + new Gson().toJson(fieldsName));
                            Log.d("TAG", "onResponse: " + fieldsData.size() + ">> " + new Gson().toJson(fieldsData));
                            // Called after the loop so the Constants ids set above are in place
                            // before showFormField passes them to getSource.
                            showFormField(fieldsName, settings.getString("cloudCode", "").toString());
                            progressHUD.dismiss();
                        } else {
                            // A reply without a body leaves every section hidden and only shows a
                            // toast.
                            Toast.makeText(getActivity(), "Form not available", Toast.LENGTH_SHORT).show();
                            progressHUD.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressHUD.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FormFieldsPojo> call, @NonNull Throwable t) {
                    // On a failed request every section and both buttons are hidden and a dialog
                    // tells the user the form is not available; the views are found through the
                    // activity, so the fragment must still be attached.
                    getActivity().findViewById(R.id.ll_name).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_email).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_mobile).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_pincode).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_adhar_card).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_source_name).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_source_description).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_attended_by).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_title).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_source).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_flat_type).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_project_name).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.btnSubmit).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.btnClear).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.ll_date).setVisibility(View.GONE);
                    progressHUD.dismiss();
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Form not available")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                }
            });
        }
    }

    /**
     * Hides every section again, then shows the sections whose names match the cases exactly, so a
     * repeated call does not leave sections from an earlier form visible.
     */
    private void showFormField(List<String> fieldsName, String cloudCode) {
        getActivity().findViewById(R.id.ll_name).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_email).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_mobile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_pincode).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_adhar_card).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_remark).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_source_name).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_source_description).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_title).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_attended_by).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_source).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_flat_type).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_project_name).setVisibility(View.GONE);
        for (int i = 0; i < fieldsName.size(); i++) {
            Log.d("TAG", "showFormField: >> " + fieldsName.get(i));
            // Matching is exact and case-sensitive: "Mobile" shows the mobile section but "mobile"
            // or any unlisted name is ignored.
            switch (fieldsName.get(i)) {
                case "Name":
                    getActivity().findViewById(R.id.ll_name).setVisibility(View.VISIBLE);
                    break;
                case "Source":
                    getActivity().findViewById(R.id.ll_source).setVisibility(View.VISIBLE);
                    // Each drop-down section starts its own getSource request with the id that
                    // getForm's loop stored in Constants.
                    getSource(Constants.COMBOFIELDID);
                    break;
                case "Title":
                    getActivity().findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
                    getSource(Constants.COMBOFIELDIDTILE);
                    break;
                case "Flat Type":
                    getActivity().findViewById(R.id.ll_flat_type).setVisibility(View.VISIBLE);
                    getSource(Constants.COMBOFIELDFLAT);
                    break;
                case "E-Mail":
                    getActivity().findViewById(R.id.ll_email).setVisibility(View.VISIBLE);
                    break;
                case "Mobile":
                    getActivity().findViewById(R.id.ll_mobile).setVisibility(View.VISIBLE);
                    break;
                case "Aadhar Card No.":
                    getActivity().findViewById(R.id.ll_adhar_card).setVisibility(View.VISIBLE);
                    break;
                case "Pincode":
                    getActivity().findViewById(R.id.ll_pincode).setVisibility(View.VISIBLE);
                    break;
                case "Attended By":
                    getActivity().findViewById(R.id.ll_attended_by).setVisibility(View.VISIBLE);
                    break;
                case "Date":
                    getActivity().findViewById(R.id.ll_date).setVisibility(View.VISIBLE);
                    // Stamps the current time in 12-hour form, so 14:05 shows as "02:05 PM", and
                    // disables the field so it cannot be edited.
                    String date1 = new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date());
                    et_date.setText(date1);
                    et_date.setEnabled(false);

                    Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Titillium-Regular.otf");
                    et_date.setTypeface(type);
                    et_date.setTextColor(getResources().getColor(R.color.black_de));
                    Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "titillium-web.bold.ttf");
                    TextInputLayout et_adhar_card1 = getActivity().findViewById(R.id.input_layout_date);
                    et_adhar_card1.setTypeface(type1);

                    break;
                case "Remarks":
                    getActivity().findViewById(R.id.ll_remark).setVisibility(View.VISIBLE);
                    break;
                case "Source Description":
                    getActivity().findViewById(R.id.ll_source_description).setVisibility(View.VISIBLE);
                    break;
                case "Source Name":
                    getActivity().findViewById(R.id.ll_source_name).setVisibility(View.VISIBLE);
                    SharedPreferences preferences = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
                    // This section shows the stored "userName" preference as text instead of an
                    // editable value.
                    String userName = preferences.getString("userName", "");
                    TextView tv_source_name = getActivity().findViewById(R.id.tv_Source_Name);
                    tv_source_name.setText(userName);
                    break;
                case "Project Name":
                    getActivity().findViewById(R.id.ll_project_name).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Fetches the entries of one drop-down by its field id and fills the matching spinner. The HUD
     * is shown before the auth token check, and every reply, including an empty one, reaches the
     * dismiss at the end of onResponse.
     */
    private void getSource(int comboFieldId) {
        KProgressHUD progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100);
        progressHUD.show();
        progressHUD.setProgress(90);
        SharedPreferences settings = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        if (settings != null && !settings.getString("auth_token", "").isEmpty()) {
            Api apiInterface = RetrofitClientInstance.getRetrofitInstance(settings.getString("Client_Server_URL", "")).create(Api.class);
            Call<List<DropDownTypeModel>> call = apiInterface.getDropDownList(settings.getString("auth_token", ""),
                    settings.getString("cloudCode", ""), String.valueOf(comboFieldId));
            Log.d("TAG", "getSource: " + comboFieldId + ":- " + call.request().url().toString());
            call.enqueue(new Callback<List<DropDownTypeModel>>() {
                @Override
                public void onResponse(@NonNull Call<List<DropDownTypeModel>> call, @NonNull Response<List<DropDownTypeModel>> response) {
                    // A null or empty reply leaves the list and spinner untouched.
                    if (response.body() != null && !response.body().isEmpty()) {
                        for (DropDownTypeModel data :
                                response.body()) {
                            // The id decides which list receives the entries: 3515 fills
                            // titleList, 2641 fills flatList and any other id fills sourceList.
                            if (comboFieldId == 3515) {
                                titleList.add(data.getDisplay());
                            } else if (comboFieldId == 2641) {
                                flatList.add(data.getDisplay());
                            } else {
                                sourceList.add(data.getDisplay());
                            }
                        }
                        if (comboFieldId == 3515) {
                            // Each adapter is built over the same list object its spinner's
                            // listener indexes, and overrides getView only to set a 15dip text
                            // size.
                            ArrayAdapter sourceListAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                                    titleList) {

                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    TextView textView = (TextView) super.getView(position, convertView, parent);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                    return textView;
                                }
                            };
                            spacer_title.setAdapter(sourceListAdapter);
                        } else if (comboFieldId == 2641) {
                            ArrayAdapter sourceListAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                                    flatList) {

                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    TextView textView = (TextView) super.getView(position, convertView, parent);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                    return textView;
                                }
                            };
                            Log.d("TAG", "onResponse: flatListD set");
                            spacer_flat_type.setAdapter(sourceListAdapter);
                        } else {
                            ArrayAdapter sourceListAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                                    sourceList) {

                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    TextView textView = (TextView) super.getView(position, convertView, parent);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                    return textView;
                                }
                            };
                            spacer_source.setAdapter(sourceListAdapter);
                        }
                    }
                    progressHUD.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<List<DropDownTypeModel>> call, @NonNull Throwable t) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    progressHUD.dismiss();
                }
            });
        }
    }

    /**
     * Runs on the worker thread from onCreateView: fetches the project names with a blocking call,
     * puts a "Select Project" header at index 0 and sets the list on sp_project_name on the UI
     * thread. Returns the field after the call, or its earlier value when anything throws.
     */
    public List<String> projectNameList(Context mContext, String str, String str1,
                          String str2, @NonNull AutoCompleteTextView etName) {
        try {
            SharedPreferences fcmAppPref = mContext.getSharedPreferences("customerpp",
                    Context.MODE_PRIVATE);
            Api apiInterface =
                    RetrofitClientInstance.getRetrofitInstance(fcmAppPref.getString("Client_Server_URL",
                            "")).create(Api.class);

            // With "Alpha" typed, the first argument is "Alpha@j@@jj@" and the second "Alpha"; at
            // startup the box is empty, so they are "@j@@jj@" and "".
            Call<List<String>> call = apiInterface.availability(etName.getText().toString() + "@j@@jj@",
                    etName.getText().toString(), fcmAppPref.getString("auth_token", ""),
                    fcmAppPref.getString("cloudCode", ""),
                    "3687");
            Log.d("TAG", "projectNameList: " + call.request().url().toString());
            // execute() blocks until the reply arrives, which is why this method must not run on
            // the main thread.
            projectSearchModels = call.execute().body();
            // The header keeps index 0, so server entries start at position 1, and the spinner
            // listener treats a selection of the header as no project.
            projectSearchModels.add(0, "Select Project");
            Log.d("TAG", "projectNameList: " + projectSearchModels);

            ArrayAdapter<String> SpacerAdapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.item_customer_list_adapter, projectSearchModels);

            // This runs on a worker thread; views may only be changed on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sp_project_name.setAdapter(SpacerAdapter);
                    // Selecting position 0 fires the spinner listener with the header, which
                    // resets selectedProject to "".
                    sp_project_name.setSelection(0);
                }
            });
        } catch (Exception e) {
            // Any failure, including a null body making the add above throw, is only logged and
            // the spinner keeps its old adapter.
            Log.d("HUS", "EXCEPTION " + e);
        }
        return projectSearchModels;
    }

    /**
     * Checks the visible required fields in order, name, mobile, mobile format and then project,
     * stopping at the first failure with a toast. It then decides from Constants.projectModelList
     * whether the chosen project needs a code before submit.
     */
    private void validation() {
        SharedPreferences preferences = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String userName = preferences.getString("userName", "");
        String name = et_name.getText().toString();
        String email = et_email.getText().toString();
        String pinCode = et_pincode.getText().toString();
        String mobileNo = et_mobile.getText().toString();
        String selectedProjectName = selectedProject;
        String attendBy = actv_attended_by.getText().toString();
        String sourceDescription = actv_source_description.getText().toString();
        String adharCardNo = et_adhar_card.getText().toString();
        String remark = et_remark.getText().toString();
        String date = et_date.getText().toString();

        // Each check applies only when its section is visible, so a form without a name field
        // never asks for one.
        if (getActivity().findViewById(R.id.ll_name).getVisibility() == View.VISIBLE) {
            if (et_name.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Name cannot be blank", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (getActivity().findViewById(R.id.ll_mobile).getVisibility() == View.VISIBLE) {
            if (et_mobile.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Mobile cannot be blank", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The format rule runs only after the blank check, so an empty mobile gets the "cannot be
        // blank" message rather than "invalid".
        if (getActivity().findViewById(R.id.ll_mobile).getVisibility() == View.VISIBLE && !isValid(mobileNo)) {
            Toast.makeText(getActivity(), "Phone number is invalid", Toast.LENGTH_LONG).show();
            return;
        }
        if (getActivity().findViewById(R.id.ll_project_name).getVisibility() == View.VISIBLE) {
            if (selectedProjectName.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Project cannot be blank", Toast.LENGTH_LONG).show();
                return;
            }
        }
        @SuppressLint("SimpleDateFormat") String date1 = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        // Shows the chosen project name as a toast before the OTP decision.
        Toast.makeText(getActivity(), selectedProjectName, Toast.LENGTH_LONG).show();
        // Rejects both an empty choice and the "No Record Found" entry that the project
        // autocomplete can leave in selectedProject.
        if (!selectedProjectName.equalsIgnoreCase("No Record Found") && !selectedProjectName.isEmpty()) {
            // OTP is required unless the selected project has it disabled
            isProjectExsit = true;
            // Every list entry whose PROJECT equals the choice, ignoring case, is checked: if one
            // has OTPENABLE "f" or "F", OTP is skipped. A project missing from the list keeps the
            // flag true, so it still needs a code.
            for (int i = 0; i < Constants.projectModelList.size(); i++) {
                Log.d("TAG", "validation: " + new Gson().toJson(Constants.projectModelList.get(i)));
                if (selectedProjectName.toString().equalsIgnoreCase(Constants.projectModelList.get(i).getPROJECT())) {
                    if (Constants.projectModelList.get(i).getOTPENABLE().equalsIgnoreCase("f")) {
                        isProjectExsit = false;
                    }
                }
            }
            if (isProjectExsit) {
                otpCall();
            } else {
                submit();

            }
        } else {
            Toast.makeText(getActivity(), "Project Name Not Found", Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Asks the server to send a code for the typed mobile and chosen project, then opens verifyOtp
     * with the reply. Unlike the other calls it does not first check that an auth token is stored.
     */
    private void otpCall() {
        SharedPreferences settings = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        // Spaces become underscores, so "Field Agent" is sent as "Field_Agent"; the unchanged name
        // is also passed as the last argument.
        String userNameOtp = settings.getString("userName", "").replaceAll(" ", "_");

        Api apiInterface = RetrofitClientInstance.getRetrofitInstance(settings.getString("Client_Server_URL", "")).create(Api.class);
        Log.d("TAG", "otpCall: " + settings.getString("Client_Server_URL", ""));
        // The arguments are positional strings whose order must follow the Api interface, and the
        // mobile number fills two of them.
        Call<ResponseBody> call = apiInterface.generateotpappadmin(
                et_mobile.getText().toString(),
                settings.getString("cloudCode", ""),
                settings.getString("auth_token", ""),
                userNameOtp,
                et_mobile.getText().toString(),
                selectedProject,
                settings.getString("userName", ""));
        KProgressHUD progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100);
        progressHUD.show();
        progressHUD.setProgress(90);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String otp = response.body().string();
                        // Only a non-empty body opens the code dialog; an empty one just closes
                        // the HUD and the user sees nothing further.
                        if (otp != null && !otp.isEmpty()) {
                            sentOtp = otp;
                            verifyOtp();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), Constants.errorMessage, Toast.LENGTH_SHORT).show();
                        progressHUD.dismiss();
                    }

                }
                // Also runs after the IOException branch has already dismissed the HUD, so dismiss
                // is reached twice on that path.
                progressHUD.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(getContext(), Constants.errorMessage, Toast.LENGTH_SHORT).show();
                progressHUD.dismiss();
            }
        });

    }

    /**
     * Repeats the field checks from validation, because it is also reached from the code dialog,
     * after which fields may have changed, and then saves through Constants.firstSave.
     */
    private void submit() {
        SharedPreferences preferences = getActivity().getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String userName = preferences.getString("userName", "");
        String name = et_name.getText().toString();
        String email = et_email.getText().toString();
        String pinCode = et_pincode.getText().toString();
        String mobileNo = et_mobile.getText().toString();
        String selectedProjectName = selectedProject;
        String attendBy = actv_attended_by.getText().toString();
        String sourceDescription = actv_source_description.getText().toString();
        String adharCardNo = et_adhar_card.getText().toString();
        String remark = et_remark.getText().toString();
        String date = et_date.getText().toString();
        String Title = title; //spacer_title
        String flatListDl = flatListD; //spacer_flat_type

        if (getActivity().findViewById(R.id.ll_name).getVisibility() == View.VISIBLE) {
            if (et_name.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Name cannot be blank", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (getActivity().findViewById(R.id.ll_mobile).getVisibility() == View.VISIBLE) {
            if (et_mobile.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Mobile cannot be blank", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (getActivity().findViewById(R.id.ll_mobile).getVisibility() == View.VISIBLE && !isValid(mobileNo)) {
            Toast.makeText(getActivity(), "Phone number is invalid", Toast.LENGTH_LONG).show();
            return;
        }
        if (getActivity().findViewById(R.id.ll_project_name).getVisibility() == View.VISIBLE) {
            if (selectedProjectName.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Project cannot be blank", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // This timestamp uses the 24-hour form, so 14:05 is "14:05", unlike the "02:05 PM" shown
        // in the date field; this value, not the field, is what gets saved.
        @SuppressLint("SimpleDateFormat") String date1 = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        Toast.makeText(getActivity(), selectedProjectName, Toast.LENGTH_LONG).show();
        if (!selectedProjectName.equalsIgnoreCase("No Record Found") && !selectedProjectName.isEmpty()) {
            // All values are passed by position as strings, so their order must follow
            // Constants.firstSave; the literal "Channel Partner" takes the place right after the
            // project name.
            Constants.firstSave(getActivity(), date1, Title, name, email, mobileNo, adharCardNo, remark, selectedProjectName,
                    "Channel Partner", attendBy, userName,
                    flatListDl, sourceDescription, pinCode);
        } else {
            Toast.makeText(getActivity(), "Project Name Not Found", Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Empties the text boxes and autocomplete fields and moves only the title and flat-type
     * spinners back to position 0; selectedProject, the source spinner and the project spinner
     * keep their values.
     */
    private void clearForm() {
        String name = et_name.getText().toString();
        String email = et_email.getText().toString();
        String pinCode = et_pincode.getText().toString();
        String mobileNo = et_mobile.getText().toString();
        String attendBy = actv_attended_by.getText().toString();
        String sourceDescription = actv_source_description.getText().toString();
        String adharCardNo = et_adhar_card.getText().toString();
        String remark = et_remark.getText().toString();
        String date = et_date.getText().toString();
        et_name.setText("");
        et_email.setText("");
        et_pincode.setText("");
        actv_project_name.setText("");
        actv_attended_by.setText("");
        // Emptying the mobile field fires both of its watchers, but with zero characters the
        // duplicate check is not run.
        et_mobile.setText("");
        actv_source_description.setText("");
        et_adhar_card.setText("");
        et_remark.setText("");
        // Selecting position 0 fires those spinners' listeners, so title and flatListD take their
        // first entries again.
        spacer_title.setSelection(0);
        spacer_flat_type.setSelection(0);
    }

    /**
     * Static so it needs no fragment state; validation and submit call it only while the mobile
     * section is visible.
     */
    public static boolean isValid(String s) {
        // An optional prefix, then 7, 8 or 9 followed by nine digits;
        // the whole string must match.
        Pattern p = Pattern.compile("(0|91)?[7-9][0-9]{9}");

        Matcher m = p.matcher(s);
        // find() takes the first match and group() must equal the whole input: "9876543210",
        // "09876543210" and "919876543210" pass, while "98765432101" fails because the match
        // covers only the first ten digits.
        return (m.find() && m.group().equals(s));
    }

}
