/*
 * Supplies autocomplete suggestions for an AutoCompleteTextView and matches the typed text against
 * names fetched again from MobileField on every filter pass. getFilter hands the widget
 * nameFilter. performFiltering builds a fresh suggestions list off the UI thread, and
 * publishResults replaces the adapter's contents with it. getView then renders each name into
 * item_customer_list_adapter. tempItems carries the most recently fetched names between passes.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.utils.MobileField;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom adapter
 */
public class SourceNameAdapter extends ArrayAdapter<String> {

    Context context;
    int resource, textViewResourceId;
    /**
     * items backs getView and was also handed to the superclass. tempItems starts as a copy of it
     * and is replaced by each fetch, and suggestions holds the latest matches.
     */
    public List<String> items, tempItems, suggestions;
    public AutoCompleteTextView actv_project_name;

    public SourceNameAdapter(Context context, int resource, int textViewResourceId, List<String> items, AutoCompleteTextView actv_project_name) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
        this.actv_project_name = actv_project_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_customer_list_adapter, parent, false);
        }
        String people = items.get(position);
        if (people != null) {
            TextView lblName = view.findViewById(R.id.tv_user_name);

            if (lblName != null)
                lblName.setText(people);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    /**
     * custom Filter implementation for custom suggestions we provide
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which publishResults treats as
            // no change.
            if (constraint != null) {
                // A new list each pass, so the one being shown is never changed under it.
                suggestions = new ArrayList<>();
                try {
                    // If the fetch throws, the exception is only logged, and the names from the
                    // previous pass (or the initial copy) are filtered instead.
                    tempItems = MobileField.checkadcomboAtten(context, null, null, null, actv_project_name);
                } catch (Exception e) {
                    Log.d("HUS", "EXCEPTION " + e);
                }
                for (String source : tempItems) {
                    // Case-insensitive substring match: typing "ab" keeps "Cabin" and "LAB" but
                    // not "A B".
                    if (source.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(source);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<String> filterList = (ArrayList<String>) results.values;
            // Contents are replaced only when there is at least one match. With none, the previous
            // suggestions stay in the adapter and on screen.
            if (results != null && results.count > 0) {
                clear();
                for (String people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            }
        }
    };

}
