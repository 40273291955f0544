/*
 * Records which player at which table the server marked as rock. getInstance reads only the two
 * ids from the message and ignores every other field.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 35: a player is marked as rock.
 */
public class RockPlayerData implements Serializable {

    private int tableId;
    private int playerId;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * No value or text field is read, so the pair of ids is the whole event.
     */
    public static RockPlayerData getInstance(ServerMessageData data) {
        RockPlayerData rockPlayerData = new RockPlayerData();
        rockPlayerData.tableId = data.getIdTable();
        rockPlayerData.playerId = data.getIdPlayer();
        return rockPlayerData;
    }
}
