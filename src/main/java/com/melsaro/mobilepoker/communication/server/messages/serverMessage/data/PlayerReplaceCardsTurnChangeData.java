/*
 * Marks, from server message 38, whose turn it is to replace cards at a table. getInstance copies
 * IdTable and IdPlayer into a fresh object.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 38: in a draw game, IdPlayer is now to replace cards.
 */
public class PlayerReplaceCardsTurnChangeData implements Serializable {

    private int tableId;
    private int playerId;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public static PlayerReplaceCardsTurnChangeData getInstance(ServerMessageData data) {
        PlayerReplaceCardsTurnChangeData playerReplaceCardsTurnChangeData = new PlayerReplaceCardsTurnChangeData();
        playerReplaceCardsTurnChangeData.tableId = data.getIdTable();
        // Only the two ids are read, and this class ignores the message's Value fields.
        playerReplaceCardsTurnChangeData.playerId = data.getIdPlayer();
        return playerReplaceCardsTurnChangeData;
    }
}
