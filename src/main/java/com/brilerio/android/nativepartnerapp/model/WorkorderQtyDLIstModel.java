/*
 * Holds one work-order line item as eighteen text fields for descriptions, quantities, rates, tax
 * and amounts; it is the element type of WorkOrderQtyWiseModel's line-item list. Nothing here
 * multiplies quantity by rate or adds tax, so amount, totalamount and taxcodeamount are only as
 * consistent as the values set into them. All fields start null, and every setter stores its
 * argument unchanged.
 */
package com.brilerio.android.nativepartnerapp.model;

public class WorkorderQtyDLIstModel {
    private String detaildesc;
    private String id;
    private String unit;
    private String amount;
    private String materialrate;
    /**
     * Not computed from rate and qty; it holds whatever setTotalamount last received.
     */
    private String totalamount;
    /**
     * A String, so a value such as 12.50 keeps its trailing zero exactly as supplied, which a
     * double would not.
     */
    private String rate;

    private String saccode;
    private String serViceCost;
    private String description;
    private String taxcode;
    private String taxcodeamount;
    private String labourrate;
    private String totalSrnQtity;

    /**
     * The quantity fields woqty, prevsrnqty, qty and totalSrnQtity are independent strings, and no
     * relation among them, such as a running total, is maintained here.
     */
    private String woqty;
    private String prevsrnqty;
    private String qty;
    /**
     * Stored as text with no numeric check, like the other rate fields.
     */
    private String partratefactor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalSrnQtity() {
        return totalSrnQtity;
    }

    public void setTotalSrnQtity(String totalSrnQtity) {
        this.totalSrnQtity = totalSrnQtity;
    }

    public String getSerViceCost() {
        return serViceCost;
    }

    public void setSerViceCost(String serViceCost) {
        this.serViceCost = serViceCost;
    }

    public String getDetaildesc() {
        return detaildesc;
    }

    public void setDetaildesc(String detaildesc) {
        this.detaildesc = detaildesc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMaterialrate() {
        return materialrate;
    }

    public void setMaterialrate(String materialrate) {
        this.materialrate = materialrate;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSaccode() {
        return saccode;
    }

    public void setSaccode(String saccode) {
        this.saccode = saccode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTaxcode() {
        return taxcode;
    }

    public void setTaxcode(String taxcode) {
        this.taxcode = taxcode;
    }

    public String getTaxcodeamount() {
        return taxcodeamount;
    }

    public void setTaxcodeamount(String taxcodeamount) {
        this.taxcodeamount = taxcodeamount;
    }

    public String getLabourrate() {
        return labourrate;
    }

    public void setLabourrate(String labourrate) {
        this.labourrate = labourrate;
    }

    public String getWoqty() {
        return woqty;
    }

    public void setWoqty(String woqty) {
        this.woqty = woqty;
    }

    public String getPrevsrnqty() {
        return prevsrnqty;
    }

    public void setPrevsrnqty(String prevsrnqty) {
        this.prevsrnqty = prevsrnqty;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPartratefactor() {
        return partratefactor;
    }

    public void setPartratefactor(String partratefactor) {
        this.partratefactor = partratefactor;
    }

    @Override
    public String toString() {
        // Only twelve fields appear in this output; id, serViceCost, totalSrnQtity, prevsrnqty,
        // qty and partratefactor are left out and must be read through their getters when
        // inspecting an instance. Unset included fields print as null.
        return "ClassPojo [detaildesc = " + detaildesc + ", unit = " + unit + ", amount = " + amount + ", materialrate = " + materialrate + ", totalamount = " + totalamount + ", rate = " + rate + ", saccode = " + saccode + ", description = " + description + ", taxcode = " + taxcode + ", taxcodeamount = " + taxcodeamount + ", labourrate = " + labourrate + ", woqty = " + woqty + "]";
    }

}
