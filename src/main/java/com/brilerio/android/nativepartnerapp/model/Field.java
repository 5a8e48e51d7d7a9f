package com.brilerio.android.nativepartnerapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One field of a form definition; Gson reads it, so JSON keys that are not Java names are mapped.
 */
public class Field {

    private String showfieldname;
    private String type;
    @SerializedName("field_name")
    private String fieldName;
    private String label;
    private String id;

    public String getShowfieldname() {
        return showfieldname;
    }

    public String getType() {
        return type;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }
}
