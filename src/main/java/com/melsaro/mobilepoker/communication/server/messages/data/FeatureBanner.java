/*
 * Holds a banner entry from the server, with its image list, language, description, error code and
 * location code. It also carries a client-side flag recording whether the banner was already
 * shown. The location is stored as an int and mapped to FeatureBannerLocation on read. The getters
 * for the list and the id return non-null defaults.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeatureBanner implements Serializable {

    @JsonProperty("Id")
    private String bannerId;
    @JsonProperty("Banners")
    private List<String> banners;
    @JsonProperty("Language")
    private String language;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("ErrorCode")
    private int errorCode;
    @JsonProperty("Location")
    private int location;

    /**
     * Has no JSON key. The client marks it through setShownInThisSession to remember a display.
     */
    private boolean isShownInThisSession;

    public List<String> getBanners() {
        // A null list gives a new empty list each call, so adding to that result does not change
        // this banner.
        return banners == null ? new ArrayList<>() : banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public FeatureBannerLocation getLocation() {
        // Unknown codes map to UNKNOWN instead of throwing.
        return FeatureBannerLocation.getByValue(location);
    }

    public String getBannerId() {
        // Null becomes an empty string, so callers can compare ids without null checks.
        return bannerId == null ? "" : bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public boolean isShownInThisSession() {
        return isShownInThisSession;
    }

    public void setShownInThisSession(boolean shownInThisSession) {
        isShownInThisSession = shownInThisSession;
    }

    public enum FeatureBannerLocation {
        RING_LOBBY_INFO(1),
        RING_TABLE_INFO(2),
        TOURNAMENT_MAIN_LOBBY_INFO(3),
        TOURNAMENT_INFO(4),
        TOURNAMENT_TABLE_INFO(5),
        SPECIFIC_SPELL_INFO(6),
        RAF_BONUS_INFO(7),
        RAKEBACK_INFO(8),
        FIRST_DEPOSIT_BONUS_INFO(9),
        NEW_FEATURE_DESCRIPTION_POPUP(10),
        ERROR_INFO(11),
        /**
         * Fallback for unmatched codes. An incoming -100 also maps here.
         */
        UNKNOWN(-100);

        public static FeatureBannerLocation getByValue(int value) {
            for (FeatureBannerLocation location : FeatureBannerLocation.values()) {
                if (location.value == value) return location;
            }
            return UNKNOWN;
        }

        private final int value;

        FeatureBannerLocation(int value) {
            this.value = value;
        }


    }
}
