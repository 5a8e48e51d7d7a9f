package com.brilerio.android.nativepartnerapp.adapter;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.brilerio.android.nativepartnerapp.utils.MobileField;

import java.util.List;

/**
 * Project suggestions for an AutoCompleteTextView: the attended-by search with the project list
 * (field 3687) as its source.
 */
public class ProjectSearchAdapter extends AttendentBySearchAdapter {

    public ProjectSearchAdapter(Context context, int resource, int textViewResourceId, List<String> objects, AutoCompleteTextView actv_project_name) {
        super(context, resource, textViewResourceId, objects, actv_project_name);
    }

    @Override
    protected List<String> fetchItems() {
        return MobileField.checkadcombo(context, null, null, null, actv_project_name);
    }
}
