/*
 * Jackson-mapped settings for the seventy-two side game, read from PascalCase JSON keys through
 * plain getters and setters that do no checks across fields. A key missing from the JSON leaves
 * its field at the initializer, so an absent object reads as disabled, with a zero multiplier and
 * every exclusion off.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SeventyTwoSideGameSettings {

    @JsonProperty("SeventyTwoSideGameEnabled")
    private boolean seventyTwoSideGameEnabled = false;

    /**
     * Stored exactly as received, with no range check; zero is also what it holds when the key is
     * absent.
     */
    @JsonProperty("BigBlindMultiplier")
    private double bigBlindMultiplier = 0;

    @JsonProperty("OffsuitOnly")
    private boolean offsuitOnly = false;

    /**
     * The getter and setter names follow the field, but only the annotation string decides the
     * JSON key, so renaming the field keeps the binding.
     */
    @JsonProperty("ExcludeShowdownsWins")
    private boolean excludeShowdownsWins = false;

    @JsonProperty("ExcludePreFlopWins")
    private boolean excludePreFlopWins = false;

    public boolean isSeventyTwoSideGameEnabled() {
        return seventyTwoSideGameEnabled;
    }

    public void setSeventyTwoSideGameEnabled(boolean seventyTwoSideGameEnabled) {
        this.seventyTwoSideGameEnabled = seventyTwoSideGameEnabled;
    }

    public double getBigBlindMultiplier() {
        return bigBlindMultiplier;
    }

    public void setBigBlindMultiplier(double bigBlindMultiplier) {
        this.bigBlindMultiplier = bigBlindMultiplier;
    }

    public boolean isOffsuitOnly() {
        return offsuitOnly;
    }

    public void setOffsuitOnly(boolean offsuitOnly) {
        this.offsuitOnly = offsuitOnly;
    }

    public boolean isExcludeShowdownsWins() {
        return excludeShowdownsWins;
    }

    public void setExcludeShowdownsWins(boolean excludeShowdownsWins) {
        this.excludeShowdownsWins = excludeShowdownsWins;
    }

    public boolean isExcludePreFlopWins() {
        return excludePreFlopWins;
    }

    public void setExcludePreFlopWins(boolean excludePreFlopWins) {
        this.excludePreFlopWins = excludePreFlopWins;
    }
}
