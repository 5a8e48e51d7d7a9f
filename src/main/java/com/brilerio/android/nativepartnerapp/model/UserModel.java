/*
 * Carries a user's names, a list of units and four further text values, all settable independently
 * and all null until set. No method derives one value from another. There is no toString, so
 * printing an instance gives Object's default class-and-hash form.
 */
package com.brilerio.android.nativepartnerapp.model;

import java.util.List;

public class UserModel {
    private String Service_Request;

    private String fullusername;

    private String username;

    /**
     * Null until setUnits is called, so callers iterating it should check for null first.
     */
    private List<UnitsModel> units;

    private String Enquiry_Form;

    private String Enquiry_Form_Old;

    private String Enquiry;

    public String getFullusername() {
        return fullusername;
    }

    public void setFullusername(String fullusername) {
        this.fullusername = fullusername;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<UnitsModel> getUnits() {
        return units;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getUnits.
     */
    public void setUnits(List<UnitsModel> units) {
        this.units = units;
    }

    public String getService_Request ()
    {
        return Service_Request;
    }

    public void setService_Request (String Service_Request)
    {
        this.Service_Request = Service_Request;
    }

    public String getEnquiry_Form ()
    {
        return Enquiry_Form;
    }

    public void setEnquiry_Form (String Enquiry_Form)
    {
        this.Enquiry_Form = Enquiry_Form;
    }

    public String getEnquiry_Form_Old ()
    {
        return Enquiry_Form_Old;
    }

    public void setEnquiry_Form_Old (String Enquiry_Form_Old)
    {
        this.Enquiry_Form_Old = Enquiry_Form_Old;
    }

    public String getEnquiry ()
    {
        return Enquiry;
    }

    public void setEnquiry (String Enquiry)
    {
        this.Enquiry = Enquiry;
    }


}
