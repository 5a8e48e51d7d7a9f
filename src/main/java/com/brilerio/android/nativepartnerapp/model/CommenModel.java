/*
 * Carries fourteen text fields for one record, each with a matching getter and setter and no
 * validation, plus a toString that renders part of the record. Every field, TOTALAMT and BALAMT
 * included, is a String that stays null until its setter runs.
 */
package com.brilerio.android.nativepartnerapp.model;

public class CommenModel {

    private String NAMEOFCOMPANY;

    private String SUBPROJECT;

    private String STATE;

    private String ID;

    private String CCNO;

    private String PROJECTNAME;

    private String CRNO;

    private String WORKORDERNO;

    /**
     * Held as a String like BALAMT, so any arithmetic on it needs the caller to parse it first and
     * to handle null or non-numeric text.
     */
    private String TOTALAMT;

    private String BALAMT;

    private String CONTRACTORNAME;

    private String GRNO;

    private String SUPPLIERNAME;

    private String CHALLANNO;

    public String getNAMEOFCOMPANY ()
    {
        return NAMEOFCOMPANY;
    }

    public void setNAMEOFCOMPANY (String NAMEOFCOMPANY)
    {
        this.NAMEOFCOMPANY = NAMEOFCOMPANY;
    }

    public String getSUBPROJECT ()
    {
        return SUBPROJECT;
    }

    public void setSUBPROJECT (String SUBPROJECT)
    {
        this.SUBPROJECT = SUBPROJECT;
    }

    public String getSTATE ()
    {
        return STATE;
    }

    public void setSTATE (String STATE)
    {
        this.STATE = STATE;
    }

    public String getID ()
    {
        return ID;
    }

    public void setID (String ID)
    {
        this.ID = ID;
    }

    public String getCCNO ()
    {
        return CCNO;
    }

    public void setCCNO (String CCNO)
    {
        this.CCNO = CCNO;
    }

    public String getPROJECTNAME ()
    {
        return PROJECTNAME;
    }

    public void setPROJECTNAME (String PROJECTNAME)
    {
        this.PROJECTNAME = PROJECTNAME;
    }

    public String getCRNO ()
    {
        return CRNO;
    }

    public void setCRNO (String CRNO)
    {
        this.CRNO = CRNO;
    }

    public String getWORKORDERNO(){
        return WORKORDERNO;
    }

    public void setWORKORDERNO(String WORKORDERNO){
        this.WORKORDERNO = WORKORDERNO;
    }

    public String getTOTALAMT(){
        return TOTALAMT;
    }

    public void setTOTALAMT(String TOTALAMT){
        this.TOTALAMT = TOTALAMT;
    }

    public String getBALAMT(){
        return BALAMT;
    }

    public void setBALAMT(String BALAMT){
        this.BALAMT = BALAMT;
    }

    public String getCONTRACTORNAME(){
        return CONTRACTORNAME;
    }

    public void setCONTRACTORNAME(String CONTRACTORNAME){
        this.CONTRACTORNAME = CONTRACTORNAME;
    }

    public String getGRNO(){
        return GRNO;
    }

    public void setGRNO(String GRNO){
        this.GRNO = GRNO;
    }

    public String getSUPPLIERNAME(){
        return SUPPLIERNAME;
    }

    public void setSUPPLIERNAME(String SUPPLIERNAME){
        this.SUPPLIERNAME = SUPPLIERNAME;
    }

    public String getCHALLANNO(){
        return CHALLANNO;
    }

    public void setCHALLANNO(String CHALLANNO){
        this.CHALLANNO = CHALLANNO;
    }

    /**
     * Covers only the first seven fields, NAMEOFCOMPANY through CRNO; WORKORDERNO, TOTALAMT,
     * BALAMT, CONTRACTORNAME, GRNO, SUPPLIERNAME and CHALLANNO never appear in the output. The
     * prefix is the fixed text ClassPojo rather than this class's name, and an unset field prints
     * as the word null, for example ID = null.
     */
    @Override
    public String toString() {
        return "ClassPojo [NAMEOFCOMPANY = " + NAMEOFCOMPANY + ", SUBPROJECT = " + SUBPROJECT + ", STATE = " + STATE + ", ID = " + ID + ", CCNO = " + CCNO + ", PROJECTNAME = " + PROJECTNAME + ", CRNO = " + CRNO + "]";
    }
}
