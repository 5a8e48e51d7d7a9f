/*
 * Bean pairing an id with a description string and an image string for a price list entry. Each
 * value is stored and returned as given, and is null until set.
 */
package com.brilerio.android.nativepartnerapp.model;

public class PriceListModel {
    private String pricedesc;
    private String priceimage;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

  public String getPricedesc() {
        return pricedesc;
    }

    public void setPricedesc(String pricedesc) {
        this.pricedesc = pricedesc;
    }

    public String getPriceimage() {
        return priceimage;
    }

    public void setPriceimage(String priceimage) {
        this.priceimage = priceimage;
    }
}
