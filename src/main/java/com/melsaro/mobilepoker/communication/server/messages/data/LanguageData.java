/*
 * Holds one language entry bound from the lowercase keys languageId, languageName and visible;
 * none has a setter, so all three are read-only after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A language the skin offers.
 */
public class LanguageData implements Serializable {

    @JsonProperty("languageId")
    private String languageId;

    @JsonProperty("languageName")
    private String languageName;

    /**
     * A missing key leaves it false, the Java default for a boolean field.
     */
    @JsonProperty("visible")
    private boolean visible;

    public String getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isVisible() {
        return visible;
    }
}
