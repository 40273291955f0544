/*
 * Holds a GameFilters set for each kind of game plus a currency, read from JSON, and picks the
 * right set for a table type. getFiltersForTableType maps a numeric table type through TableType
 * to one of the four GameFilters fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class TableFiltersData implements Serializable {

    @JsonProperty("RingFilters")
    private GameFilters ringFilters;
    @JsonProperty("SpinNGoFilters")
    private GameFilters spinNGoFilters;
    @JsonProperty("SitNGoFilters")
    private GameFilters sitNGoFilters;
    @JsonProperty("TournamentFilters")
    private GameFilters tournamentFilters;
    /**
     * Starts at -1. Jackson only sets keys that are present, so a message without Currency leaves
     * it at -1.
     */
    @JsonProperty("Currency")
    private int currency = -1;

    public GameFilters getRingFilters() {
        return ringFilters;
    }

    public void setRingFilters(GameFilters ringFilters) {
        this.ringFilters = ringFilters;
    }

    public GameFilters getSpinNGoFilters() {
        return spinNGoFilters;
    }

    public void setSpinNGoFilters(GameFilters spinNGoFilters) {
        this.spinNGoFilters = spinNGoFilters;
    }

    public GameFilters getSitNGoFilters() {
        return sitNGoFilters;
    }

    public void setSitNGoFilters(GameFilters sitNGoFilters) {
        this.sitNGoFilters = sitNGoFilters;
    }

    public GameFilters getTournamentFilters() {
        return tournamentFilters;
    }

    public void setTournamentFilters(GameFilters tournamentFilters) {
        this.tournamentFilters = tournamentFilters;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    /**
     * RING and PLAY_NOW share the ring filters, so a play-now table gets ringFilters. Any type
     * outside the five listed cases returns null, and so does a filter set that was never
     * received, so callers must handle null.
     */
    public GameFilters getFiltersForTableType(int tableType) {
        switch (TableType.getByValue(tableType)) {
            case RING:
            case PLAY_NOW:
                return ringFilters;
            case SPIN_N_GO:
                return spinNGoFilters;
            case SIT_N_GO:
                return sitNGoFilters;
            case TOURNAMENT:
                return tournamentFilters;
            default:
                return null;
        }
    }

}
