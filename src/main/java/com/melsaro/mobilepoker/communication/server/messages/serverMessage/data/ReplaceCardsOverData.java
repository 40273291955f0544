/*
 * Copies the table, player and Value fields of one server message into a serializable snapshot,
 * built only through getInstance. It has no setters, so the fields keep what getInstance read.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 41: a player replaced Value cards.
 */
public class ReplaceCardsOverData implements Serializable {

    private int tableId;
    private int playerId;
    private int replacedCount;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getReplacedCount() {
        return replacedCount;
    }

    /**
     * Reads the three fields straight from data. The (int) cast narrows Value, so a count beyond
     * the int range would not arrive intact.
     */
    public static ReplaceCardsOverData getInstance(ServerMessageData data) {
        ReplaceCardsOverData replaceCardsOverData = new ReplaceCardsOverData();
        replaceCardsOverData.tableId = data.getIdTable();
        replaceCardsOverData.playerId = data.getIdPlayer();
        replaceCardsOverData.replacedCount = (int) data.getValue();
        return replaceCardsOverData;
    }
}
