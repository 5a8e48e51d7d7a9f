package com.brilerio.android.nativepartnerapp.model;

/**
 * One unit the user holds.
 */
public class UnitsModel {

    private String unit;

    public String getUnit() {
        return unit;
    }
}
