/*
 * Holds extra settings of a ring game as read from JSON, with each field bound by @JsonProperty to
 * its capitalized key. Fields missing from the JSON keep Java defaults: 0 for cap, false for the
 * flags and null for the description.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdditionalInformationRing {

    /**
     * Stored as a long, so it can hold values beyond the int range.
     */
    @JsonProperty(value = "Cap")
    private long cap;
    @JsonProperty(value = "MixedVariantRotateEvery")
    private boolean mixedVariantRotateEvery;
    @JsonProperty(value = "PlayerAgeRating")
    private boolean playerAgeRating;
    @JsonProperty(value = "PlayerProfitabilityRating")
    private boolean playerProfitabilityRating;
    @JsonProperty(value = "PlayerRatingDescription")
    private String playerRatingDescription;

    public boolean isMixedVariantRotateEvery() {
        return mixedVariantRotateEvery;
    }

    public void setMixedVariantRotateEvery(boolean mixedVariantRotateEvery) {
        this.mixedVariantRotateEvery = mixedVariantRotateEvery;
    }

    public boolean isPlayerAgeRating() {
        return playerAgeRating;
    }

    public void setPlayerAgeRating(boolean playerAgeRating) {
        this.playerAgeRating = playerAgeRating;
    }

    /**
     * Read through a get-style name, unlike the is-style names of the other two flags.
     */
    public boolean getPlayerProfitabilityRating() {
        return playerProfitabilityRating;
    }

    public void setPlayerProfitabilityRating(boolean playerProfitabilityRating) {
        this.playerProfitabilityRating = playerProfitabilityRating;
    }

    public String getPlayerRatingDescription() {
        return playerRatingDescription;
    }

    public void setPlayerRatingDescription(String playerRatingDescription) {
        this.playerRatingDescription = playerRatingDescription;
    }

    public long getCap() {
        return cap;
    }

    public void setCap(long cap) {
        this.cap = cap;
    }

}
