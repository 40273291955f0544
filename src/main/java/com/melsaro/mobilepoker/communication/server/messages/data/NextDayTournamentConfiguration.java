/*
 * Describes the tournament that follows on the next day in a multi-day series, bound from JSON. It
 * holds a level code decoded through MultiDayTournamentLevel, an id and a name, three
 * chip-handling flags and a raw start string.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NextDayTournamentConfiguration {

    @JsonProperty("NextDayTournamentLevel")
    private int nextDayTournamentLevel;

    @JsonProperty("NextDayTournamentId")
    private int nextDayTournamentId;

    @JsonProperty("NextDayTournamentName")
    private String nextDayTournamentName;

    /**
     * The three chip flags are stored independently; the class does not stop them from being set
     * in contradictory combinations.
     */
    @JsonProperty("NextDayCarryChipsToNewLevel")
    private boolean nextDayCarryChipsToNewLevel;

    @JsonProperty("NextDaySumChips")
    private boolean nextDaySumChips;

    @JsonProperty("NextDayStartingChipsSetting")
    private boolean nextDayStartingChipsSetting;

    /**
     * The start value is kept as an unparsed String.
     */
    @JsonProperty("NextDayStarting")
    private String nextDayStarting;

    /**
     * Decodes through MultiDayTournamentLevel.getByValue, so an unknown or missing code reads as
     * NOT_SET.
     */
    public MultiDayTournamentsConfiguration.MultiDayTournamentLevel getNextDayTournamentLevel() {
        return MultiDayTournamentsConfiguration.MultiDayTournamentLevel.getByValue(nextDayTournamentLevel);
    }

    public void setNextDayTournamentLevel(int nextDayTournamentLevel) {
        this.nextDayTournamentLevel = nextDayTournamentLevel;
    }

    public int getNextDayTournamentId() {
        return nextDayTournamentId;
    }

    public void setNextDayTournamentId(int nextDayTournamentId) {
        this.nextDayTournamentId = nextDayTournamentId;
    }

    public String getNextDayTournamentName() {
        return nextDayTournamentName;
    }

    public void setNextDayTournamentName(String nextDayTournamentName) {
        this.nextDayTournamentName = nextDayTournamentName;
    }

    public boolean isNextDayCarryChipsToNewLevel() {
        return nextDayCarryChipsToNewLevel;
    }

    public void setNextDayCarryChipsToNewLevel(boolean nextDayCarryChipsToNewLevel) {
        this.nextDayCarryChipsToNewLevel = nextDayCarryChipsToNewLevel;
    }

    public boolean isNextDaySumChips() {
        return nextDaySumChips;
    }

    public void setNextDaySumChips(boolean nextDaySumChips) {
        this.nextDaySumChips = nextDaySumChips;
    }

    public boolean isNextDayStartingChipsSetting() {
        return nextDayStartingChipsSetting;
    }

    public void setNextDayStartingChipsSetting(boolean nextDayStartingChipsSetting) {
        this.nextDayStartingChipsSetting = nextDayStartingChipsSetting;
    }

    public String getNextDayStarting() {
        return nextDayStarting;
    }

    public void setNextDayStarting(String nextDayStarting) {
        this.nextDayStarting = nextDayStarting;
    }
}
