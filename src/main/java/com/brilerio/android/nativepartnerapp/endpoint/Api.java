/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so an implementation comes from
 * calling create on a built Retrofit instance such as the one RetrofitClientInstance returns. Each
 * path bakes in a fixed action and its own fixed ids, and Retrofit appends the @Query arguments
 * after them, percent-encoding them as needed and dropping any that are null. Paths starting with
 * a slash resolve from the host root and ignore any path in the base URL, while the others are
 * appended to the base URL's path. A returned Call does nothing until execute or enqueue, and can
 * run only once. ResponseBody results come back raw for the caller to parse, and the typed results
 * are decoded by the Gson converter registered on the Retrofit instance.
 */
package com.brilerio.android.nativepartnerapp.endpoint;

import com.brilerio.android.nativepartnerapp.model.AboutmeModel;
import com.brilerio.android.nativepartnerapp.model.CommenModel;
import com.brilerio.android.nativepartnerapp.model.ComparisonQtyWiseModel;
import com.brilerio.android.nativepartnerapp.model.DashBoardModelThree;
import com.brilerio.android.nativepartnerapp.model.DashBordModel;
import com.brilerio.android.nativepartnerapp.model.DashBordModelTwo;
import com.brilerio.android.nativepartnerapp.model.DropDownTypeModel;
import com.brilerio.android.nativepartnerapp.model.FormFieldsPojo;
import com.brilerio.android.nativepartnerapp.model.LefetMenuModelParent;
import com.brilerio.android.nativepartnerapp.model.OutstandingBalanceModel;
import com.brilerio.android.nativepartnerapp.model.PaymentModel;
import com.brilerio.android.nativepartnerapp.model.PaymentSummaeyModel;
import com.brilerio.android.nativepartnerapp.model.ProjectDetailsModel;
import com.brilerio.android.nativepartnerapp.model.ProjectModel;
import com.brilerio.android.nativepartnerapp.model.ServerPojo;
import com.brilerio.android.nativepartnerapp.model.ServiceModel;
import com.brilerio.android.nativepartnerapp.model.UserModel;
import com.brilerio.android.nativepartnerapp.model.VendorModel;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.model.WorkProgressModel;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Most methods send token and cloudcode as query parameters; only getOtp, validatedOtp and
 * getServer do without a token.
 */
public interface Api {

    /**
     * Needs no token, only the mobile number and cloudcode, and the raw reply is left for the
     * caller to read.
     */
    @GET("login.do?actn=generateotpapp")
    Call<ResponseBody> getOtp(@Query("mobileno") String mobileno,
                              @Query("cloudcode") String cloudcode);

    /**
     * Uses the same path as getOtp but as a POST that also carries otp, gcmid and iosid; every
     * value travels in the query string because no request body is declared.
     */
    @POST("login.do?actn=generateotpapp")
    Call<ResponseBody> validatedOtp(@Query("mobileno") String mobileno,
                                     @Query("otp") String otp,
                                     @Query("gcmid") String gcmid,
                                     @Query("iosid") String iosid,
                                     @Query("cloudcode") String cloudcode);

    /**
     * The jcodelist, filtervalue, fieldid and other arguments follow the fixed jidlist in the
     * query string, and the server's JSON array is decoded straight into a list of strings.
     */
    @GET("SaveFormField.do?actn=retrieveDComboList&extension=&jidlist=9951@@9951/;&type=json&json=true&ask=COMMAND_NAME_1")
    Call<List<String>> attendedBy(@Query("jcodelist") String jcodelist,
                                   @Query("filtervalue") String filtervalue,
                                   @Query("token") String token,
                                   @Query("cloudcode") String cloudcode,
                                   @Query("fieldid") String fieldId);

    /**
     * Same request shape as attendedBy; only the fixed jidlist in the path differs.
     */
    @GET("SaveFormField.do?actn=retrieveDComboList&extension=&jidlist=3687@@3687/;&type=json&json=true&ask=COMMAND_NAME_1")
    Call<List<String>> availability(@Query("jcodelist") String jcodelist,
                                    @Query("filtervalue") String filtervalue,
                                    @Query("token") String token,
                                    @Query("cloudcode") String cloudcode,
                                    @Query("fieldid") String fieldId);


    /**
     * The caller builds the RequestBody and chooses its content type; only token and cloudcode go
     * in the query string.
     */
    @POST("SaveFormField.do?actn=getRepeats")
    Call<ResponseBody> checkUnique(@Query("token") String token,
                                         @Query("cloudcode") String cloudcode,
                                         @Body RequestBody body);


    /**
     * Unlike checkUnique, this is a GET with an absolute path and no body, so the values to check
     * travel only in valueString.
     */
    @GET("/strategicerp/getFunction.do?actn=getsqljsondata&sqlfieldid=10000258&ids=Mobile/projectname/TEnqNo/")
    Call<ResponseBody> checkUnique2(@Query("token") String token,
                                  @Query("cloudcode") String cloudcode,
                                  @Query("valuestring") String valueString);

    /**
     * The random and AjaxRequestUniqueId values are fixed in the path, so every call sends the
     * same ones.
     */
    @GET("getFunction.do?actn=evaluatesql&extension=&jidlist=31577@@3687/;32753@@3687/;18331@@3687/;42058@@3687/2633/2716/;&ask=COMMAND_NAME_1&random=26&AjaxRequestUniqueId=1593787400230117")
    Call<ResponseBody> companyName(@Query("jcodelist") String jCodeList,
                                  @Query("token") String token,
                                  @Query("cloudcode") String cloudcode);

    /**
     * Uses the same retrieveDComboList action as attendedBy, but with a different fixed jidlist
     * and no json or ask flags, and it returns the raw body instead of a decoded list.
     */
    @GET("SaveFormField.do?actn=retrieveDComboList&jidlist=2652@@2642/2652/3687/31577/&type=json")
    Call<ResponseBody> sourceName(@Query("jcodelist") String jCodeList,
                                   @Query("token") String token,
                                   @Query("cloudcode") String cloudcode);

    /**
     * The caller supplies lastlocalstoragetime here, whereas LeftMenu fixes it in the path; the
     * reply is decoded into a single FormFieldsPojo object.
     */
    @GET("getFunction.do?actn=getapphtmljs&type=json&json=true")
    Call<FormFieldsPojo> getFormJson(@Query("chartid") String chartId,
                                     @Query("lastlocalstoragetime") String lastlocalstoragetime,
                                     @Query("token") String token,
                                     @Query("cloudcode") String cloudcode);


    /**
     * The form values travel in the body, while the fixed path sends globalvar as zero and
     * moduleconditions and changedvalues as empty.
     */
    @POST("SaveFormField.do?actn=SaveData&mobileform=yes&globalvar=0&moduleconditions=&changedvalues=")
    Call<ResponseBody> saveFormData(@Query("id") String id,
                                           @Query("token") String token,
                                           @Query("cloudcode") String cloudcode,
                                           @Body RequestBody body);

    /**
     * Differs from saveFormData only by the extra debug=true parameter in the
     * path.
     */
    @POST("SaveFormField.do?actn=SaveData&mobileform=yes&globalvar=0&moduleconditions=&changedvalues=&debug=true")
    Call<ResponseBody> saveFormDataDebug(@Query("id") String id,
                                                    @Query("token") String token,
                                                    @Query("cloudcode") String cloudcode,
                                                    @Body RequestBody body);


    /**
     * Uses the same SaveData action as saveFormData, but without the fixed globalvar, so
     * globalvar, editIds and valuestring come from the arguments, and a null one is left out of
     * the query.
     */
    @POST("SaveFormField.do?actn=SaveData&mobileform=yes")
    Call<ResponseBody> saveNextState(@Query("id") String id,
                                        @Query("token") String token,
                                        @Query("cloudcode") String cloudcode,
                                        @Query("editids") String editIds,
                                        @Query("valuestring") String valuestring,
                                        @Query("globalvar") String globalvar,
                                        @Body RequestBody body);


    /**
     * The lastlocalstoragetime timestamp is fixed in the path instead of being passed in, and the
     * reply is decoded into one LefetMenuModelParent object.
     */
    @GET("getFormLink.do?actn=getChartLinkLeft&lastlocalstoragetime=1991-10-03%2011:20:00&type=json&json=true")
    Call<LefetMenuModelParent> LeftMenu(@Query("token") String token,
                                        @Query("cloudcode") String cloudcode);


    /**
     * Decodes into a single UserModel object rather than a list, so decoding fails if the server
     * sends a JSON array.
     */
    @GET("/strategicerp/pages/sqls/customerappsqls.jsp?action=getchartid")
    Call<UserModel> getUserInfo(@Query("token") String token,
                                @Query("cloudcode") String cloudcode,
                                @Query("applicationtype") String applicationtype);

    /**
     * This is the only endpoint that takes neither token nor cloudcode; valuestring is its only
     * argument.
     */
    @GET("/strategicerp/getFunction.do?actn=getsqljsondatawebsite&sqlfieldid=48168&ids=mob/maname")
    Call<List<ServerPojo>> getServer(@Query("valuestring") String valuestring);


    /**
     * The path is relative, so it resolves under any path in the base URL, unlike the absolute
     * customerappsqls paths further down.
     */
    @GET("pages/sqlrequests.jsp?action=combofieldslist")
    Call<List<DropDownTypeModel>> getDropDownList(@Query("token") String token,
                                                  @Query("cloudcode") String cloudcode,
                                                  @Query("fieldid") String fieldid);

    /**
     * Needs both customerid and unitcode; if either is null, it is dropped from the query instead
     * of being sent empty.
     */
    @GET("pages/sqls/customerappsqls.jsp?action=customerjourney&type=getunitdetails")
    Call<List<OutstandingBalanceModel>> getOutstandingBalance(@Query("token") String token,
                                                              @Query("cloudcode") String cloudcode,
                                                              @Query("customerid") String customerid,
                                                              @Query("unitcode") String unitcode

    );

    /**
     * Decodes into the same OutstandingBalanceModel list as getOutstandingBalance; it differs only
     * in the fixed type value and in taking no unitcode.
     */
    @GET("pages/sqls/customerappsqls.jsp?action=customerjourney&type=customerdetails")
    Call<List<OutstandingBalanceModel>> getCustomerDetails(@Query("token") String token,
                                                           @Query("cloudcode") String cloudcode,
                                                           @Query("customerid") String customerid);


    /**
     * Shares the membercode and unitcode parameters with getPaymentDetails and getWorkProgress;
     * only the action and result type change.
     */
    @GET("/strategicerp/pages/sqls/customerappsqls.jsp?action=servicedetails")
    Call<List<ServiceModel>> getServiceDetails(@Query("token") String token,
                                               @Query("cloudcode") String cloudcode,
                                               @Query("membercode") String membercode,
                                               @Query("unitcode") String unitcode
    );

    /**
     * An empty JSON array from the server decodes to an empty PaymentModel list, not null.
     */
    @GET("/strategicerp/pages/sqls/customerappsqls.jsp?action=paymentdetails")
    Call<List<PaymentModel>> getPaymentDetails(@Query("token") String token,
                                               @Query("cloudcode") String cloudcode,
                                               @Query("membercode") String membercode,
                                               @Query("unitcode") String unitcode
    );

    /**
     * Takes the same four arguments as getPaymentDetails, but the reply decodes into
     * WorkProgressModel entries.
     */
    @GET("/strategicerp/pages/sqls/customerappsqls.jsp?action=workprogress")
    Call<List<WorkProgressModel>> getWorkProgress(@Query("token") String token,
                                                  @Query("cloudcode") String cloudcode,
                                                  @Query("membercode") String membercode,
                                                  @Query("unitcode") String unitcode
    );

    /**
     * A POST with no body; token and cloudcode are the only inputs, both in the query string.
     */
    @POST("/strategicerp/pages/sqls/customerappsqls.jsp?action=projectlist")
    Call<List<ProjectModel>> getProjectList(@Query("token") String token,
                                            @Query("cloudcode") String cloudcode);

    /**
     * The path fixes an extra t=t parameter, and project_code picks which project's details come
     * back.
     */
    @POST("/strategicerp/pages/sqls/customerappsqls.jsp?action=projectdetails&t=t")
    Call<List<ProjectDetailsModel>> getProjectDetails(@Query("token") String token,
                                                       @Query("cloudcode") String cloudcode,
                                                       @Query("project_code") String project_code
    );

    /**
     * The company and project filters are fixed in the path as encoded percent signs, and so is
     * the date range, so callers can change only token and cloudcode.
     */
    @POST("/strategicerp/pages/sqls/customerappsqls.jsp?action=storeageingreport&nameofcompany=%25&projectname=%25&startdate=2016-04-01&enddate=2017-03-31")
    Call<List<DashBordModel>> getDashBordList(@Query("token") String token,
                                              @Query("cloudcode") String cloudcode);

    /**
     * Uses the same fixed filters and date range as getDashBordList; only the action and the
     * decoded model differ.
     */
    @POST("/strategicerp/pages/sqls/customerappsqls.jsp?action=monthwiseworkorders&nameofcompany=%25&projectname=%25&startdate=2016-04-01&enddate=2017-03-31")
    Call<List<DashBordModelTwo>> getDashBordListTwo(@Query("token") String token,
                                              @Query("cloudcode") String cloudcode);

    /**
     * Again uses getDashBordList's fixed filters and date range, with the brokeragereport action
     * decoded into DashBoardModelThree entries.
     */
    @POST("/strategicerp/pages/sqls/customerappsqls.jsp?action=brokeragereport&nameofcompany=%25&projectname=%25&startdate=2016-04-01&enddate=2017-03-31")
    Call<List<DashBoardModelThree>> getDashBordListThree(@Query("token") String token,
                                              @Query("cloudcode") String cloudcode);


    /**
     * Token and cloudcode are the only inputs, and the reply is decoded as a list of AboutmeModel.
     */
    @GET("/strategicerp/pages/sqls/customerappsqls.jsp?action=getpartnerdetails")
    Call<List<AboutmeModel>> getpartnerdetails(@Query("token") String token,
                                              @Query("cloudcode") String cloudcode);

    /**
     * Uses the getsqljsondata action like checkUnique2, but decodes the JSON into
     * PaymentSummaeyModel entries instead of returning the raw body.
     */
    @GET("/strategicerp/getFunction.do?actn=getsqljsondata&sqlfieldid=34216&ids=user_id/pr_id")
    Call<List<PaymentSummaeyModel>> getPaymentSummaryList(@Query("valuestring") String valueString,
                                           @Query("token") String token,
                                           @Query("cloudcode") String cloudcode);

    /**
     * Like the other contractorappsqls endpoints, it is keyed by mobileno as well as token and
     * cloudcode.
     */
    @GET("/strategicerp/pages/sqls/contractorappsqls.jsp?action=vendorinfo")
    Call<List<VendorModel>> vendorInfo(@Query("token") String token,
                                        @Query("cloudcode") String cloudcode,
                                        @Query("mobileno") String mobileno);

    /**
     * A Call can run only once, so repeating this request needs a fresh call or clone().
     */
    @GET("/strategicerp/pages/sqls/contractorappsqls.jsp?action=workorderlist")
    Call<List<WorkOrderQtyWiseModel>> workorderList(@Query("token") String token,
                                           @Query("cloudcode") String cloudcode,
                                           @Query("mobileno") String mobileno);

    /**
     * Same path and parameters as workorderList, and both decode into WorkOrderQtyWiseModel lists.
     */
    @GET("/strategicerp/pages/sqls/contractorappsqls.jsp?action=workorderlist")
    Call<List<WorkOrderQtyWiseModel>> workorderQtyWiseList(@Query("token") String token,
                                           @Query("cloudcode") String cloudcode,
                                           @Query("mobileno") String mobileno);

    /**
     * The grnlist action's rows are decoded into the CommenModel type.
     */
    @GET("/strategicerp/pages/sqls/contractorappsqls.jsp?action=grnlist")
    Call<List<CommenModel>> contractorGrn(@Query("token") String token,
                                        @Query("cloudcode") String cloudcode,
                                        @Query("mobileno") String mobileno);

    /**
     * The comparativecontractorlist rows are decoded into ComparisonQtyWiseModel entries.
     */
    @GET("/strategicerp/pages/sqls/contractorappsqls.jsp?action=comparativecontractorlist")
    Call<List<ComparisonQtyWiseModel>> getCompQtyDate(@Query("token") String token,
                                                @Query("cloudcode") String cloudcode,
                                                @Query("mobileno") String mobileno);

    /**
     * Unlike getOtp, it needs a token and also sends fromuser, frommobile, projectname and
     * vendorname, with type fixed in the path; a null one is omitted from the query.
     */
    @GET("login.do?actn=generateotpappadmin&type=cpregistration")
    Call<ResponseBody> generateotpappadmin(@Query("mobileno") String mobileno,
                                           @Query("cloudcode") String cloudcode,
                                           @Query("token") String token,
                                           @Query("fromuser") String fromuser,
                                           @Query("frommobile") String frommobile,
                                           @Query("projectname") String projectname,
                                           @Query("vendorname") String vendorname);

}
