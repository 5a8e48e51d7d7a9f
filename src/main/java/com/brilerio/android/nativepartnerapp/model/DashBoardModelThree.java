/*
 * Holds one row of ten text fields, with a plain getter and setter for each and a toString that
 * prints all ten in declaration order. Nothing is computed: the Brokerage_Amount,
 * Brokerage_Percent, Brokerage_Pending and Brokerage_Release values are stored side by side with
 * no check that they agree with each other or with Sale_Value.
 */
package com.brilerio.android.nativepartnerapp.model;

public class DashBoardModelThree {

    private String Broker_Name;

    private String Sale_Value;

    private String Brokerage_Percent;

    private String Member_Name;

    private String Project_Name;

    private String Unit_Code;

    private String Brokerage_Pending;

    /**
     * A String named Date rather than a date type, so it keeps whatever text format was set, and
     * sorting it sorts characters, not days; for example 10-01 sorts before 9-01 because 1 comes
     * before 9.
     */
    private String Date;

    private String Brokerage_Release;

    private String Brokerage_Amount;

    public String getBroker_Name ()
    {
        return Broker_Name;
    }

    public void setBroker_Name (String Broker_Name)
    {
        this.Broker_Name = Broker_Name;
    }

    public String getSale_Value ()
    {
        return Sale_Value;
    }

    public void setSale_Value (String Sale_Value)
    {
        this.Sale_Value = Sale_Value;
    }

    public String getBrokerage_Percent ()
    {
        return Brokerage_Percent;
    }

    public void setBrokerage_Percent (String Brokerage_Percent)
    {
        this.Brokerage_Percent = Brokerage_Percent;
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

    public String getBrokerage_Pending ()
    {
        return Brokerage_Pending;
    }

    public void setBrokerage_Pending (String Brokerage_Pending)
    {
        this.Brokerage_Pending = Brokerage_Pending;
    }

    public String getDate ()
    {
        return Date;
    }

    public void setDate (String Date)
    {
        this.Date = Date;
    }

    public String getBrokerage_Release ()
    {
        return Brokerage_Release;
    }

    public void setBrokerage_Release (String Brokerage_Release)
    {
        this.Brokerage_Release = Brokerage_Release;
    }

    public String getBrokerage_Amount ()
    {
        return Brokerage_Amount;
    }

    public void setBrokerage_Amount (String Brokerage_Amount)
    {
        this.Brokerage_Amount = Brokerage_Amount;
    }

    /**
     * Unset fields print as the word null, and the prefix is the fixed text ClassPojo rather than
     * this class's name, so a new instance prints as ClassPojo [Broker_Name = null, and so on.
     */
    @Override
    public String toString() {
        return "ClassPojo [Broker_Name = " + Broker_Name + ", Sale_Value = " + Sale_Value + ", Brokerage_Percent = " + Brokerage_Percent + ", Member_Name = " + Member_Name + ", Project_Name = " + Project_Name + ", Unit_Code = " + Unit_Code + ", Brokerage_Pending = " + Brokerage_Pending + ", Date = " + Date + ", Brokerage_Release = " + Brokerage_Release + ", Brokerage_Amount = " + Brokerage_Amount + "]";
    }

}
