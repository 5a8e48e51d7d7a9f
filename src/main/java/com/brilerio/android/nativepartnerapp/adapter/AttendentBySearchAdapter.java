/*
 * Supplies suggestions to an AutoCompleteTextView, recomputing them on every filter pass.
 * performFiltering fetches a fresh list of names through fetchItems and keeps the entries that
 * contain the typed text, ignoring case. publishResults then replaces the adapter's contents with
 * those matches, and getView draws each string in an item_customer_list_adapter row. The
 * constructor hands the same list to ArrayAdapter and to items, so the clear and add calls in
 * publishResults change the list that getView reads.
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

public class AttendentBySearchAdapter extends ArrayAdapter<String> {
    public List<String> items;
    Context context;
    int resource, textViewResourceId;
    /**
     * Starts as a copy of the constructor list. Each filter pass replaces it with the list that
     * fetchItems returns.
     */
    public List<String> tempItems;
    public List<String> suggestions;
    public AutoCompleteTextView actv_project_name;

    public AttendentBySearchAdapter(Context context, int resource, int textViewResourceId, List<String> objects, AutoCompleteTextView actv_project_name) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = objects;
        tempItems = new ArrayList<String>(items);
        suggestions = new ArrayList<String>();
        this.actv_project_name = actv_project_name;
    }

    /**
     * Reuses convertView when one is given and inflates a row only when it is null. The resource
     * id passed to the constructor is not used for this layout.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_customer_list_adapter, parent, false);

        }
        String people = items.get(position);
        // For a null entry the text is left as is, so a reused row keeps its previous text.
        if (people != null) {
            TextView lblName = view.findViewById(R.id.tv_user_name);
            if (lblName != null)
                lblName.setText(people);
        }
        return view;
    }

    /**
     * The suggestions for the field's current text: the attended-by names.
     */
    protected List<String> fetchItems() {
        // Passes the field's AutoCompleteTextView and nulls for the other three arguments. A
        // subclass can override this method to supply a different source.
        return MobileField.checkadcomboAtten(context, null,null,null,actv_project_name);
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this method on a worker thread, so fetchItems runs off the UI thread. A
            // null constraint returns empty results, with null values and a count of 0.
            if (constraint != null) {
                // A new list each pass, so the one being shown is never changed under it.
                suggestions = new ArrayList<>();
                try {
                    // If the fetch throws, tempItems keeps the list from the previous pass and
                    // filtering goes on over it.
                    tempItems = fetchItems();
                } catch (Exception e) {
                    Log.d("HUS", "EXCEPTION " + e);
                }
                for (String people : tempItems) {
                    // Matching is by substring, so typing "gate" matches both "North Gate" and
                    // "Gateway".
                    if (people.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(people);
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
            // This runs on the UI thread. Only a non-empty result replaces the contents, so when
            // nothing matches, the previous suggestions stay in the adapter.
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
