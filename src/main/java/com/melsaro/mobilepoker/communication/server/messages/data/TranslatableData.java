/*
 * Holds one text and the id of its language, bound from langId and value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A text in one language.
 */
public class TranslatableData implements Serializable {

    @JsonProperty("langId")
    private String langId;

    /**
     * Null when the value key is missing.
     */
    @JsonProperty("value")
    private String value;

    public String getLangId() {
        return langId;
    }

    public String getValue() {
        return value;
    }
}
