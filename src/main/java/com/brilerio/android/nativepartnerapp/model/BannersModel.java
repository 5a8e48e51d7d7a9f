package com.brilerio.android.nativepartnerapp.model;

/**
 * One banner of a project: its file name and description.
 */
public class BannersModel {

    private String bannerimage;
    private String bannerdesc;

    public String getBannerimage() {
        return bannerimage;
    }

    public String getBannerdesc() {
        return bannerdesc;
    }
}
