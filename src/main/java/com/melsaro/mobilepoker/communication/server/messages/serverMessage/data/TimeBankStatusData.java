/*
 * Holds one time-bank update. getInstance copies the table and player ids and narrows Value to an
 * int, which is exposed only through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 8/9: time bank of a player; Value is the seconds left.
 */
public class TimeBankStatusData implements Serializable {

    private int tableId;
    private int playerId;
    private int timeBalance;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getTimeBalance() {
        return timeBalance;
    }

    public static TimeBankStatusData getInstance(ServerMessageData data) {
        TimeBankStatusData timeBankStatusData = new TimeBankStatusData();
        timeBankStatusData.tableId = data.getIdTable();
        timeBankStatusData.playerId = data.getIdPlayer();
        // The cast narrows Value. A value of 30 stays 30, while a value beyond the int range would
        // not come through intact.
        timeBankStatusData.timeBalance = (int) data.getValue();
        return timeBankStatusData;
    }
}
