package com.brilerio.android.nativepartnerapp.model;

/**
 * A form definition as getFormJson answers it.
 */
public class FormFieldsPojo {

    private Json json;

    public Json getJson() {
        return json;
    }
}
