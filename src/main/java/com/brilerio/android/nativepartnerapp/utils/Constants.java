/*
 * Holds app-wide constants and shared mutable state, plus static helpers that screens call
 * directly: spelling out amounts, showing toasts, hiding the keyboard, checking connectivity, and
 * two save routines. firstSave and saveRequest each build a multipart form, read the server URL,
 * auth token and cloud code from the "customerpp" preferences, and post the form through the Api
 * saveNextState call. Each then reports the outcome on the calling activity through a progress
 * HUD, a dialog or a toast. Both create UI before the request is queued, so they are meant to be
 * called from the UI thread. The static fields vendorModel, projectModelList and POSITION are read
 * and written by any code that touches them, with no locking.
 */
package com.brilerio.android.nativepartnerapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.icu.text.RuleBasedNumberFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.ProjectModel;
import com.brilerio.android.nativepartnerapp.model.VendorModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Constants {
    /**
     * The three combo ids are separate non-final fields that start with one shared value, so
     * assigning one leaves the other two unchanged.
     */
    public static  int COMBOFIELDFLAT=38113;
    public static  int COMBOFIELDID=38113;
    public static  int COMBOFIELDIDTILE=38113;

    public static final String APP_SERVER_URL = "http://192.168.2.16:9000/strategicerp/login.do?actn=generateotpapp&token=newtokencustomer&mobileno=5550100123&otp=4225&gcmid=YOUR_GCM_REGISTRATION_ID\n";

    public static final String URL = "";
    public static final String UPDATE_GCM_ID_URL = "";
    public static final String NEWS_URL = "";
    public static final String LOGIN_URL = "http://erp-host.example/erp/login.php";
    public static final String OTP_VERIFICATION_URL = "http://erp-host.example/erp/otp.php";
    public static final String ALERT_URL = "http://erp-host.example/erp/alert.php";
    public static final String FEEDBACK_URL = "";
    public static final String UPDATE_URL = "";
    /**
     * Preference file and keys; the save and lookup helpers in this class and in MobileField read
     * the "customerpp" file instead of this name.
     */
    public static final String PREF_NAME ="mydata" ;
    public static final String PREF_MOBILE = "mobile";
    public static final String PREF_LOGIN = "isLogin";
    public static  final int GPS_REQUEST = 1001;
    public static  final int LOCATION_REQUEST = 1000;
    /**
     * Not final, so any caller can replace the message that other screens show.
     */
    public static  String errorMessage="Internet connection lost";
    public static  final int SIGNINFORMID = 1907;
    public static  final int FORMID = 1907;
    public static  final int LEAVEFORMID = 1911;
    public static  final int LEAVEAPPROVALFORMID = 1989;
    /**
     * Shared across screens; it stays null until some code assigns it.
     */
    public static VendorModel vendorModel;
    /**
     * A single list shared by every user of this class; callers that add to it without clearing it
     * first keep the older entries.
     */
    public static List<ProjectModel> projectModelList = new ArrayList<>();
    /**
     * Always two decimals with an optional integer part, so 5.5 formats as "5.50" and 0.5 as
     * ".50".
     */
    public static DecimalFormat df2 = new DecimalFormat("#.00");
    /**
     * A shared index that any screen can overwrite before another reads it.
     */
    public static int POSITION = 0;


    /**
     * An amount in words as the vouchers write it, for example "5000" gives "Five Thousand Only".
     * Text that is no number gives an empty string.
     */
    public static String amountInWords(String amount) {
        try {
            // The amount is rounded to the nearest whole number before spelling, so "1234.5" is
            // spelled as 1235. The Indian English locale selects that locale's spell-out rules.
            String words = new RuleBasedNumberFormat(new Locale("en", "IN"), RuleBasedNumberFormat.SPELLOUT).format(Math.round(Double.parseDouble(amount)));
            StringBuilder title = new StringBuilder();
            // Splitting on spaces and hyphens capitalises each piece, so "thirty-five" comes out
            // as "Thirty Five". The space appended after the last word separates it from "Only".
            for (String word : words.split("[ -]")) {
                title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(' ');
            }
            return title + "Only";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Always uses the long duration; the context only supplies the toast's window.
     */
    public static void toastMessage(Context context,String message){
        Toast.makeText(context,message, Toast.LENGTH_LONG).show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = activity.getCurrentFocus();
        // With no focused view, a new View stands in so that getWindowToken is never called on
        // null.
        if (v == null)
            v = new View(activity);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }
    /**
     * Returns true when at least one Wi-Fi or mobile network reports itself connected.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        boolean isWCon = false;
        boolean isMCon = false;
        // Only the type names WIFI and MOBILE count. A connected network of any other type, such
        // as ethernet, leaves the result false, and so does an empty array.
        for(NetworkInfo networkInfo:allNetworkInfo){
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected()) {
                    isWCon = true;
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected()) {
                    isMCon = true;
                }
            }
        }
        return isWCon || isMCon;
    }
    /**
     * Posts an enquiry as form 286 and, after the server confirms, rebuilds the activity so the
     * form is shown afresh.
     */
    public static void firstSave(final Activity activity,String pDOB,String enqSource,String enqName,String enqEmail,String enqPhone,String enqAadhar,
                                 String enq_type,String projectName,String choose_branch,String attended_by,String choose_branch_id,String flat_type,String source_desc,String pincode){

        // The fixed parts carry an empty or zero form state; the fieldNNNN parts carry the enquiry
        // values keyed by server field id.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("matchingFields", "")
                .addFormDataPart("formid", "286")
                .addFormDataPart("showformid", "")
                .addFormDataPart("reportid", "")
                .addFormDataPart("historyid", "0")
                .addFormDataPart("gfileids", "")
                .addFormDataPart("permission", "")
                .addFormDataPart("firststate", "")
                .addFormDataPart("username", "")
                .addFormDataPart("companysubheading", "")
                .addFormDataPart("userid", "")
                .addFormDataPart("fieldValue", "")
                .addFormDataPart("idselected", "0")
                .addFormDataPart("idhidden", "0")
                .addFormDataPart("savelisthidden", "")
                .addFormDataPart("changevalues", "")
                .addFormDataPart("nameofcompany", "")
                .addFormDataPart("dcomboeditid", "")
                .addFormDataPart("dcombomasterid", "")
                .addFormDataPart("fieldid", "0")
                .addFormDataPart("mandatory", "3850/3515/2624/2633/2642/2652/9951/15663/")
                .addFormDataPart("mandatorynames", "")

               .addFormDataPart("field3850", pDOB)
                .addFormDataPart("field3515",enqSource==null?"":enqSource)

                .addFormDataPart("field3687",projectName)
                .addFormDataPart("field2624", enqName)
                .addFormDataPart("field2633",enqPhone )
                .addFormDataPart("field2630",pincode)
                .addFormDataPart("field11401", enqEmail)
                .addFormDataPart("field51220", enqAadhar)
                .addFormDataPart("field2642", choose_branch)
                .addFormDataPart("field2641", flat_type)
                .addFormDataPart("field2652", choose_branch_id)
                .addFormDataPart("field15663", source_desc)
                .addFormDataPart("field9951", attended_by)
                .addFormDataPart("field22776", enq_type)
        ;
        MultipartBody build = builder.build();
        String originId = "286";
        Log.d("TAG", "firstSave: formid :- "+originId);
        String s = "3850/3515/2624/2633/2642/2652/9951/15663/";
        Log.d("TAG", "firstSave: mandatoryids :- "+s);
        Log.d("TAG", "firstSave: date :- "+pDOB);
        Log.d("TAG", "firstSave: sourceTitle==null? :sourceTitle :- "+enqSource);
        Log.d("TAG", "firstSave: projectName :- "+projectName);
        Log.d("TAG", "firstSave: enuName :- "+enqName);
        Log.d("TAG", "firstSave: mobile :- "+enqPhone);
        Log.d("TAG", "firstSave: pincode :- "+pincode);
        Log.d("TAG", "firstSave: enqEmail :- "+enqEmail);
        Log.d("TAG", "firstSave: addhar :- "+enqAadhar);
        Log.d("TAG", "firstSave: source :- "+choose_branch);
        Log.d("TAG", "firstSave: flatType :- "+flat_type);
        Log.d("TAG", "firstSave: sourceName :- "+choose_branch_id);
        Log.d("TAG", "firstSave: sourceDESC :- "+source_desc);
        Log.d("TAG", "firstSave: attendBy :- "+attended_by);

        // With no saved server URL, the empty default is passed to RetrofitClientInstance, as are
        // empty token and cloud code.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("Client_Server_URL", "");
        Api api = RetrofitClientInstance.getRetrofitInstance(string).create(Api.class);
        Log.d("TAG", "firstSave: API Called");
        // Besides the form id, token and cloud code, this passes a slash-separated field id list
        // that differs from the "mandatory" part in the form, the literal text "null" and "0".
        Call<ResponseBody> responseBodyCall = api.saveNextState(originId
                ,sharedPreferences.getString("auth_token","")
                ,sharedPreferences.getString("cloudCode",""),
                "3850/3515/2624/2633/2630/11401/51220/2642/2652/15663/9951/",
                "null"
                ,String.valueOf(0)
                ,build);
        Log.d("TAG", "firstSave: API Called :- "+responseBodyCall.request().url().toString());
        Log.d("TAG", "firstSave: API Called :- "+new Gson().toJson(responseBodyCall.request().newBuilder()));
        // The HUD is shown before the request is queued, and each callback path dismisses it.
        final KProgressHUD kProgressHUD = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();
        kProgressHUD.setProgress(90);
        // On Android, Retrofit runs these callbacks on the main thread, so they can show toasts
        // and dialogs directly.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx statuses, so server errors take the else
                // branch.
                if (response.body()!=null){
                    Log.d("TAG", "onResponse: "+response.body().toString());
                    try {
                        // Reads and closes the body; its content is discarded. An IOException
                        // while reading is caught below and shown as a toast.
                        response.body().string();
                         int code = response.code();
                        // Only exactly 200 counts as saved; another 2xx status such as 201 shows
                        // the error toast.
                        if (code==200){
                            new AlertDialog.Builder(activity).setMessage("Record Save  successfully").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Recreating the activity redraws the screen and its form
                                    // fields.
                                    activity.recreate();
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }else{
                            Toast.makeText(activity,"Some thing wrong",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity,e.toString(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity,"Some thing wrong",Toast.LENGTH_SHORT).show();
                }
                // Reached on every onResponse path, including the caught exception, so the HUD
                // never stays up after a response.
                kProgressHUD.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A connection error or a failure to build the call ends here.
                Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                kProgressHUD.dismiss();
            }
        });
    }
    /**
     * Posts a unit request as form 1604 and closes the screen after the server confirms.
     */
    public static void saveRequest(final Activity activity,String unitCode,String from,String to,String memberCode){
        // Today's date as day/month/year, which is sent in field31335.
        String strDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Names in "mandatorynames" pair with the ids in "mandatory" by position: 33830 is Member
        // Code and 33831 is Unit Code. formid, reportid and fieldid are added twice, and a
        // multipart body keeps both parts in the order they were added.
        builder.addFormDataPart("matchingFields", "")
                .addFormDataPart("formid", "1604")
                .addFormDataPart("showformid", "")
                .addFormDataPart("reportid", "")
                .addFormDataPart("historyid", "0")
                .addFormDataPart("gfileids", "")
                .addFormDataPart("permission", "")
                .addFormDataPart("firststate", "")
                .addFormDataPart("username", "")
                .addFormDataPart("companysubheading", "")
                .addFormDataPart("userid", "")
                .addFormDataPart("fieldValue", "")
                .addFormDataPart("idselected", "0")
                .addFormDataPart("idhidden", "0")
                .addFormDataPart("savelisthidden", "")
                .addFormDataPart("changevalues", "")
                .addFormDataPart("nameofcompany", "")
                .addFormDataPart("dcomboeditid", "")
                .addFormDataPart("dcombomasterid", "")
                .addFormDataPart("fieldid", "0")
                .addFormDataPart("mandatory", "33830/33831/")
                .addFormDataPart("mandatorynames", "Member Code@@Unit Code@@")

                .addFormDataPart("field33830", memberCode)
                .addFormDataPart("field33831", unitCode)
                .addFormDataPart("field31360", "Auto")
                .addFormDataPart("field31335", strDate)
                .addFormDataPart("field33833", from)
                .addFormDataPart("field31340",to)
                .addFormDataPart("field33836", "Demouser")
                .addFormDataPart("stateownerid", "291")
                .addFormDataPart("columnid", "36652")
                .addFormDataPart("formid", "null")
                .addFormDataPart("reportid", "null")
                .addFormDataPart("fieldid", "null")
                .addFormDataPart("display id", "null");
        MultipartBody build = builder.build();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("Client_Server_URL", "");
        // The field list passed here includes the literal "stateownerid" alongside numeric ids.
        Call<ResponseBody> responseBodyCall = RetrofitClientInstance.getRetrofitInstance(string).create(Api.class).saveNextState("1604"
                ,sharedPreferences.getString("auth_token","")
                ,sharedPreferences.getString("cloudCode",""),
                "33830/33831/31360/31335/33833/31340/33836/stateownerid/",
                "null"
                ,String.valueOf(0)
                ,build);
        final KProgressHUD kProgressHUD = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setMaxProgress(100)
                .show();

        kProgressHUD.setProgress(90);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body()!=null){
                    try {
                        response.body().string();
                        int code = response.code();
                        // As in firstSave, only exactly 200 counts as saved.
                        if (code==200){
                            new AlertDialog.Builder(activity).setMessage("Record Save  successfully").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Finishing closes this screen, where firstSave recreates it.
                                    activity.finish();
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }else{
                            Toast.makeText(activity,"Some thing wrong",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity,e.toString(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity,"Some thing wrong",Toast.LENGTH_SHORT).show();
                }
                kProgressHUD.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                kProgressHUD.dismiss();
            }
        });
    }


}
