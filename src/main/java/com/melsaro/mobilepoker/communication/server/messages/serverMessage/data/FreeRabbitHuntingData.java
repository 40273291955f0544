/*
 * Reads server message 77 into the table it concerns and how many free rabbit hunts remain there,
 * and getInstance fills both fields from ServerMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 77: free rabbit hunts left at a table (Value).
 */
public class FreeRabbitHuntingData implements Serializable {

    private int tableId;
    private int numberOfFreeRequests;

    public int getTableId() {
        return tableId;
    }

    public int getNumberOfFreeRequests() {
        return numberOfFreeRequests;
    }

    public static FreeRabbitHuntingData getInstance(ServerMessageData data) {
        FreeRabbitHuntingData freeRabbitHuntingData = new FreeRabbitHuntingData();
        freeRabbitHuntingData.tableId = data.getIdTable();
        // The count is Value narrowed to int, so a Value of 3 gives three free requests left.
        freeRabbitHuntingData.numberOfFreeRequests = (int) data.getValue();
        return freeRabbitHuntingData;
    }
}
