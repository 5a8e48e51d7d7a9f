/*
 * Holds one progress or schedule row as eleven independent text fields, with getters and setters
 * that store and return values unchanged. Dates, amounts and the percentage are all kept as
 * strings, so any comparison or sum needs parsing by the caller. There is no toString, so printing
 * an instance yields Object's default form.
 */
package com.brilerio.android.nativepartnerapp.model;

public class WorkProgressModel {
    /**
     * No range check is made, so values outside zero to one hundred, or with a trailing percent
     * sign, are stored as supplied.
     */
    private String PERCENT;
    private String ID;
    private String SR_NO;

    private String PARTICULARS;

    private String DATE;

    private String DUE_DATE;

    private String AMT;

    private String DUE_AMT;

    private String MEMBER_CODE;

    private String UNIT_CODE;

    /**
     * Only a string is kept here; nothing in this class loads or checks what it refers to.
     */
    private String IMG;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPERCENT() {
        return PERCENT;
    }

    public void setPERCENT(String PERCENT) {
        this.PERCENT = PERCENT;
    }

    public String getSR_NO ()
    {
        return SR_NO;
    }

    public void setSR_NO (String SR_NO)
    {
        this.SR_NO = SR_NO;
    }

    public String getPARTICULARS ()
    {
        return PARTICULARS;
    }

    public void setPARTICULARS (String PARTICULARS)
    {
        this.PARTICULARS = PARTICULARS;
    }

    public String getDATE ()
    {
        return DATE;
    }

    public void setDATE (String DATE)
    {
        this.DATE = DATE;
    }

    public String getDUE_DATE ()
    {
        return DUE_DATE;
    }

    public void setDUE_DATE (String DUE_DATE)
    {
        this.DUE_DATE = DUE_DATE;
    }

    public String getAMT ()
    {
        return AMT;
    }

    public void setAMT (String AMT)
    {
        this.AMT = AMT;
    }

    public String getDUE_AMT ()
    {
        return DUE_AMT;
    }

    public void setDUE_AMT (String DUE_AMT)
    {
        this.DUE_AMT = DUE_AMT;
    }

    public String getMEMBER_CODE ()
    {
        return MEMBER_CODE;
    }

    public void setMEMBER_CODE (String MEMBER_CODE)
    {
        this.MEMBER_CODE = MEMBER_CODE;
    }

    public String getUNIT_CODE ()
    {
        return UNIT_CODE;
    }

    public void setUNIT_CODE (String UNIT_CODE)
    {
        this.UNIT_CODE = UNIT_CODE;
    }

    public String getIMG ()
    {
        return IMG;
    }

    public void setIMG (String IMG)
    {
        this.IMG = IMG;
    }


}
