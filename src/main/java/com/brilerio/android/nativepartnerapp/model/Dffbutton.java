/*
 * Maps a JSON object with watermark, onclick and id keys through Jackson annotations, and keeps
 * any other keys in a side map so they survive a read-then-write round trip.
 */
package com.brilerio.android.nativepartnerapp.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops any null field from written JSON, so an unset id is omitted rather than written
 * as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"watermark","onclick","id"})
public class Dffbutton {

    @JsonProperty("watermark")
    private String watermark;
    @JsonProperty("onclick")
    private String onclick;
    @JsonProperty("id")
    private String id;
    // Ignored as a property so the map is not written under its own name; the any-getter and
    // any-setter handle its contents instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("watermark")
    public String getWatermark() {
        return watermark;
    }

    @JsonProperty("watermark")
    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    @JsonProperty("onclick")
    public String getOnclick() {
        return onclick;
    }

    @JsonProperty("onclick")
    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key while reading; a repeated key overwrites the earlier
    // value because put replaces it.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
