package com.brilerio.android.nativepartnerapp.model;

/**
 * One entry of the left menu (PrintMenu): its onclick script, such as "openChart('x','604')",
 * and its title, such as "Project-->Contractor Details".
 */
public class LeftMenuChildModel {

    private String onclick;
    private String title;

    public String getOnclick() {
        return onclick;
    }

    public String getTitle() {
        return title;
    }
}
