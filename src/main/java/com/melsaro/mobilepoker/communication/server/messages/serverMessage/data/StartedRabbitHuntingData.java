/*
 * Keeps the table and the player of a rabbit-hunt start. getInstance copies the two ids from the
 * message and nothing else, and the fields have only getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 72: a player started a rabbit hunt.
 */
public class StartedRabbitHuntingData implements Serializable {

    private int tableId;
    private int playerId;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Each call builds a fresh object, so no state is shared between events.
     */
    public static StartedRabbitHuntingData getInstance(ServerMessageData data) {
        StartedRabbitHuntingData startedRabbitHuntingData = new StartedRabbitHuntingData();
        startedRabbitHuntingData.tableId = data.getIdTable();
        startedRabbitHuntingData.playerId = data.getIdPlayer();
        return startedRabbitHuntingData;
    }
}
