/*
 * Gson-bound model of a form or chart block, where JSON keys are mapped to Java fields through
 * @SerializedName rather than through field names. The top level holds block settings and a nested
 * Json form descriptor. That descriptor holds a list of Fields, and each Fields can carry a
 * Combovalues object. Gson writes the public fields directly, so the null-to-default getters in
 * Fields only matter to code that reads through them. Code that reads the public fields directly
 * can still see null.
 */
package com.brilerio.android.nativepartnerapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormFieldModel {

    @SerializedName("filter")
    public String filter;
    @SerializedName("extraparams")
    public String extraparams;
    @SerializedName("showcharttitle")
    public String showcharttitle;
    @SerializedName("labellimit")
    public String labellimit;
    @SerializedName("dataurl")
    public String dataurl;
    @SerializedName("charttype")
    public String charttype;
    @SerializedName("columnnames")
    public String columnnames;
    @SerializedName("f2help")
    public String f2help;
    /**
     * Gson leaves an int at 0 when the key is absent, so a missing "mobileblocks" cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("mobileblocks")
    public int mobileblocks;
    @SerializedName("legendlimit")
    public String legendlimit;
    /**
     * Refers to the nested FormFieldModel.Json declared below, not to the separate
     * Jackson-annotated Json class in this package.
     */
    @SerializedName("json")
    public Json json;
    @SerializedName("charttitle")
    public String charttitle;
    @SerializedName("morefilter")
    public String morefilter;
    /**
     * Like mobileblocks, this is a primitive int that reads as 0 when the key is missing.
     */
    @SerializedName("blocks")
    public int blocks;
    @SerializedName("id")
    public String id;
    @SerializedName("chartcolumns")
    public String chartcolumns;

    public static   class Json {
        @SerializedName("data-title")
        public String datTtitle;
        /**
         * Stays null, not empty, when the JSON has no "fields" key, so callers must check before
         * iterating.
         */
        @SerializedName("fields")
        public List<Fields> fields;
        @SerializedName("form-save")
        public String formSave;
        @SerializedName("formsavecheck")
        public String formsavecheck;
        @SerializedName("enctype")
        public String enctype;
        @SerializedName("form-method")
        public String formMethod;
        @SerializedName("form-id")
        public String formId;
        @SerializedName("id")
        public String id;
        @SerializedName("formsavechecknames")
        public String formsavechecknames;


    }

    /**
     * Describes one form field. Every String getter returns the stored value, or "" when the JSON
     * omitted the key or gave null. For example, with "label" absent, getLabel() returns "" and
     * label stays null.
     */
    public static   class Fields {
        @SerializedName("field_type")
        public String field_type;

        public String getField_type() {
             if(field_type != null)
                return field_type;
             return "";
            }

        @SerializedName("value")
        public String value;

        public String getValue() {
            if(value != null)
                return value;
            return "";
        }

        @SerializedName("placeholder")
        public String placeholder;

        public String getPlaceholder() {
            if(placeholder != null)
                return placeholder;
            return "";
        }

        @SerializedName("id")
        public String id;

        public String getId() {
            if(id != null)
                return id;
            return "";
        }

        @SerializedName("search_required")
        public String search_required;

        public String getSearch_required() {
            if(search_required != null)
                return search_required;
            return "";
        }

        @SerializedName("options")
        public String options;

        public String getOptions() {
            if(options != null)
                return options;
            return "";
        }
        @SerializedName("width")
        public String width;

        public String getWidth() {
            if(width != null)
                return width;
            return "";
        }
        @SerializedName("name")
        public String name;

        public String getName() {
            if(name != null)
                return name;
            return "";
        }
        @SerializedName("relation_field")
        public String relation_field;

        public String getRelation_field() {
            if(relation_field != null)
                return relation_field;
            return "";
        }
        @SerializedName("states")
        public String states;

        public String getStates() {
            if(states != null)
                return states;
            return "";
        }
        @SerializedName("relation")
        public String relation;

        public String getRelation() {
            if(relation != null)
                return relation;
            return "";
        }
        @SerializedName("field_name")
        public String field_name;

        public String getField_name() {
            if(field_name != null)
                return field_name;
            return "";
        }
        @SerializedName("sql_value")
        public String sql_value;

        public String getSql_value() {
            if(sql_value != null)
                return sql_value;
            return "";
        }
        @SerializedName("type")
        public String type;

        public String getType() {
            if(type != null)
                return type;
            return "";
        }
        @SerializedName("label")
        public String label;

        public String getLabel() {
            if(label != null)
                return label;
            return "";
        }
        @SerializedName("default_value")
        public String default_value;

        public String getDefault_value() {
            if(default_value != null)
                return default_value;
            return "";
        }
        @SerializedName("onchange")
        public String onchange;

        public String getOnchange() {
            if(onchange != null)
                return onchange;
            return "";
        }

        /**
         * Bound from a JSON object, not a string, unlike the "options" and "combovalues_orderwise"
         * keys, which are plain strings.
         */
        @SerializedName("combovalues")
        public Combovalues combovalues;

        /**
         * When combovalues is null, each call builds and returns a fresh empty Combovalues without
         * storing it. Values set on that returned object are therefore lost, and two calls never
         * return the same instance.
         */
        public Combovalues getCombovalues() {
            if(combovalues != null)
                return combovalues;
            return new Combovalues();
        }
        @SerializedName("combovalues_orderwise")
        public String combovalues_orderwise;

        public String getCombovalues_orderwise() {
            if(combovalues_orderwise != null)
                return combovalues_orderwise;
            return "";
        }
        @SerializedName("options_orderwise")
        public String options_orderwise;

        public String getOptions_orderwise() {
            if(options_orderwise != null)
                return options_orderwise;
            return "";
        }
        @SerializedName("save_required")
        public String save_required;

        public String getSave_required() {
            if(save_required != null)
                return save_required;
            return "";
        }
        @SerializedName("showfieldname")
        public String showfieldname;

        public String getShowfieldname() {
            if(showfieldname != null)
                return showfieldname;
            return "";
        }
        @SerializedName("websave_required")
        public String websave_required;

        public String getWebsave_required() {
            if(websave_required != null)
                return websave_required;
            return "";
        }
    }

    public static class Combovalues
    {
        @SerializedName("M/s.")
        public String Mss;
        @SerializedName("Ms")
        public String Ms;
        @SerializedName("Smt")
        public String Smt;
        /**
         * This field receives the property whose JSON key is the empty string.
         */
        @SerializedName("")
        public String Blank;
        @SerializedName("Dr")
        public String Dr;
        @SerializedName("Mr")
        public String Mr;
        @SerializedName("Mrs")
        public String Mrs;
    }

}
