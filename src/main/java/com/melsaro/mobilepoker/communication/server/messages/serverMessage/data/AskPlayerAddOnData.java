/*
 * Copies the table, player and tournament ids out of a generic server message. getInstance is the
 * only place these fields are set, because the class has no setters, so once built the three ids
 * can only be read.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Add-on offer (SM 61) to a player at a tournament table.
 */
public class AskPlayerAddOnData implements Serializable {

    private int idTable;
    private int playerId;
    private int idTournament;

    public int getIdTable() {
        return idTable;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getIdTournament() {
        return idTournament;
    }

    /**
     * Each call builds a new object; the player id comes from getIdPlayer even though the field
     * here is named playerId.
     */
    public static AskPlayerAddOnData getInstance(ServerMessageData data) {
        AskPlayerAddOnData askPlayerAddOnData = new AskPlayerAddOnData();
        askPlayerAddOnData.idTable = data.getIdTable();
        askPlayerAddOnData.playerId = data.getIdPlayer();
        askPlayerAddOnData.idTournament = data.getIdTournament();
        return askPlayerAddOnData;
    }
}
