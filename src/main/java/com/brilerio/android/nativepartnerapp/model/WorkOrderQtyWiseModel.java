/*
 * Holds one work order's header as twenty text fields plus a list of WorkorderQtyDLIstModel line
 * items. The amount fields total, totalamt, totaltaxcodeamount, totalworkorderamount and balamt
 * are stored as text. Nothing here computes them or checks them against the line items, so they
 * agree only if whoever sets them keeps them in step. toString prints the header and then the
 * whole line-item list, delegating to each item's own toString.
 */
package com.brilerio.android.nativepartnerapp.model;

import java.util.List;

public class WorkOrderQtyWiseModel {
    private String projectname;
    /**
     * Kept as text in whatever format it arrives, so sorting by this field compares characters,
     * not calendar order, unless it is parsed first.
     */
    private String date;
    private String totaltaxcodeamount;
    private String workordertype;
    private String natureofwork;
    private String statename;
    private String ccno;
    private String subproject;
    private String total;
    /**
     * None of the amount fields are parsed here. Callers doing arithmetic must convert them and
     * handle null or non-numeric text, since Double.parseDouble throws on either.
     */
    private String totalamt;
    private String workorderno;
    private String totalworkorderamount;
    private String workdesc;
    private String contractorname;
    private String nameofcompany;
    private String id;
    /**
     * Sits alongside statename, but the two are separate fields and neither setter updates the
     * other.
     */
    private String state;
    private String crno;
    private String remarks;
    /**
     * Stored as given and not derived from the totals, so it reflects only what the last setBalamt
     * call supplied.
     */
    private String balamt;
    /**
     * Null until setWorkorder is called, so an empty list and a null list are distinct states to
     * check for.
     */
    private List<WorkorderQtyDLIstModel> workorder;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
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

    public String getNatureofwork ()
    {
        return natureofwork;
    }

    public void setNatureofwork (String natureofwork)
    {
        this.natureofwork = natureofwork;
    }

    public String getStatename ()
    {
        return statename;
    }

    public void setStatename (String statename)
    {
        this.statename = statename;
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

    public String getTotal ()
    {
        return total;
    }

    public void setTotal (String total)
    {
        this.total = total;
    }

    public String getTotalamt ()
    {
        return totalamt;
    }

    public void setTotalamt (String totalamt)
    {
        this.totalamt = totalamt;
    }

    public String getWorkorderno ()
    {
        return workorderno;
    }

    public void setWorkorderno (String workorderno)
    {
        this.workorderno = workorderno;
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

    public String getContractorname ()
    {
        return contractorname;
    }

    public void setContractorname (String contractorname)
    {
        this.contractorname = contractorname;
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

    public List<WorkorderQtyDLIstModel> getWorkorder() {
        return workorder;
    }

    /**
     * Keeps the caller's list reference, so adding or removing items through that list afterwards
     * changes this order's line items too.
     */
    public void setWorkorder(List<WorkorderQtyDLIstModel> workorder) {
        this.workorder = workorder;
    }

    public String getCrno() {
        return crno;
    }

    public void setCrno(String crno) {
        this.crno = crno;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBalamt() {
        return balamt;
    }

    public void setBalamt(String balamt) {
        this.balamt = balamt;
    }

    @Override
    public String toString() {
        // The list part uses the list's own toString, so two items print as [ClassPojo [...],
        // ClassPojo [...]] and a null list prints as null. Date and projectname come first even
        // though the declaration order differs.
        return "ClassPojo [date = " + date + ", projectname = "  + projectname +", totaltaxcodeamount = " + totaltaxcodeamount + ", workordertype = " + workordertype + ", natureofwork = " + natureofwork + ", statename = " + statename + ", ccno = " + ccno + ", subproject = " + subproject + ", total = " + total + ", totalamt = " + totalamt + ", workorderno = " + workorderno + ", totalworkorderamount = " + totalworkorderamount + ", workdesc = " + workdesc + ", contractorname = " + contractorname + ", nameofcompany = " + nameofcompany + ", id = " + id + ", state = " + state + ", workorder = " + workorder + ", crno = " + crno + ", remarks = " + remarks + ", balamt = " + balamt + "]";
    }
}
