/*
 * Holds one live lobby update for a ring table, matched to its table by IdTable. The same shape
 * carries three cases: live figures of an existing table, a new table flagged by IsNewTable with
 * its full Summary, or a table flagged Removed; callers tell them apart by the two booleans. No
 * field has a setter, so all of them are read-only after binding.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Payload of the LiveLobbyRing push: live figures of a ring table, or the table added (IsNewTable,
 * with Summary) or removed.
 */
public class LiveLobbyRingData implements Serializable {

    @JsonProperty("IdTable")
    private int idTable;

    @JsonProperty("NbPlayers")
    private int numberOfPlayers;

    @JsonProperty("AveragePot")
    private long averagePot;

    @JsonProperty("PlayerFlop")
    private int playerFlop;

    @JsonProperty("HandPerHour")
    private int handPerHour;

    @JsonProperty("WaitingList")
    private int numberOfPlayersInWaitingList;

    @JsonProperty("IsNewTable")
    private boolean newTable;

    @JsonProperty("Removed")
    private boolean removed;

    /**
     * Stays null when the Summary key is missing, so check it before use.
     */
    @JsonProperty("Summary")
    private RingSummariesData ringSummariesData;

    public int getIdTable() {
        return idTable;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public long getAveragePot() {
        return averagePot;
    }

    public int getPlayerFlop() {
        return playerFlop;
    }

    public int getHandPerHour() {
        return handPerHour;
    }

    public int getNumberOfPlayersInWaitingList() {
        return numberOfPlayersInWaitingList;
    }

    public boolean isNewTable() {
        return newTable;
    }

    public boolean isRemoved() {
        return removed;
    }

    public RingSummariesData getRingSummariesData() {
        return ringSummariesData;
    }
}
