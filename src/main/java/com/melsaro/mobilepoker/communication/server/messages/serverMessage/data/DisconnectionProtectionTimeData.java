/*
 * Turns a server message granting extra disconnection time into an absolute deadline for one
 * player at one table. Only getInstance can fill it, because every setter is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

public class DisconnectionProtectionTimeData {
    private int idTable;
    private int idPlayer;
    private long timestamp;

    public static DisconnectionProtectionTimeData getInstance(ServerMessageData data) {
        DisconnectionProtectionTimeData disconnectionProtectionTimeData = new DisconnectionProtectionTimeData();
        disconnectionProtectionTimeData.setIdTable(data.getIdTable());
        disconnectionProtectionTimeData.setIdPlayer(data.getIdPlayer());
        disconnectionProtectionTimeData.setAdditionalTimeInSeconds(data.getValue());
        return disconnectionProtectionTimeData;
    }

    private void setAdditionalTimeInSeconds(long timeInSeconds) {
        // Converts relative seconds into a wall-clock deadline when the message is read: 30
        // seconds gives the current time plus 30000 ms, and the arithmetic is done in long so
        // large values do not overflow int.
        timestamp = System.currentTimeMillis() + 1000 * timeInSeconds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getIdTable() {
        return idTable;
    }

    private void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    private void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getIdPlayer() {
        return idPlayer;
    }
}
