/*
 * Bean pairing an id with a description string and an image string for a payment plan entry. The
 * accessors store and return values unchanged, and all three stay null until their setters are
 * called.
 */
package com.brilerio.android.nativepartnerapp.model;

public class PaymentPlanModel
{
    private String paymentdesc;
    private String paymentimage;
    private String id;




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getPaymentdesc() {
        return paymentdesc;
    }
    public void setPaymentdesc(String paymentdesc) {
        this.paymentdesc = paymentdesc;
    }
    public String getPaymentimage() {
        return paymentimage;
    }
    public void setPaymentimage(String paymentimage) {
        this.paymentimage = paymentimage;
    }
}
