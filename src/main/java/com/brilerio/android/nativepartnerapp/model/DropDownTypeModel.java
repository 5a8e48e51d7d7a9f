package com.brilerio.android.nativepartnerapp.model;

/**
 * One value of a drop-down field.
 */
public class DropDownTypeModel {

    private String display;

    public String getDisplay() {
        return display;
    }
}
