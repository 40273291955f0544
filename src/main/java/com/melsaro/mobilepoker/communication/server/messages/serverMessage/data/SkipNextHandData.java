/*
 * Holds the table id of a skip-next-hand message. getInstance reads nothing else from the message,
 * so no player id is kept here.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 39: the player skips the next hand at a table.
 */
public class SkipNextHandData implements Serializable {

    private int idTable;

    public int getIdTable() {
        return idTable;
    }

    public static SkipNextHandData getInstance(ServerMessageData data) {
        SkipNextHandData skipNextHandData = new SkipNextHandData();
        skipNextHandData.idTable = data.getIdTable();
        return skipNextHandData;
    }
}
