/*
 * Holds one record of twenty-nine fields: twenty-eight Strings and one list of
 * ComparisonQtyWiseDListModel rows, each reached through a plain getter and setter that store and
 * return values without checks. The list is the only nested data; every other value, including the
 * tax and total fields, is text left null until set. toString renders only the later fifteen
 * fields, so it gives a partial view of the record.
 */
package com.brilerio.android.nativepartnerapp.model;

import java.util.List;

public class ComparisonQtyWiseModel {

    /**
     * Like taxrate4, held as text; nothing in the class derives either value or checks it against
     * totaltaxcodeamount or totalworkorderamount.
     */
    private String taxrate10;

    private String retmoney;

    private String taxrate4;

    private String areaorpercwise;

    private String worktype;

    private String workordertypetax;

    private String projectcode;

    private String companycode;

    private String labouttotalvalue;

    private String activitygroupids;

    private String contstatus;

    private String taxcategory;

    private String categoryservicetax;

    /**
     * A separate field from state, and each setter leaves the other field unchanged, so the two
     * can hold different values.
     */
    private String statename;

    private String date;

    private String projectname;

    private String totaltaxcodeamount;

    private String workordertype;

    private String ccno;

    private String subproject;

    /**
     * Text like totaltaxcodeamount and labouttotalvalue; no method here sums or parses any of
     * them, so a total stays whatever string was set.
     */
    private String totalworkorderamount;

    private String workdesc;

    /**
     * The one non-String field; it holds whatever List reference setJson was given, or null if
     * setJson was never called.
     */
    private List<ComparisonQtyWiseDListModel> json;

    private String nameofcompany;

    private String id;

    private String state;

    private String crno;

    private String remarks;

    private String group;

    public String getTaxrate10(){
        return taxrate10;
    }

    public void setTaxrate10(String taxrate10){
        this.taxrate10 = taxrate10;
    }

    public String getRetmoney(){
        return retmoney;
    }

    public void setRetmoney(String retmoney){
        this.retmoney = retmoney;
    }

    public String getTaxrate4(){
        return taxrate4;
    }

    public void setTaxrate4(String taxrate4){
        this.taxrate4 = taxrate4;
    }

    public String getAreaorpercwise(){
        return areaorpercwise;
    }

    public void setAreaorpercwise(String areaorpercwise){
        this.areaorpercwise = areaorpercwise;
    }

    public String getWorktype(){
        return worktype;
    }

    public void setWorktype(String worktype){
        this.worktype = worktype;
    }

    public String getWorkordertypetax(){
        return workordertypetax;
    }

    public void setWorkordertypetax(String workordertypetax){
        this.workordertypetax = workordertypetax;
    }

    public String getProjectcode(){
        return projectcode;
    }

    public void setProjectcode(String projectcode){
        this.projectcode = projectcode;
    }

    public String getCompanycode(){
        return companycode;
    }

    public void setCompanycode(String companycode){
        this.companycode = companycode;
    }

    public String getLabouttotalvalue(){
        return labouttotalvalue;
    }

    public void setLabouttotalvalue(String labouttotalvalue){
        this.labouttotalvalue = labouttotalvalue;
    }

    public String getActivitygroupids(){
        return activitygroupids;
    }

    public void setActivitygroupids(String activitygroupids){
        this.activitygroupids = activitygroupids;
    }

    public String getContstatus(){
        return contstatus;
    }

    public void setContstatus(String contstatus){
        this.contstatus = contstatus;
    }

    public String getTaxcategory(){
        return taxcategory;
    }

    public void setTaxcategory(String taxcategory){
        this.taxcategory = taxcategory;
    }

    public String getCategoryservicetax(){
        return categoryservicetax;
    }

    public void setCategoryservicetax(String categoryservicetax){
        this.categoryservicetax = categoryservicetax;
    }

    public String getStatename(){
        return statename;
    }

    public void setStatename(String statename){
        this.statename = statename;
    }

    public String getDate ()
    {
        return date;
    }

    public void setDate (String date)
    {
        this.date = date;
    }

    public String getProjectname ()
    {
        return projectname;
    }

    public void setProjectname (String projectname)
    {
        this.projectname = projectname;
    }

    public String getTotaltaxcodeamount ()
    {
        return totaltaxcodeamount;
    }

    public void setTotaltaxcodeamount (String totaltaxcodeamount)
    {
        this.totaltaxcodeamount = totaltaxcodeamount;
    }

    public String getWorkordertype ()
    {
        return workordertype;
    }

    public void setWorkordertype (String workordertype)
    {
        this.workordertype = workordertype;
    }

    public String getCcno ()
    {
        return ccno;
    }

    public void setCcno (String ccno)
    {
        this.ccno = ccno;
    }

    public String getSubproject ()
    {
        return subproject;
    }

    public void setSubproject (String subproject)
    {
        this.subproject = subproject;
    }

    public String getTotalworkorderamount ()
    {
        return totalworkorderamount;
    }

    public void setTotalworkorderamount (String totalworkorderamount)
    {
        this.totalworkorderamount = totalworkorderamount;
    }

    public String getWorkdesc ()
    {
        return workdesc;
    }

    public void setWorkdesc (String workdesc)
    {
        this.workdesc = workdesc;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object's list too.
     */
    public List<ComparisonQtyWiseDListModel> getJson ()
    {
        return json;
    }

    /**
     * Keeps a reference to the caller's list without copying it, so later changes the caller makes
     * to that list show through getJson; passing null makes getJson return null.
     */
    public void setJson (List<ComparisonQtyWiseDListModel> json)
    {
        this.json = json;
    }

    public String getNameofcompany ()
    {
        return nameofcompany;
    }

    public void setNameofcompany (String nameofcompany)
    {
        this.nameofcompany = nameofcompany;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getState ()
    {
        return state;
    }

    public void setState (String state)
    {
        this.state = state;
    }

    public String getCrno ()
    {
        return crno;
    }

    public void setCrno (String crno)
    {
        this.crno = crno;
    }

    public String getRemarks ()
    {
        return remarks;
    }

    public void setRemarks (String remarks)
    {
        this.remarks = remarks;
    }

    public String getGroup ()
    {
        return group;
    }

    public void setGroup (String group)
    {
        this.group = group;
    }

    /**
     * Covers fifteen fields, date through group; the fourteen declared before date, from taxrate10
     * to statename, are left out. The json entry uses the list's own toString and prints null when
     * no list was set.
     */
    @Override
    public String toString() {
        return "ClassPojo [date = " + date + ", projectname = " + projectname + ", totaltaxcodeamount = " + totaltaxcodeamount + ", workordertype = " + workordertype + ", ccno = " + ccno + ", subproject = " + subproject + ", totalworkorderamount = " + totalworkorderamount + ", workdesc = " + workdesc + ", json = " + json + ", nameofcompany = " + nameofcompany + ", id = " + id + ", state = " + state + ", crno = " + crno + ", remarks = " + remarks + ", group = " + group + "]";
    }
}
