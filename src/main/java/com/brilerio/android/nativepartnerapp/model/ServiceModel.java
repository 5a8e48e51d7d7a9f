/*
 * Holds one service request's details as six text fields with no validation. Each setter stores
 * whatever it is given, including null, and each getter hands it back unchanged. Fields stay null
 * until set, and toString joins all six into a single line.
 */
package com.brilerio.android.nativepartnerapp.model;

public class ServiceModel {
    private String Status;

    private String Description;

    private String Remarks;

    /**
     * Kept as text rather than a date type, so any ordering or comparison needs the caller to
     * parse it first.
     */
    private String Request_Received_Date;

    private String Request_No;

    private String Reponsible_Person;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getDescription ()
    {
        return Description;
    }

    public void setDescription (String Description)
    {
        this.Description = Description;
    }

    public String getRemarks ()
    {
        return Remarks;
    }

    public void setRemarks (String Remarks)
    {
        this.Remarks = Remarks;
    }

    public String getRequest_Received_Date ()
    {
        return Request_Received_Date;
    }

    public void setRequest_Received_Date (String Request_Received_Date)
    {
        this.Request_Received_Date = Request_Received_Date;
    }

    public String getRequest_No ()
    {
        return Request_No;
    }

    public void setRequest_No (String Request_No)
    {
        this.Request_No = Request_No;
    }

    public String getReponsible_Person ()
    {
        return Reponsible_Person;
    }

    public void setReponsible_Person (String Reponsible_Person)
    {
        this.Reponsible_Person = Reponsible_Person;
    }

    @Override
    public String toString()
    {
        // Unset fields print as the word null, for example Status = null, because string
        // concatenation renders null references that way.
        return "ClassPojo [Status = "+Status+", Description = "+Description+", Remarks = "+Remarks+", Request_Received_Date = "+Request_Received_Date+", Request_No = "+Request_No+", Reponsible_Person = "+Reponsible_Person+"]";
    }
}
