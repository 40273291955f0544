/*
 * Holds one currency's low, medium and high stake values for cash games, with a separate set for
 * tournaments, as received in JSON. It has only getters and setters and no logic. Fields missing
 * from the JSON stay at zero.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CurrencyStakesInfo implements Serializable {

    /**
     * The JSON key names are fixed by the annotations, so renaming Java fields such as medium does
     * not change the wire format.
     */
    @JsonProperty("Currency")
    private int currencyId;
    @JsonProperty("Low")
    private long low;
    @JsonProperty("Med")
    private long medium;
    @JsonProperty("High")
    private long high;
    /**
     * The tournament tiers are separate fields, so they do not fall back to the cash tiers when
     * absent.
     */
    @JsonProperty("LowTournament")
    private long lowTournament;
    @JsonProperty("MedTournament")
    private long medTournament;
    @JsonProperty("HighTournament")
    private long highTournament;

    public CurrencyStakesInfo() {
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public long getLow() {
        return low;
    }

    public void setLow(long low) {
        this.low = low;
    }

    public long getMedium() {
        return medium;
    }

    public void setMedium(long medium) {
        this.medium = medium;
    }

    public long getHigh() {
        return high;
    }

    public void setHigh(long high) {
        this.high = high;
    }

    public long getLowTournament() {
        return lowTournament;
    }

    public void setLowTournament(long lowTournament) {
        this.lowTournament = lowTournament;
    }

    public long getMedTournament() {
        return medTournament;
    }

    public void setMedTournament(long medTournament) {
        this.medTournament = medTournament;
    }

    public long getHighTournament() {
        return highTournament;
    }

    public void setHighTournament(long highTournament) {
        this.highTournament = highTournament;
    }
}
