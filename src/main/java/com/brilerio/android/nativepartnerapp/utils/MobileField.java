/*
 * Fetches dropdown suggestions from the server and builds the encoded parameter string that
 * dropdown queries use. replacesqllistapp is pure string work driven by the static mandatory list.
 * checkadcombo, checkadcomboAtten and comboField each make a blocking Retrofit call with
 * credentials from shared preferences. Because they use execute(), they must run off the main
 * thread; there, Android throws a network-on-main-thread error, which these methods catch and log
 * before returning an empty list.
 */
package com.brilerio.android.nativepartnerapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.brilerio.android.nativepartnerapp.endpoint.Api;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.brilerio.android.nativepartnerapp.model.DropDownTypeModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MobileField {
    public static String baseurl="";
    public static String mandatory="";

    /**
     * Writes static fields, so each new instance replaces the values seen by every caller,
     * including the mandatory list that replacesqllistapp reads.
     */
    public MobileField(String baseurl,String cloudcode,String token,String mandatory) {
        MobileField.baseurl = baseurl;
        MobileField.cloudcode = cloudcode;
        MobileField.token = token;
        MobileField.mandatory = mandatory;
    }

    public static String cloudcode="";
    public static String token="";
    /**
     * A static counter shared by all users of this class.
     */
    public static int  dcombocounter=0;
    public static String replacesqllistapp(Context context,String replace, String outField, String sqlQuery, boolean finallraw, EditText texttobesearched) {
        // An empty query is returned unchanged without reading the text field.
        if(!"".equals(sqlQuery)){
            String listofdropdown= texttobesearched.getText().toString();
            String[] parts = sqlQuery.split(";");
            sqlQuery = "";
            String listvaluestobeadded = "";
            // The last ";" piece is never processed, and the inner loop likewise skips the last
            // "/" piece.
            for (int f = 0; f < parts.length - 1; f++) {
                String[] dropdownsqldetails = parts[f].split("@@");
                String wherefieldsplitchar = dropdownsqldetails[0];
                String listofdropdownwithnames = dropdownsqldetails[1];
                String[] listofwherefields = listofdropdownwithnames.split("/");
                listvaluestobeadded = "";
                for (int fg = 0; fg < listofwherefields.length-1; fg++) {
                    // An ERROR entry stops this part but keeps the values gathered so far.
                    if(listofwherefields[fg].equals("ERROR")){
                        Toast.makeText(context, "There is a small ERROR in SQL query of this field.", Toast.LENGTH_LONG).show();
                        break;
                    }
                    else{
                        boolean isMandatory = false;
                        // A field counts as mandatory when it starts the list, appears between
                        // slashes, follows an underscore, or follows an underscore with outField
                        // appended. With mandatory "7/9/", field "7" matches the first test.
                        if (mandatory.indexOf(listofwherefields[fg] + "/") == 0 || mandatory.indexOf("/" + listofwherefields[fg] + "/") > -1 || mandatory.indexOf("_" + listofwherefields[fg] + "/") > -1 || mandatory.indexOf("_" + listofwherefields[fg] + outField + "/") > -1) {
                            isMandatory = true;
                        }

                        // A mandatory non-key field with nothing typed empties this part's values
                        // and leaves them blank.
                        if (isMandatory && listofdropdown.isEmpty() && !listofwherefields[fg].equals(wherefieldsplitchar)) {
                            listvaluestobeadded = "";
                            break;
                        } else {
                            // The key field gets an empty slot unless finallraw asks for the raw
                            // value.
                            if (listofwherefields[fg].equals(wherefieldsplitchar) && finallraw == false) {
                                listvaluestobeadded = listvaluestobeadded + "@j@";
                            } else {
                                // Every non-key field takes the same typed text; anything after a
                                // "   ---" marker is dropped and the rest trimmed.
                                String setdate = listofdropdown;
                                if (listofdropdown.indexOf("   ---") > -1) {
                                    setdate = listofdropdown.split("   ---")[0].trim();
                                }
                                // yyyy-MM-dd'T'time becomes dd/MM/yyyy time
                                String finaldate = setdate;
                                String[] datwithtime = setdate.split("T");
                                String date = datwithtime[0];
                                String time = datwithtime.length > 1 ? " " + datwithtime[1] : "";
                                if (date.indexOf("-") > -1) {
                                    String[] datesplit = date.split("-");
                                    finaldate = datesplit[2] + "/" + datesplit[1] + "/" + datesplit[0] + time;
                                }
                                // Each value is URL-encoded before "@j@" is appended, so
                                // separators in the text cannot be confused with the "@j@"
                                // delimiters.
                                listvaluestobeadded = listvaluestobeadded + URLEncoder.encode(finaldate).replace("+", "%2B").replace("&", "%26") + "@j@";

                            }
                        }
                    }
                }
                // Each processed part ends with "@jj@" even when its values were blanked.
                sqlQuery = sqlQuery + listvaluestobeadded + "@jj@";
            }
        }
        return  sqlQuery;
    }
    public static List<String> checkadcombo(Context context,String sqlQuery, String fullSelectId, String token, AutoCompleteTextView texttobesearched){
        List<String> stringData =new ArrayList<>();
        try {
            SharedPreferences customerpp = context.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
            String serverUrl = customerpp.getString("Client_Server_URL", "");
            // The server URL, token and cloud code come from the "customerpp" preferences, not
            // from this class's static fields.
            Api api = RetrofitClientInstance.getRetrofitInstance(serverUrl).create(Api.class);
            Call<List<String>> responseBodyCall = api.availability(texttobesearched.getText().toString() + "@j@@jj@"
                    , texttobesearched.getText().toString()
                    ,customerpp.getString("auth_token","")
                    ,customerpp.getString("cloudCode",""),
                    "3687");
            Response<List<String>> response = responseBodyCall.execute();
            // An error status has no body; the list then stays empty.
            if (response.body() != null) {
                stringData = response.body();
            }

            Log.d("TAG", "checkadcombo: >> "+responseBodyCall.request().url().toString());
        } catch (Exception ex) {
            Log.d("HUS", "EXCEPTION " + ex);

        }
        return stringData;
    }
    /**
     * Same lookup as checkadcombo, but uses the attendedBy endpoint and field 9951, the id
     * firstSave posts the attended-by value under.
     */
    public static List<String> checkadcomboAtten(Context context,String sqlQuery, String fullSelectId, String token, AutoCompleteTextView texttobesearched){
        List<String> stringData =new ArrayList<>();
        try {
            SharedPreferences customerpp = context.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
            String serverUrl = customerpp.getString("Client_Server_URL", "");
            Api api = RetrofitClientInstance.getRetrofitInstance(serverUrl).create(Api.class);
            Call<List<String>> responseBodyCall = api.attendedBy(texttobesearched.getText().toString() + "@j@@jj@"
                    , texttobesearched.getText().toString()
                    ,customerpp.getString("auth_token","")
                    ,customerpp.getString("cloudCode",""),
                    "9951");
            // An error status gives a null body, which leaves the empty list in place.
            List<String> body = responseBodyCall.execute().body();
            if (body != null) {
                stringData = body;
            }



        } catch (Exception ex) {
            Log.d("HUS", "EXCEPTION " + ex);

        }
        return stringData;
    }

    /**
     * Loads a named dropdown list using the "essapp" preferences rather than "customerpp".
     */
    public static List<DropDownTypeModel> comboField(Context context, String listname){
        List<DropDownTypeModel> dropDownTypeModelList =new ArrayList<>();
        try {
            SharedPreferences spLogins = context.getSharedPreferences("essapp", Context.MODE_PRIVATE);
            String serverUrl = spLogins.getString("Client_Server_URL", "");
            Api api = RetrofitClientInstance.getRetrofitInstance(serverUrl).create(Api.class);
            Call<List<DropDownTypeModel>> responseBodyCall =api.getDropDownList(spLogins.getString("auth_token","")
                        ,spLogins.getString("cloudCode",""),
                        listname);
            // A non-2xx status gives a null body here, so callers can receive null as well as an
            // empty list.
            dropDownTypeModelList = responseBodyCall.execute().body();

        } catch (Exception ex) {
            Log.d("HUS", "EXCEPTION " + ex);

        }
        return dropDownTypeModelList;
    }

}
