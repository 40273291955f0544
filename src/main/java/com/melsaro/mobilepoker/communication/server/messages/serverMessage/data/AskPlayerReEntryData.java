/*
 * Carries the tournament and table of a re-entry offer, filled from a ServerMessageData by
 * getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class AskPlayerReEntryData implements Serializable {

    private long tournamentId;
    private int tableId;

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public static AskPlayerReEntryData getInstance(ServerMessageData serverMessageData) {
        AskPlayerReEntryData data = new AskPlayerReEntryData();
        // Only these two ids are taken from the message. Any other field it carries is dropped
        // here.
        data.setTournamentId(serverMessageData.getIdTournament());
        data.setTableId(serverMessageData.getIdTable());
        return data;
    }
}
