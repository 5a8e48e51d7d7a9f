/*
 * Holds one answer of either of two server calls, a unit's dues and areas or a customer's contact
 * details, with every value kept as a String exactly as sent, so any sum or comparison must parse
 * it first. The dues, area and unit fields have both getters and setters; the contact fields can
 * only be read.
 */
package com.brilerio.android.nativepartnerapp.model;

/**
 * A unit's dues and areas, or a customer's contact details (both calls answer this shape).
 */
public class OutstandingBalanceModel {

    /**
     * No constructor or initializer gives these a value, so any field the answer did not fill
     * stays null, and code that parses an amount must allow for that.
     */
    private String dueamt;
    private String amtreceived;
    private String duegstamt;
    private String gstamtreceived;
    private String carpet_area;
    private String sale_area;
    private String unit_type;
    private String unit_name;
    /**
     * From here on there are only getters, so these contact fields can be read through this class
     * but never set through it.
     */
    private String address;
    private String membercode;
    private String email;
    private String projectname;
    private String mobile;

    public String getDueamt() {
        return dueamt;
    }

    public void setDueamt(String dueamt) {
        this.dueamt = dueamt;
    }

    public String getAmtreceived() {
        return amtreceived;
    }

    public void setAmtreceived(String amtreceived) {
        this.amtreceived = amtreceived;
    }

    public String getDuegstamt() {
        return duegstamt;
    }

    public void setDuegstamt(String duegstamt) {
        this.duegstamt = duegstamt;
    }

    public String getGstamtreceived() {
        return gstamtreceived;
    }

    public void setGstamtreceived(String gstamtreceived) {
        this.gstamtreceived = gstamtreceived;
    }

    public String getCarpet_area() {
        return carpet_area;
    }

    public void setCarpet_area(String carpet_area) {
        this.carpet_area = carpet_area;
    }

    public String getSale_area() {
        return sale_area;
    }

    public void setSale_area(String sale_area) {
        this.sale_area = sale_area;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getAddress() {
        return address;
    }

    public String getMembercode() {
        return membercode;
    }

    public String getEmail() {
        return email;
    }

    public String getProjectname() {
        return projectname;
    }

    public String getMobile() {
        return mobile;
    }
}
