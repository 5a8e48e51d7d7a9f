/*
 * Hosts the app's navigation drawer and swaps one screen fragment at a time into the content
 * frame. On create it parses a menu list passed as a JSON extra. If any entry is a contractor
 * screen title, the drawer is built from that list; otherwise a fixed partner list is built. Both
 * paths open the first entry at once, and later drawer taps are routed by item title through
 * displaySelectedScreen, so titles must match its switch labels exactly. In parallel it fetches
 * the user profile over Retrofit, fills the drawer header, caches fields in shared preferences and
 * passes the model as JSON to the profile, payment summary and service details screens.
 */
package com.brilerio.android.nativepartnerapp.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.fragment.AboutFragment;
import com.brilerio.android.nativepartnerapp.fragment.AboutMeFragment;
import com.brilerio.android.nativepartnerapp.fragment.AdvanceContractorPaymentFragment;
import com.brilerio.android.nativepartnerapp.fragment.BrokerageReportFragment;
import com.brilerio.android.nativepartnerapp.fragment.ComparisonQtyWiseFragment;
import com.brilerio.android.nativepartnerapp.fragment.ContractorDetailsFragment;
import com.brilerio.android.nativepartnerapp.fragment.ContractorGRNFragment;
import com.brilerio.android.nativepartnerapp.fragment.CustomerDetailsWithStatusFragment;
import com.brilerio.android.nativepartnerapp.fragment.CustomerReportFragment;
import com.brilerio.android.nativepartnerapp.fragment.EMIcalculatorFragment;
import com.brilerio.android.nativepartnerapp.fragment.EnquiryFormFragment;
import com.brilerio.android.nativepartnerapp.fragment.MaterialBillsContractorFragment;
import com.brilerio.android.nativepartnerapp.fragment.ProjectFragment;
import com.brilerio.android.nativepartnerapp.fragment.SRNMeasurementAbstractFragment;
import com.brilerio.android.nativepartnerapp.fragment.ServiceBillQtyWiseFragment;
import com.brilerio.android.nativepartnerapp.fragment.WorkOrderQtyWiseFragment;
import com.brilerio.android.nativepartnerapp.model.UserModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    /**
     * tv_title is the toolbar title set per screen; tv_name is the drawer header name, bound
     * before the user info request is sent because the response callback writes to it.
     */
    private TextView tv_title, tv_name;
    /**
     * Preferences that supply server URL, cloud code, mobile number, token and client image URL,
     * and that receive the fields cached from the user info response.
     */
    private SharedPreferences sharedPref;
    /**
     * Parsed from the "leftMenu" extra; stays null when the extra is absent, and is left untouched
     * in partner mode because that branch builds a local list of the same name.
     */
    private List<String> leftMenu;
    /**
     * Set in onCreate when any entry of the passed menu matches a contractor screen title; it then
     * selects which menu-building path runs.
     */
    public boolean isVendorApp = false;
    /**
     * Matches requestPermission to its result in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Null until a user info response arrives with a body; serialized to JSON whenever the
     * profile, payment summary or service details screens are opened.
     */
    public UserModel userModelInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        tv_title = findViewById(R.id.tv_title);
        sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);

        // The request is asynchronous; setup below continues whether or not access is granted, and
        // the answer arrives later in onRequestPermissionsResult.
        if (!checkPermission()) {
            requestPermission();
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        Intent intent = getIntent();

        if (intent.hasExtra("leftMenu")) {
            leftMenu = JsonUtil.jsonArrayToListObject(intent.getStringExtra("leftMenu"), String.class);

        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle wires the toolbar's drawer icon to open and close the drawer; syncState makes
        // the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);


        // any contractor menu entry switches the app into vendor mode
        if (leftMenu != null) {
            // The loop stops at the first contractor title, e.g. ["About Me", "Contractor GRN"]
            // sets vendor mode on the second entry; matching here ignores case, while
            // displaySelectedScreen later matches case exactly.
            for (int i = 0; i < leftMenu.size(); i++) {
                if (leftMenu.get(i).equalsIgnoreCase("Contractor Details")) {
                    isVendorApp = true;
                    break;
                } else if (leftMenu.get(i).equalsIgnoreCase("Comparison Qty Wise")) {
                    isVendorApp = true;
                    break;
                } else if (leftMenu.get(i).equalsIgnoreCase("Work Order Qty Wise")) {
                    isVendorApp = true;
                    break;
                } else if (leftMenu.get(i).equalsIgnoreCase("Advance Contractor Payment")) {
                    isVendorApp = true;
                    break;
                } else if (leftMenu.get(i).equalsIgnoreCase("SRN Measurement and Abstract")) {
                    isVendorApp = true;
                    break;
                } else if (leftMenu.get(i).equalsIgnoreCase("Contractor GRN")) {
                    isVendorApp = true;
                    break;
                } else if (leftMenu.get(i).equalsIgnoreCase("Material Bills by Contractor")) {
                    isVendorApp = true;
                    break;
                } else if (leftMenu.get(i).equalsIgnoreCase("Service Bill Qty Wise")) {
                    isVendorApp = true;
                    break;
                }
            }
        }

        // Drawer taps are delivered to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        // In vendor mode the passed list is shown in full and opened at its first entry; the list
        // cannot be empty here because a match was needed to reach this branch.
        if (isVendorApp) {
            addMenuItemInNavMenuDrawer(leftMenu, navigationView);
            displaySelectedScreen(leftMenu.get(0).toString(), 0);
        } else {
            // The first entry is always "Project Details", so partner mode starts on
            // ProjectFragment.
            List<String> leftMenu = new ArrayList<>();
            leftMenu.add("Project Details");
            leftMenu.add("Enquiry Form");
            leftMenu.add("Customer Details With Status");
            leftMenu.add("Customer Report");
            // One specific cloud code drops the Brokerage Report entry; the empty default keeps
            // it, so a missing cloud code still shows the report.
            if (!sharedPref.getString("cloudCode", "").equalsIgnoreCase("empirecentrum")) {
                leftMenu.add("Brokerage Report");
            }
            leftMenu.add("EMI Calculator");
            leftMenu.add("About Me");
            leftMenu.add("About Company");

            addPartnerMenuItemInNavMenuDrawer(leftMenu, navigationView);
            displaySelectedScreen(leftMenu.get(0).toString(), 0);
        }


        // Header index 0 is the single header layout of the navigation view, holding the profile
        // picture, name and mobile views.
        View headerView = navigationView.getHeaderView(0);

        CircleImageView iv_profile = headerView.findViewById(R.id.ic_profile);

        TextView tv_mobile = headerView.findViewById(R.id.tv_mobile);
        tv_name = headerView.findViewById(R.id.tv_name);
        LinearLayout ll_navi_header = headerView.findViewById(R.id.ll_navi_header);

        // The header opens the user's profile.
        ll_navi_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile screen receives the user model as JSON under the "userModelInfo"
                // key.
                startActivity(new Intent(MainActivity.this, ProfileActivity.class).putExtra("userModelInfo", JsonUtil.objectToJson(userModelInfo)));
            }
        });

        // Mobile number shown as cached, empty if none is stored.
        tv_mobile.setText(sharedPref.getString("mobile", ""));
        String client_Server_URL = sharedPref.getString("Client_Server_URL", "");
        String cloudCode = sharedPref.getString("cloudCode", "");
        String mobile = sharedPref.getString("mobile", "");
        String clientImage = sharedPref.getString("clientImageUrl", "");

        ImageView iv_logo = findViewById(R.id.iv_logo);
        // The error drawable is shown when loading the client image fails, or when none is stored.
        if (clientImage.isEmpty()) {
            iv_logo.setImageResource(R.drawable.logo_c);
        } else {
            Picasso.with(this).load(clientImage).error(R.drawable.logo_c).into(iv_logo);
        }

        // Called after the header views are bound so the response can write the user's name into
        // tv_name.
        getUserInfo();

    }


    /**
     * Returns true only when both read and write storage access are granted; one grant alone
     * counts as not permitted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Both permissions are requested together, so the results array has the read result at
        // index 0 and write at index 1.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }


    /**
     * Adds only titles it recognises, each with its own icon; any other title is skipped. Items
     * are added by title alone, so routing relies on the title text rather than an item id.
     */
    private void addPartnerMenuItemInNavMenuDrawer(List<String> leftMenu, NavigationView navigationView) {

        Menu menu = navigationView.getMenu();
        for (int i = 0; i < leftMenu.size(); i++) {


            if ("Project Details".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.project_details_icon);

            } else if ("Enquiry Form".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.ic_enquiry_form_icon);

            } else if ("Customer Details With Status".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.ic_dashboard_white);

            } else if ("Customer Report".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.ic_dashboard_white);

            } else if ("Customer Report".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.ic_dashboard_white);

            } else if ("Brokerage Report".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.ic_dashboard_white);

            } else if ("About Me".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.about_us_icon);

            } else if ("About Company".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.about_us_icon);

            } else if ("EMI Calculator".equalsIgnoreCase(leftMenu.get(i))) {
                menu.add(leftMenu.get(i)).setIcon(R.drawable.emi_calculator_icon);

            }


        }
        // Forces the view to redraw after the menu contents change.
        navigationView.invalidate();

    }


    /**
     * Unlike the partner path, every entry is added unfiltered with the same icon, so a title that
     * has no switch case appears in the drawer but opens nothing.
     */
    private void addMenuItemInNavMenuDrawer(List<String> leftMenu, NavigationView navigationView) {


        Menu menu = navigationView.getMenu();

        for (int i = 0; i < leftMenu.size(); i++) {
            menu.add(leftMenu.get(i)).setIcon(R.drawable.service_details_icon);
        }
        navigationView.invalidate();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar options holding the settings, payment summary and service details
        // actions.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        // Settings is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == R.id.action_payment_summary) {
            // The payment summary and service details screens receive the user model under the
            // "UserModel" key, not the key the profile screen uses.
            startActivity(new Intent(this, PaymentSummaryActivty.class).putExtra("UserModel", JsonUtil.objectToJson(userModelInfo)));
            return true;
        }
        if (id == R.id.action_service_details) {
            startActivity(new Intent(this, ServiceDetailsListActivity.class).putExtra("UserModel", JsonUtil.objectToJson(userModelInfo)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a title to a new fragment and shows it. The String switch matches exact case, so
     * "project details" leaves fragment null: the current screen and toolbar title stay as they
     * were and only the font and drawer steps run.
     */
    private void displaySelectedScreen(String title, int id) {

        // initializing the fragment object which is selected
        Fragment fragment = null;

        // pick the fragment for the selected title
        switch (title) {

            case "Project Details":
                tv_title.setText("Project Details");
                fragment = new ProjectFragment();
                break;
            case "Contractor GRN":
                tv_title.setText("Contractor GRN");
                fragment = new ContractorGRNFragment();
                break;
            case "Material Bills by Contractor":
                tv_title.setText("Material Bills by Contractor");
                fragment = new MaterialBillsContractorFragment();
                break;
            case "SRN Measurement and Abstract":
                tv_title.setText("SRN Measurement and Abstract");
                fragment = new SRNMeasurementAbstractFragment();
                break;
            case "Enquiry Form":
                tv_title.setText("Enquiry Form");
                fragment = new EnquiryFormFragment();
                break;
            case "EMI Calculator":
                tv_title.setText("EMI Calculator");
                fragment = new EMIcalculatorFragment();
                break;
            case "Brokerage Report":
                tv_title.setText("Brokerage Report");
                fragment = new BrokerageReportFragment();
                break;
            case "Contractor Details":
                tv_title.setText("Contractor Details");
                fragment = new ContractorDetailsFragment();
                break;
            case "Work Order Qty Wise":
                tv_title.setText("Work Order Qty Wise");
                fragment = new WorkOrderQtyWiseFragment();
                break;
            case "Advance Contractor Payment":
                tv_title.setText("Advance Contractor Payment");
                fragment = new AdvanceContractorPaymentFragment();
                break;
            case "Customer Report":
                tv_title.setText("Customer Report");
                fragment = new CustomerReportFragment();
                break;
            case "Customer Details With Status":
                tv_title.setText("Customer Details With Status");
                fragment = new CustomerDetailsWithStatusFragment();
                break;
            case "Comparison Qty Wise":
                tv_title.setText("Comparison Qty Wise");
                fragment = new ComparisonQtyWiseFragment();
                break;
            case "About Me":
                tv_title.setText("About Me");
                fragment = new AboutMeFragment();
                break;
            case "About Company":
                tv_title.setText("About Company");
                fragment = new AboutFragment();
                break;

            case "Service Bill Qty Wise":
                tv_title.setText("Service Bill Qty Wise");
                fragment = new ServiceBillQtyWiseFragment();
                break;


        }

        // The title font is loaded from assets on every call; the local tv_title finds the same
        // view as the field.
        Typeface typeFaceTitillumNormal = Typeface.createFromAsset(this.getAssets(), "Titillium-Regular.otf");
        TextView tv_title = this.findViewById(R.id.tv_title);
        tv_title.setTypeface(typeFaceTitillumNormal);


        //replacing the fragment
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Runs on every call, including the initial call from onCreate when the drawer is already
        // closed.
        drawer.closeDrawer(GravityCompat.START);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // The item's string form is its title text as given to menu.add, which is what
        // displaySelectedScreen switches on.
        String title = item.toString();
        int id = item.getItemId();
        displaySelectedScreen(title, id);

        // Returning true marks the tapped item as the selected entry.
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only a Back press with the drawer closed asks to exit.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Really Exit?")
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Only the Yes button runs the default Back handling, which finishes
                            // the activity; No or dismissing the dialog keeps it open.
                            MainActivity.super.onBackPressed();
                        }
                    }).create().show();
        }
    }

    /**
     * Fetches the current user's profile. Base URL, token and cloud code come from preferences,
     * with empty strings when missing; the last argument names the calling app to the server.
     */
    private void getUserInfo() {
        SharedPreferences sharedPref = getSharedPreferences("customerpp", MODE_PRIVATE);
        String Client_Server_URL = sharedPref.getString("Client_Server_URL", "");

        Api service = RetrofitClientInstance.getRetrofitInstance(Client_Server_URL).create(Api.class);

        Call<UserModel> call = service.getUserInfo(sharedPref.getString("auth_token", ""), sharedPref.getString("cloudCode", ""), "Channel Partner App");


        // A spinner blocks the screen while the request runs and is dismissed in both callbacks.
        final KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100);
        hud.show();
        hud.setProgress(90);

        // enqueue runs the call off the main thread; Retrofit on Android delivers the callbacks on
        // the main thread, so the views can be updated directly.
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // A response with no body leaves userModelInfo as it was and shows no message; the
                // spinner is still dismissed.
                if (response.body() != null) {
                    userModelInfo = response.body();
                    MainActivity.this.tv_name.setText(userModelInfo.getFullusername());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("Enquiry_Form", userModelInfo.getEnquiry());
                    editor.putString("Service_Request", userModelInfo.getService_Request());
                    editor.putString("userName", userModelInfo.getFullusername());
                    // commit writes synchronously, so the cached enquiry, service request and user
                    // name are on disk once this returns.
                    editor.commit();
                }
                hud.dismiss();

            }


            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // Network or parsing failures show the exception message as a toast; userModelInfo
                // keeps its previous value.
                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty results array comes from a cancelled request and is ignored.
                if (grantResults.length > 0) {
                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!readAccepted || !writeAccepted) {
                        // The rationale check needs API 23 or later; it returns true only when the
                        // user denied without choosing never to be asked again, so in that case
                        // nothing further happens here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                            // Pressing OK re-requests both permissions, which returns here with
                            // the same request code; Cancel leaves access denied.
                            showMessageOKCancel("You need to allow access to both the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                                                        PERMISSION_REQUEST_CODE);
                                            }
                                        }
                                    });
                            // Returning here has the same effect as the break below.
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows a message with an OK button that runs the given listener and a Cancel button that only
     * dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
