/*
 * Keeps only the table id from server message 9900. getInstance creates a new object, copies
 * IdTable into it and reads no other field of the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 9900: table info.
 */
public class InfoTableData implements Serializable {

    private int tableId;

    public int getTableId() {
        return tableId;
    }

    public static InfoTableData getInstance(ServerMessageData data) {
        InfoTableData infoTableData = new InfoTableData();
        infoTableData.tableId = data.getIdTable();
        return infoTableData;
    }
}
