/*
 * Holds one tournament's live lobby state, filled from JSON by Jackson, with each field bound to a
 * server key through @JsonProperty. Most members are plain getter/setter pairs that store values
 * as received, with no validation or unit conversion. The prize pool is not stored here:
 * getTotalPrizePool reads it from the nested Summary object and falls back to 0. Three change
 * flags carry no JSON key, start false and are changed only through their setters, so whatever
 * code compares successive updates must set them.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LiveLobbyTournamentData implements Serializable {

    @JsonProperty("IdTournament")
    private int idTournament;
    /**
     * The wire key is "Status2", but the Java accessors use the name status, so searches by key
     * and by accessor name will not match.
     */
    @JsonProperty("Status2")
    private int status;
    @JsonProperty("NbPlayersRegistered")
    private int nbPlayersRegistered;
    @JsonProperty("NbPlayersActive")
    private int nbPlayersActive;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private long ante;
    @JsonProperty("NextBlind")
    private long nextBlind;
    @JsonProperty("NextAnte")
    private long nextAnte;
    /**
     * The countdown values from StartIn through RebuyEndIn, and EndedSince, are kept as raw ints;
     * nothing here converts their units or counts them down.
     */
    @JsonProperty("StartIn")
    private int startIn;
    @JsonProperty("RegistrationsStartIn")
    private int registrationsStartIn;
    @JsonProperty("RegistrationEndIn")
    private int registrationEndIn;
    @JsonProperty("BlindIncreaseIn")
    private int blindIncreaseIn;
    @JsonProperty("BreakIn")
    private int breakIn;
    @JsonProperty("BreakEndIn")
    private int breakEndIn;
    @JsonProperty("EndedSince")
    private int endedSince;
    @JsonProperty("RebuyEndIn")
    private int rebuyEndIn;
    @JsonProperty("IsNewTournament")
    private boolean isNewTournament;
    /**
     * The end date stays a raw String; nothing here parses it or checks its format.
     */
    @JsonProperty("DateEnded")
    private String tournamentDateTimeEnded;

    /**
     * Summary may be absent from a message, which leaves this null; getTotalPrizePool guards
     * against that case.
     */
    @JsonProperty("Summary")
    private TournamentSummaries tournamentSummaries;

    /**
     * The three FallGuys values are independent ints; the class does not check that the current
     * level is within the total levels.
     */
    @JsonProperty("FallGuysCurrentLevel")
    private int fallGuysCurrentLevel;

    @JsonProperty("FallGuysTotalLevels")
    private int fallGuysTotalLevels;

    @JsonProperty("FallGuysNextLevelStartsWith")
    private int fallGuysNextLevelStartsWith;

    @JsonProperty("NextRotationIn")
    private int nextRotationIn;

    private boolean numberOfPlayersChanged = false;
    private boolean statusHasChanged = false;
    private boolean totalPrizePoolChanged = false;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNbPlayersRegistered() {
        return nbPlayersRegistered;
    }

    public void setNbPlayersRegistered(int nbPlayersRegistered) {
        this.nbPlayersRegistered = nbPlayersRegistered;
    }

    public int getNbPlayersActive() {
        return nbPlayersActive;
    }

    public void setNbPlayersActive(int nbPlayersActive) {
        this.nbPlayersActive = nbPlayersActive;
    }

    public long getBlind() {
        return blind;
    }

    public void setBlind(long blind) {
        this.blind = blind;
    }

    public long getAnte() {
        return ante;
    }

    public void setAnte(long ante) {
        this.ante = ante;
    }

    public long getNextBlind() {
        return nextBlind;
    }

    public void setNextBlind(long nextBlind) {
        this.nextBlind = nextBlind;
    }

    public long getNextAnte() {
        return nextAnte;
    }

    public void setNextAnte(long nextAnte) {
        this.nextAnte = nextAnte;
    }

    public int getStartIn() {
        return startIn;
    }

    public void setStartIn(int startIn) {
        this.startIn = startIn;
    }

    public int getRegistrationsStartIn() {
        return registrationsStartIn;
    }

    public void setRegistrationsStartIn(int registrationsStartIn) {
        this.registrationsStartIn = registrationsStartIn;
    }

    public int getRegistrationEndIn() {
        return registrationEndIn;
    }

    public void setRegistrationEndIn(int registrationEndIn) {
        this.registrationEndIn = registrationEndIn;
    }

    public int getBlindIncreaseIn() {
        return blindIncreaseIn;
    }

    public void setBlindIncreaseIn(int blindIncreaseIn) {
        this.blindIncreaseIn = blindIncreaseIn;
    }

    public int getBreakIn() {
        return breakIn;
    }

    public void setBreakIn(int breakIn) {
        this.breakIn = breakIn;
    }

    public int getBreakEndIn() {
        return breakEndIn;
    }

    public void setBreakEndIn(int breakEndIn) {
        this.breakEndIn = breakEndIn;
    }

    public int getEndedSince() {
        return endedSince;
    }

    public void setEndedSince(int endedSince) {
        this.endedSince = endedSince;
    }

    public int getRebuyEndIn() {
        return rebuyEndIn;
    }

    public void setRebuyEndIn(int rebuyEndIn) {
        this.rebuyEndIn = rebuyEndIn;
    }

    /**
     * The bean property name is newTournament, while the JSON key is "IsNewTournament" on the
     * field.
     */
    public boolean isNewTournament() {
        return isNewTournament;
    }

    public void setNewTournament(boolean newTournament) {
        isNewTournament = newTournament;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    public void setTournamentSummaries(TournamentSummaries tournamentSummaries) {
        this.tournamentSummaries = tournamentSummaries;
    }

    public int getFallGuysCurrentLevel() {
        return fallGuysCurrentLevel;
    }

    public void setFallGuysCurrentLevel(int fallGuysCurrentLevel) {
        this.fallGuysCurrentLevel = fallGuysCurrentLevel;
    }

    public int getFallGuysTotalLevels() {
        return fallGuysTotalLevels;
    }

    public void setFallGuysTotalLevels(int fallGuysTotalLevels) {
        this.fallGuysTotalLevels = fallGuysTotalLevels;
    }

    public int getFallGuysNextLevelStartsWith() {
        return fallGuysNextLevelStartsWith;
    }

    public void setFallGuysNextLevelStartsWith(int fallGuysNextLevelStartsWith) {
        this.fallGuysNextLevelStartsWith = fallGuysNextLevelStartsWith;
    }

    /**
     * This reader has no is/get prefix, so it is not a bean-style getter and callers must use this
     * exact name.
     */
    public boolean numberOfPlayersChanged() {
        return numberOfPlayersChanged;
    }

    public void setNumberOfPlayersChanged(boolean numberOfPlayersChanged) {
        this.numberOfPlayersChanged = numberOfPlayersChanged;
    }

    public boolean statusHasChanged() {
        return statusHasChanged;
    }

    public void setStatusHasChanged(boolean statusHasChanged) {
        this.statusHasChanged = statusHasChanged;
    }

    public String getTournamentDateTimeEnded() {
        return tournamentDateTimeEnded;
    }

    public void setTournamentDateTimeEnded(String tournamentDateTimeEnded) {
        this.tournamentDateTimeEnded = tournamentDateTimeEnded;
    }

    /**
     * Delegates to the summary's total. A message without Summary yields 0, so a missing summary
     * cannot be told apart from an empty pool.
     */
    public long getTotalPrizePool() {
        if (tournamentSummaries == null)
            return 0;

        return tournamentSummaries.getTotalPrizePool();
    }

    public boolean isTotalPrizePoolChanged() {
        return totalPrizePoolChanged;
    }

    public void setTotalPrizePoolChanged(boolean totalPrizePoolChanged) {
        this.totalPrizePoolChanged = totalPrizePoolChanged;
    }

    public int getNextRotationIn() {
        return nextRotationIn;
    }

    public void setNextRotationIn(int nextRotationIn) {
        this.nextRotationIn = nextRotationIn;
    }
}
