/*
 * Keeps only the table id from server message 71, which tells a receiver at which table rabbit
 * hunting is offered. getInstance reads nothing else from the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 71: rabbit hunting is offered at a table.
 */
public class RabbitHuntingData implements Serializable {

    private int tableId;

    public int getTableId() {
        return tableId;
    }

    public static RabbitHuntingData getInstance(ServerMessageData data) {
        RabbitHuntingData rabbitHuntingData = new RabbitHuntingData();
        rabbitHuntingData.tableId = data.getIdTable();
        return rabbitHuntingData;
    }
}
