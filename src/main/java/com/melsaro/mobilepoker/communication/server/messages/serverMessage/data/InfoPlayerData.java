/*
 * Pairs a table id with the PlayerData object from server message 9902, both copied in
 * getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 9902: a player seated at a table.
 */
public class InfoPlayerData implements Serializable {

    private int tableId;
    private PlayerData playerData;

    public int getTableId() {
        return tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public static InfoPlayerData getInstance(ServerMessageData data) {
        InfoPlayerData infoPlayerData = new InfoPlayerData();
        infoPlayerData.tableId = data.getIdTable();
        // The PlayerData object is kept as ServerMessageData returns it rather than rebuilt, so
        // its contents are whatever the message held.
        infoPlayerData.playerData = data.getPlayerData();
        return infoPlayerData;
    }
}
