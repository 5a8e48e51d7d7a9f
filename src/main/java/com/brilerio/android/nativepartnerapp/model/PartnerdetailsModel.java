package com.brilerio.android.nativepartnerapp.model;

/**
 * The partner's registration numbers and e-mail, as the partner-details call answers them.
 */
public class PartnerdetailsModel {

    private String rerano;
    private String panno;
    private String email;
    private String gstno;

    public String getRerano() {
        return rerano;
    }

    public String getPanno() {
        return panno;
    }

    public String getEmail() {
        return email;
    }

    public String getGstno() {
        return gstno;
    }
}
