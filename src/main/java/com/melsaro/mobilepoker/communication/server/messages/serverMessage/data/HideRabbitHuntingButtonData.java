/*
 * Carries only the table id from server message 75, so a receiver knows at which table the rabbit
 * hunting button is to be hidden. getInstance copies IdTable and reads no other field of the
 * message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 75: the rabbit hunting button is hidden at a table.
 */
public class HideRabbitHuntingButtonData implements Serializable {

    private int tableId;

    public int getTableId() {
        return tableId;
    }

    public static HideRabbitHuntingButtonData getInstance(ServerMessageData data) {
        HideRabbitHuntingButtonData hideRabbitHuntingButtonData = new HideRabbitHuntingButtonData();
        hideRabbitHuntingButtonData.tableId = data.getIdTable();
        return hideRabbitHuntingButtonData;
    }
}
