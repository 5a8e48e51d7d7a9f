package com.brilerio.android.nativepartnerapp.model;

/**
 * One brochure of a project: its file name and description.
 */
public class BrochureModel {

    private String brochureimage;
    private String brochuredesc;

    public String getBrochureimage() {
        return brochureimage;
    }

    public String getBrochuredesc() {
        return brochuredesc;
    }
}
