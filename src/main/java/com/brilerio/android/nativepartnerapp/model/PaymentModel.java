/*
 * Plain bean for one payment row. Every value, including amounts, percentages, dates and
 * identifiers, is kept as an unparsed String, so callers must parse and null-check before doing
 * arithmetic or date comparison. Each getter returns exactly what its setter stored, which is null
 * until set. Getters and setters follow the upper-case field names and pass values through without
 * trimming, validation or conversion.
 */
package com.brilerio.android.nativepartnerapp.model;

public class PaymentModel {

    /**
     * No constructor sets defaults, so a new instance has every field null.
     */
    private String MEMBERCODE;

    private String DUEDATE;

    private String MILESTONE;

    private String PERCENTAGE;

    /**
     * DUEAMT, AMT, AMTRECEIVED, DUEGSTAMT and GSTAMTRECEIVED are free-form Strings. Nothing here
     * keeps them numeric or consistent with one another.
     */
    private String DUEAMT;

    private String SRNO;

    private String AMT;

    private String ID;

    private String UNITCODE;

    /**
     * DATE and DUEDATE carry no format rule here, so any parsing depends on the text the producer
     * sends.
     */
    private String DATE;

    private String AMTRECEIVED;

    private String DUEGSTAMT;

    private String GSTAMTRECEIVED;

    public String getMEMBERCODE ()
    {
        return MEMBERCODE;
    }

    public void setMEMBERCODE (String MEMBERCODE)
    {
        this.MEMBERCODE = MEMBERCODE;
    }

    public String getMILESTONE ()
    {
        return MILESTONE;
    }

    public void setMILESTONE (String MILESTONE)
    {
        this.MILESTONE = MILESTONE;
    }

    public String getDUEDATE ()
    {
        return DUEDATE;
    }

    public void setDUEDATE (String DUEDATE)
    {
        this.DUEDATE = DUEDATE;
    }

    public String getPERCENTAGE ()
    {
        return PERCENTAGE;
    }

    public void setPERCENTAGE (String PERCENTAGE)
    {
        this.PERCENTAGE = PERCENTAGE;
    }

    public String getDUEAMT ()
    {
        return DUEAMT;
    }

    public void setDUEAMT (String DUEAMT)
    {
        this.DUEAMT = DUEAMT;
    }

    public String getSRNO ()
    {
        return SRNO;
    }

    public void setSRNO (String SRNO)
    {
        this.SRNO = SRNO;
    }

    public String getAMT ()
    {
        return AMT;
    }

    public void setAMT (String AMT)
    {
        this.AMT = AMT;
    }

    public String getID ()
    {
        return ID;
    }

    public void setID (String ID)
    {
        this.ID = ID;
    }

    public String getUNITCODE ()
    {
        return UNITCODE;
    }

    public void setUNITCODE (String UNITCODE)
    {
        this.UNITCODE = UNITCODE;
    }

    public String getDATE ()
    {
        return DATE;
    }

    public void setDATE (String DATE)
    {
        this.DATE = DATE;
    }

    public String getAMTRECEIVED ()
    {
        return AMTRECEIVED;
    }

    public void setAMTRECEIVED (String AMTRECEIVED)
    {
        this.AMTRECEIVED = AMTRECEIVED;
    }

    public String getDUEGSTAMT ()
    {
        return DUEGSTAMT;
    }

    public void setDUEGSTAMT (String DUEGSTAMT)
    {
        this.DUEGSTAMT = DUEGSTAMT;
    }

    public String getGSTAMTRECEIVED ()
    {
        return GSTAMTRECEIVED;
    }

    public void setGSTAMTRECEIVED (String GSTAMTRECEIVED)
    {
        this.GSTAMTRECEIVED = GSTAMTRECEIVED;
    }

}
