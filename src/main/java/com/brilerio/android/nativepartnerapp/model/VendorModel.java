/*
 * Holds one vendor record as twenty independent text fields. Every setter stores its argument
 * unchanged, with no format checks on values such as PHONENO, MOBILENO, VENDORACCNO, GSTINNO or
 * PANNO. Every field stays null until set. toString joins all twenty in declaration order into a
 * single line, and it is the only place where the fields are read together.
 */
package com.brilerio.android.nativepartnerapp.model;

public class VendorModel {
    private String CONTACTPERSON;

    private String VENDORBRANCHNAME;

    private String GSTTYPE;

    /**
     * Held as a String rather than a number, so leading zeros or separators survive exactly as
     * supplied.
     */
    private String PHONENO;

    private String NAMEASPERSONPAN;

    private String NAMEOFCOMPANY;

    private String LEDGERNAME;

    private String TDSCATEGORY;

    /**
     * No check for uniqueness or non-null is made here, so two instances may carry the same value
     * or none at all.
     */
    private String VENDORCODE;

    private String VENDORBANKNAME;

    /**
     * A plain String with no fixed set of allowed values enforced.
     */
    private String STATE;

    private String VENDORNAME;

    /**
     * Stored as text, which keeps any leading zeros; converting it to a numeric type could drop
     * them, or overflow a long for longer values.
     */
    private String VENDORACCNO;

    private String MOBILENO;

    private String TYPEOFVENDORAC;

    private String COMPANYSTATUS;

    /**
     * Stored exactly as given; no length or pattern check is applied, and case is not normalised.
     */
    private String GSTINNO;

    private String ADDRESS;

    /**
     * Like the other identifier fields, kept verbatim with no validation or trimming.
     */
    private String PANNO;

    /**
     * Accepted as any string, including null; no address format is checked.
     */
    private String EMAILID;

    public String getCONTACTPERSON ()
    {
        return CONTACTPERSON;
    }

    public void setCONTACTPERSON (String CONTACTPERSON)
    {
        this.CONTACTPERSON = CONTACTPERSON;
    }

    public String getVENDORBRANCHNAME ()
    {
        return VENDORBRANCHNAME;
    }

    public void setVENDORBRANCHNAME (String VENDORBRANCHNAME)
    {
        this.VENDORBRANCHNAME = VENDORBRANCHNAME;
    }

    public String getGSTTYPE ()
    {
        return GSTTYPE;
    }

    public void setGSTTYPE (String GSTTYPE)
    {
        this.GSTTYPE = GSTTYPE;
    }

    public String getPHONENO ()
    {
        return PHONENO;
    }

    public void setPHONENO (String PHONENO)
    {
        this.PHONENO = PHONENO;
    }

    public String getNAMEASPERSONPAN ()
    {
        return NAMEASPERSONPAN;
    }

    public void setNAMEASPERSONPAN (String NAMEASPERSONPAN)
    {
        this.NAMEASPERSONPAN = NAMEASPERSONPAN;
    }

    public String getNAMEOFCOMPANY ()
    {
        return NAMEOFCOMPANY;
    }

    public void setNAMEOFCOMPANY (String NAMEOFCOMPANY)
    {
        this.NAMEOFCOMPANY = NAMEOFCOMPANY;
    }

    public String getLEDGERNAME ()
    {
        return LEDGERNAME;
    }

    public void setLEDGERNAME (String LEDGERNAME)
    {
        this.LEDGERNAME = LEDGERNAME;
    }

    public String getTDSCATEGORY ()
    {
        return TDSCATEGORY;
    }

    public void setTDSCATEGORY (String TDSCATEGORY)
    {
        this.TDSCATEGORY = TDSCATEGORY;
    }

    public String getVENDORCODE ()
    {
        return VENDORCODE;
    }

    public void setVENDORCODE (String VENDORCODE)
    {
        this.VENDORCODE = VENDORCODE;
    }

    public String getVENDORBANKNAME ()
    {
        return VENDORBANKNAME;
    }

    public void setVENDORBANKNAME (String VENDORBANKNAME)
    {
        this.VENDORBANKNAME = VENDORBANKNAME;
    }

    public String getSTATE ()
    {
        return STATE;
    }

    public void setSTATE (String STATE)
    {
        this.STATE = STATE;
    }

    public String getVENDORNAME ()
    {
        return VENDORNAME;
    }

    public void setVENDORNAME (String VENDORNAME)
    {
        this.VENDORNAME = VENDORNAME;
    }

    public String getVENDORACCNO ()
    {
        return VENDORACCNO;
    }

    public void setVENDORACCNO (String VENDORACCNO)
    {
        this.VENDORACCNO = VENDORACCNO;
    }

    public String getMOBILENO ()
    {
        return MOBILENO;
    }

    public void setMOBILENO (String MOBILENO)
    {
        this.MOBILENO = MOBILENO;
    }

    public String getTYPEOFVENDORAC ()
    {
        return TYPEOFVENDORAC;
    }

    public void setTYPEOFVENDORAC (String TYPEOFVENDORAC)
    {
        this.TYPEOFVENDORAC = TYPEOFVENDORAC;
    }

    public String getCOMPANYSTATUS ()
    {
        return COMPANYSTATUS;
    }

    public void setCOMPANYSTATUS (String COMPANYSTATUS)
    {
        this.COMPANYSTATUS = COMPANYSTATUS;
    }

    public String getGSTINNO ()
    {
        return GSTINNO;
    }

    public void setGSTINNO (String GSTINNO)
    {
        this.GSTINNO = GSTINNO;
    }

    public String getADDRESS ()
    {
        return ADDRESS;
    }

    public void setADDRESS (String ADDRESS)
    {
        this.ADDRESS = ADDRESS;
    }

    public String getPANNO ()
    {
        return PANNO;
    }

    public void setPANNO (String PANNO)
    {
        this.PANNO = PANNO;
    }

    public String getEMAILID ()
    {
        return EMAILID;
    }

    public void setEMAILID (String EMAILID)
    {
        this.EMAILID = EMAILID;
    }

    @Override
    public String toString()
    {
        // Concatenates the fields in declaration order and renders unset ones as null, so a new
        // instance prints every pair as FIELD = null. The prefix reads ClassPojo rather than the
        // class name.
        return "ClassPojo [CONTACTPERSON = "+CONTACTPERSON+", VENDORBRANCHNAME = "+VENDORBRANCHNAME+", GSTTYPE = "+GSTTYPE+", PHONENO = "+PHONENO+", NAMEASPERSONPAN = "+NAMEASPERSONPAN+", NAMEOFCOMPANY = "+NAMEOFCOMPANY+", LEDGERNAME = "+LEDGERNAME+", TDSCATEGORY = "+TDSCATEGORY+", VENDORCODE = "+VENDORCODE+", VENDORBANKNAME = "+VENDORBANKNAME+", STATE = "+STATE+", VENDORNAME = "+VENDORNAME+", VENDORACCNO = "+VENDORACCNO+", MOBILENO = "+MOBILENO+", TYPEOFVENDORAC = "+TYPEOFVENDORAC+", COMPANYSTATUS = "+COMPANYSTATUS+", GSTINNO = "+GSTINNO+", ADDRESS = "+ADDRESS+", PANNO = "+PANNO+", EMAILID = "+EMAILID+"]";
    }
}
