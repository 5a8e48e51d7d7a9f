/*
 * Holds one row of nine text fields with a getter and setter each and a toString covering all nine
 * in declaration order. Agreement_Status and Token_Received_Status are free text: the class
 * defines no allowed values and does no checks, so any string, or null, can be stored.
 */
package com.brilerio.android.nativepartnerapp.model;

public class DashBordModelTwo {
    private String Member_Code;

    private String Sale_Value;

    private String Broker;

    private String Member_Name;

    private String Project_Name;

    private String Unit_Code;

    private String Agreement_Status;

    /**
     * Held as text like the other fields, so comparing two values compares characters; for example
     * 9-01 sorts after 10-01.
     */
    private String Date;

    private String Token_Received_Status;

    public String getMember_Code ()
    {
        return Member_Code;
    }

    public void setMember_Code (String Member_Code)
    {
        this.Member_Code = Member_Code;
    }

    public String getSale_Value ()
    {
        return Sale_Value;
    }

    public void setSale_Value (String Sale_Value)
    {
        this.Sale_Value = Sale_Value;
    }

    public String getBroker ()
    {
        return Broker;
    }

    public void setBroker (String Broker)
    {
        this.Broker = Broker;
    }

    public String getMember_Name ()
    {
        return Member_Name;
    }

    public void setMember_Name (String Member_Name)
    {
        this.Member_Name = Member_Name;
    }

    public String getProject_Name ()
    {
        return Project_Name;
    }

    public void setProject_Name (String Project_Name)
    {
        this.Project_Name = Project_Name;
    }

    public String getUnit_Code ()
    {
        return Unit_Code;
    }

    public void setUnit_Code (String Unit_Code)
    {
        this.Unit_Code = Unit_Code;
    }

    public String getAgreement_Status ()
    {
        return Agreement_Status;
    }

    public void setAgreement_Status (String Agreement_Status)
    {
        this.Agreement_Status = Agreement_Status;
    }

    public String getDate ()
    {
        return Date;
    }

    public void setDate (String Date)
    {
        this.Date = Date;
    }

    public String getToken_Received_Status ()
    {
        return Token_Received_Status;
    }

    public void setToken_Received_Status (String Token_Received_Status)
    {
        this.Token_Received_Status = Token_Received_Status;
    }

    /**
     * The two literals split before the equals sign concatenate into one, so the output reads
     * Token_Received_Status = value like the other entries; unset fields print as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [Member_Code = " + Member_Code + ", Sale_Value = " + Sale_Value + ", Broker = " + Broker + ", Member_Name = " + Member_Name + ", Project_Name = " + Project_Name + ", Unit_Code = " + Unit_Code + ", Agreement_Status = " + Agreement_Status + ", Date = " + Date + ", Token_Received_Status"
                + " = " + Token_Received_Status + "]";
    }
}
