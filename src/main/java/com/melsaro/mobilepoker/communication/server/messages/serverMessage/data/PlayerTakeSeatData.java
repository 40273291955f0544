/*
 * Records a player sitting down at a table, from server message 46: the ids, the PlayerData object
 * and the countdown to buy chips, each set in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 46: a player took a seat; Value2 is the seconds left to buy chips.
 */
public class PlayerTakeSeatData implements Serializable {

    private int idTable;
    private int idPlayer;
    private PlayerData playerData;
    private int secondsToBuyChips;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public int getSecondsToBuyChips() {
        return secondsToBuyChips;
    }

    public static PlayerTakeSeatData getInstance(ServerMessageData data) {
        PlayerTakeSeatData playerTakeSeatData = new PlayerTakeSeatData();
        playerTakeSeatData.idTable = data.getIdTable();
        playerTakeSeatData.idPlayer = data.getIdPlayer();
        playerTakeSeatData.playerData = data.getPlayerData();
        // The countdown is Value2 narrowed to int and kept in seconds with no conversion, so a
        // Value2 of 30 means thirty seconds. This differs from GamePauseData and GameStartData,
        // which convert to milliseconds.
        playerTakeSeatData.secondsToBuyChips = (int) data.getValue2();
        return playerTakeSeatData;
    }
}
