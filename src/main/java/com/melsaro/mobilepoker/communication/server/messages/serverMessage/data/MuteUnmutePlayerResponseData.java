/*
 * Turns the server's reply to a mute or unmute request (messages 148 and 149) into a table, a
 * player and a success flag. One class serves both directions, so the flag alone does not say
 * which action was taken.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 148/149: reply to muting or unmuting a player's emoticons (Value > 0 = done).
 */
public class MuteUnmutePlayerResponseData implements Serializable {

    private int tableId;
    private int playerId;
    private boolean success;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public boolean isSuccess() {
        return success;
    }

    public static MuteUnmutePlayerResponseData getInstance(ServerMessageData data) {
        MuteUnmutePlayerResponseData muteUnmutePlayerResponseData = new MuteUnmutePlayerResponseData();
        muteUnmutePlayerResponseData.tableId = data.getIdTable();
        muteUnmutePlayerResponseData.playerId = data.getIdPlayer();
        // Any positive Value is success, and zero or a negative value is failure.
        muteUnmutePlayerResponseData.success = data.getValue() > 0;
        return muteUnmutePlayerResponseData;
    }
}
