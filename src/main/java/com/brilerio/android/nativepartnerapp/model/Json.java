/*
 * Jackson-bound form descriptor that reads and writes the same keys as the nested
 * FormFieldModel.Json, but uses private fields with @JsonProperty getters and setters. Null
 * properties are left out when serializing, the listed properties are written in the order given,
 * and any key without a matching property is kept rather than dropped. Those extra keys are
 * collected through the any-setter and emitted again, flattened beside the known keys, through the
 * any-getter, so a read-then-write round trip keeps unrecognised data.
 */
package com.brilerio.android.nativepartnerapp.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "enctype",
        "data-title",
        "form-method",
        "form-id",
        "id",
        "form-save",
        "fields"
})
public class Json {

    @JsonProperty("enctype")
    private String enctype;
    @JsonProperty("data-title")
    private String dataTitle;
    @JsonProperty("form-method")
    private String formMethod;
    @JsonProperty("form-id")
    private String formId;
    @JsonProperty("id")
    private String id;
    @JsonProperty("form-save")
    private String formSave;
    // Starts as null, so with NON_NULL the "fields" key is left out of the output until a list is
    // set.
    @JsonProperty("fields")
    private List<Field> fields = null;
    // Excluded as a property of its own. Its entries still reach the JSON through the
    // @JsonAnyGetter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("enctype")
    public String getEnctype() {
        return enctype;
    }

    @JsonProperty("enctype")
    public void setEnctype(String enctype) {
        this.enctype = enctype;
    }

    @JsonProperty("data-title")
    public String getDataTitle() {
        return dataTitle;
    }

    @JsonProperty("data-title")
    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    @JsonProperty("form-method")
    public String getFormMethod() {
        return formMethod;
    }

    @JsonProperty("form-method")
    public void setFormMethod(String formMethod) {
        this.formMethod = formMethod;
    }

    @JsonProperty("form-id")
    public String getFormId() {
        return formId;
    }

    @JsonProperty("form-id")
    public void setFormId(String formId) {
        this.formId = formId;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("form-save")
    public String getFormSave() {
        return formSave;
    }

    @JsonProperty("form-save")
    public void setFormSave(String formSave) {
        this.formSave = formSave;
    }

    @JsonProperty("fields")
    public List<Field> getFields() {
        return fields;
    }

    @JsonProperty("fields")
    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    // Returns the live map, not a copy, so entries a caller adds or removes change what Jackson
    // serializes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson for each unmatched key. A repeated key overwrites the earlier value
    // through HashMap.put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
