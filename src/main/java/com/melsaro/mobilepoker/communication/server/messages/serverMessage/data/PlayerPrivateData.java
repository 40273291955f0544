/*
 * Holds the player's own straddle setting for one table, read from server message 49 in
 * getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 49: the player's own table options; Value > 0 means straddle is on.
 */
public class PlayerPrivateData implements Serializable {

    private int tableId;
    private boolean straddleOn;

    public int getTableId() {
        return tableId;
    }

    public boolean isStraddleOn() {
        return straddleOn;
    }

    public static PlayerPrivateData getInstance(ServerMessageData data) {
        PlayerPrivateData playerPrivateData = new PlayerPrivateData();
        playerPrivateData.tableId = data.getIdTable();
        // Straddle counts as on for any positive Value, so 1 and 2 both enable it, while 0 or a
        // negative value disables it.
        playerPrivateData.straddleOn = data.getValue() > 0;
        return playerPrivateData;
    }
}
