/*
 * Turns server message 44 into the new status and chip count of one player at one table, all read
 * in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;

import java.io.Serializable;

/**
 * SM 44: a player's status (Value) and chips (Value2) changed.
 */
public class PlayerStatusData implements Serializable {

    private int idTable;
    private int idPlayer;
    private PlayerStatus playerStatus;
    private long chips;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public PlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    public long getChips() {
        return chips;
    }

    public static PlayerStatusData getInstance(ServerMessageData data) {
        PlayerStatusData playerStatusData = new PlayerStatusData();
        playerStatusData.idTable = data.getIdTable();
        playerStatusData.idPlayer = data.getIdPlayer();
        // Value is narrowed to int and mapped through PlayerStatus.getByValue, so the status held
        // here is whatever that lookup returns for the code.
        playerStatusData.playerStatus = PlayerStatus.getByValue((int) data.getValue());
        // Chips keep Value2 at full long width.
        playerStatusData.chips = data.getValue2();
        return playerStatusData;
    }
}
