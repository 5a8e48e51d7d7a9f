/*
 * Holds one row of eight text fields with a getter and setter each and a toString that prints all
 * eight; setters store values as given, null included.
 */
package com.brilerio.android.nativepartnerapp.model;

public class DashBordModel {
    private String Status;

    private String Party_Name;

    private String Enquiry_No;

    private String Broker;

    private String Flat_Type;

    /**
     * Kept as a String, so a leading zero or plus sign is preserved exactly as set, and no format
     * is checked.
     */
    private String Mobile_No;

    private String Project_Name;

    /**
     * Text, not a date type; comparing or ordering it works on characters, so its format decides
     * whether such comparisons match calendar order.
     */
    private String Date;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getParty_Name ()
    {
        return Party_Name;
    }

    public void setParty_Name (String Party_Name)
    {
        this.Party_Name = Party_Name;
    }

    public String getEnquiry_No ()
    {
        return Enquiry_No;
    }

    public void setEnquiry_No (String Enquiry_No)
    {
        this.Enquiry_No = Enquiry_No;
    }

    public String getBroker ()
    {
        return Broker;
    }

    public void setBroker (String Broker)
    {
        this.Broker = Broker;
    }

    public String getFlat_Type ()
    {
        return Flat_Type;
    }

    public void setFlat_Type (String Flat_Type)
    {
        this.Flat_Type = Flat_Type;
    }

    public String getMobile_No ()
    {
        return Mobile_No;
    }

    public void setMobile_No (String Mobile_No)
    {
        this.Mobile_No = Mobile_No;
    }

    public String getProject_Name ()
    {
        return Project_Name;
    }

    public void setProject_Name (String Project_Name)
    {
        this.Project_Name = Project_Name;
    }

    public String getDate ()
    {
        return Date;
    }

    public void setDate (String Date)
    {
        this.Date = Date;
    }

    /**
     * Prints every field in declaration order under the fixed label ClassPojo, with unset fields
     * shown as null, for example Status = null.
     */
    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + ", Party_Name = " + Party_Name + ", Enquiry_No = " + Enquiry_No + ", Broker = " + Broker + ", Flat_Type = " + Flat_Type + ", Mobile_No = " + Mobile_No + ", Project_Name = " + Project_Name + ", Date = " + Date + "]";
    }
}
