/*
 * Holds the fields of one login or authentication result as plain values, with a getter and setter
 * per field and no other logic, so an instance carries only what its setters were given. String
 * fields stay null and the two float fields stay 0.0 until set.
 */
package com.brilerio.android.nativepartnerapp.model;

public class AuthPojo {

    private String result;

    private String loginname;

    private String clicktocallurl;

    /**
     * Stored as a float, which holds whole numbers exactly only up to 16,777,216 (2 to the 24th);
     * a larger id such as 16,777,217 would read back as 16,777,216. The same range applies to
     * userid.
     */
    private float apploginid;

    private float userid;

    /**
     * Spelled with a capital A, matching getAuth_token and setAuth_token.
     */
    private String Auth_token;

    private String clicktocallaccount;

    private String email;

    private String username;

    private String licensecode;

    public String getResult ()
    {
        return result;
    }

    public String getLoginname ()
    {
        return loginname;
    }

    public String getClicktocallurl ()
    {
        return clicktocallurl;
    }

    public float getApploginid ()
    {
        return apploginid;
    }

    public float getUserid ()
    {
        return userid;
    }

    public String getAuth_token ()
    {
        return Auth_token;
    }

    public String getClicktocallaccount ()
    {
        return clicktocallaccount;
    }

    public String getEmail ()
    {
        return email;
    }

    public String getUsername ()
    {
        return username;
    }

    public String getLicensecode ()
    {
        return licensecode;
    }

    public void setResult (String result)
    {
        this.result = result;
    }

    public void setLoginname (String loginname)
    {
        this.loginname = loginname;
    }

    public void setClicktocallurl (String clicktocallurl)
    {
        this.clicktocallurl = clicktocallurl;
    }

    public void setApploginid (float apploginid)
    {
        this.apploginid = apploginid;
    }

    public void setUserid (float userid)
    {
        this.userid = userid;
    }

    /**
     * Stores the value as given, null included; nothing checks or trims it.
     */
    public void setAuth_token (String Auth_token)
    {
        this.Auth_token = Auth_token;
    }

    public void setClicktocallaccount (String clicktocallaccount)
    {
        this.clicktocallaccount = clicktocallaccount;
    }

    public void setEmail (String email)
    {
        this.email = email;
    }

    public void setUsername (String username)
    {
        this.username = username;
    }

    public void setLicensecode (String licensecode)
    {
        this.licensecode = licensecode;
    }

}
