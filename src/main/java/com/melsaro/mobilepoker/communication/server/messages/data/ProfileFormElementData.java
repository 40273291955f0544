/*
 * Describes one profile form element read from JSON: its name, input regex, hint, and read-only
 * and mandatory flags. The string fields start as empty strings, so they stay non-null when the
 * JSON omits them. isWritable reports the opposite of the IsReadOnly flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class ProfileFormElementData extends BaseObject implements Serializable {

    @JsonProperty("Name")
    private String name = "";

    @JsonProperty("IsReadOnly")
    private boolean isReadOnly;

    @JsonProperty("IsMandatory")
    private boolean isMandatory;

    @JsonProperty("Regex")
    private String regex = "";

    @JsonProperty("Hint")
    private String hint = "";

    public boolean isWritable() {
        return !isReadOnly;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getRegex() {
        return regex;
    }

    public String getHint() {
        return hint;
    }

    public String getName() {
        return name;
    }
}
