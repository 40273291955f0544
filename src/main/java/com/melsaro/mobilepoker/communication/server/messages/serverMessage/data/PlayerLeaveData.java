/*
 * Records which player left which table, from server message 43, together with that player's
 * PlayerData as the message carried it.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 43: a player left a table.
 */
public class PlayerLeaveData implements Serializable {

    private int idTable;
    private int idPlayer;
    private PlayerData playerData;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public static PlayerLeaveData getInstance(ServerMessageData data) {
        PlayerLeaveData playerLeaveData = new PlayerLeaveData();
        playerLeaveData.idTable = data.getIdTable();
        playerLeaveData.idPlayer = data.getIdPlayer();
        // The PlayerData reference is stored as returned, next to idPlayer. The two are read from
        // separate message fields, and nothing here checks that they agree.
        playerLeaveData.playerData = data.getPlayerData();
        return playerLeaveData;
    }
}
