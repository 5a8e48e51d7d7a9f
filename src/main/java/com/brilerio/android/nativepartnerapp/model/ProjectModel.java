package com.brilerio.android.nativepartnerapp.model;

/**
 * A project: its name, the code its details are asked by, and whether an enquiry for it needs an OTP ("f" = no).
 */
public class ProjectModel {

    private String PROJECT;
    private String PROJECTCODE;
    private String OTPENABLE;

    public String getPROJECT() {
        return PROJECT;
    }

    public String getPROJECTCODE() {
        return PROJECTCODE;
    }

    public String getOTPENABLE() {
        return OTPENABLE;
    }
}
