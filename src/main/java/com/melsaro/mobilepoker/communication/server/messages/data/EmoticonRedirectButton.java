package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A button of the emotiken shop that opens a url.
 */
public class EmoticonRedirectButton implements Serializable {

    @JsonProperty("displayValue")
    private String displayValue;

    @JsonProperty("url")
    private String url;

    public String getDisplayValue() {
        return displayValue;
    }

    public String getUrl() {
        return url;
    }
}
