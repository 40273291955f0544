/*
 * Bound by Jackson from one entry of the themes list. The name and display name can also be set
 * afterwards; every other field keeps what the JSON gave.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One downloadable theme from the themes list. The archive is fetched from baseUrl + archiveUrl.
 * Serializable, since dialogs carry it in their arguments.
 */
public class PokerTheme implements Serializable {

    @JsonProperty("name")
    private String name;

    @JsonProperty("displayName")
    private String displayName;

    @JsonProperty("archiveUrl")
    private String archiveUrl;

    @JsonProperty("imageUrl")
    private String imageUrl;

    @JsonProperty("baseUrl")
    private String baseUrl;

    /**
     * A missing version key leaves 0.
     */
    @JsonProperty("version")
    private int version;

    /**
     * A missing enabled key leaves false, since Jackson leaves a primitive field at its Java
     * default.
     */
    @JsonProperty("enabled")
    private boolean enabled;

    /**
     * The JSON key is isPromoted, while the field is promoted and the getter is isPromoted(). The
     * annotation is what links the key to the field.
     */
    @JsonProperty("isPromoted")
    private boolean promoted;

    /**
     * -1 when the theme is tied to no currency.
     */
    @JsonProperty("currency")
    private int currencyId = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getArchiveUrl() {
        return archiveUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getVersion() {
        return version;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
