/*
 * Reports, from server message 151, which player at which table arrived muted. getInstance copies
 * IdTable and IdPlayer and reads nothing else from the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 151: a muted player joined a table.
 */
public class MutedPlayerJoinsData implements Serializable {

    private int tableId;
    private int playerId;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public static MutedPlayerJoinsData getInstance(ServerMessageData data) {
        MutedPlayerJoinsData mutedPlayerJoinsData = new MutedPlayerJoinsData();
        mutedPlayerJoinsData.tableId = data.getIdTable();
        // Both ids are taken as int straight from the message without checks.
        mutedPlayerJoinsData.playerId = data.getIdPlayer();
        return mutedPlayerJoinsData;
    }
}
