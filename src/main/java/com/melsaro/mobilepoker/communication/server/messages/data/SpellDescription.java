/*
 * Read-only spell text that Jackson fills from PascalCase JSON keys: a custom name, a description
 * and their language, which getLanguageCode returns as the Language value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SpellDescription {
    @JsonProperty("CustomName")
    private String customName;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("Language")
    private String language;

    public String getLanguageCode() {
        return language;
    }

    public String getCustomName() {
        return customName;
    }

    public String getDescription() {
        return description;
    }
}
