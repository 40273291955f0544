/*
 * Reports a change to one table's waiting list from server message 1047: which player it concerns,
 * and whether that player is now waiting. The same message covers both joining and leaving.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1047: a player joined (Value 1) or left the waiting list of a table.
 */
public class PlayerWaitingData implements Serializable {

    private int tableId;
    private int playerId;
    private boolean playerWaiting;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public boolean isPlayerWaiting() {
        return playerWaiting;
    }

    public static PlayerWaitingData getInstance(ServerMessageData data) {
        PlayerWaitingData playerWaitingData = new PlayerWaitingData();
        playerWaitingData.tableId = data.getIdTable();
        playerWaitingData.playerId = data.getIdPlayer();
        // Only a Value of exactly 1 means waiting, and 0, 2 or any other value reads as having
        // left the list.
        playerWaitingData.playerWaiting = data.getValue() == 1;
        return playerWaitingData;
    }
}
