/*
 * Holds the seated players and the waiting list names of one table, keyed by IdTable, as lists
 * bound by Jackson and exposed only through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the LiveLobbyRingSelected push: the seated players and the waiting list of a table.
 */
public class LiveLobbySelectedData implements Serializable {

    @JsonProperty("IdTable")
    private int idTable;

    /**
     * Names only, in the order of the JSON array; a missing key leaves the list null rather than
     * empty.
     */
    @JsonProperty("WaitingListName")
    private List<String> waitingListName;

    @JsonProperty("Players")
    private List<PlayerData> players;

    public int getIdTable() {
        return idTable;
    }

    public List<String> getWaitingListName() {
        return waitingListName;
    }

    public List<PlayerData> getPlayers() {
        return players;
    }
}
