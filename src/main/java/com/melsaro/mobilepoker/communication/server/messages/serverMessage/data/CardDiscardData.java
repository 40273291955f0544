/*
 * Holds which player discarded at which table; getInstance copies both ids from the generic server
 * message, and they are set nowhere else.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 25: a player discarded the cards.
 */
public class CardDiscardData implements Serializable {

    private int idTable;
    private int idPlayer;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    /**
     * Copies two ints into a new object, so later changes to the source message do not reach it.
     */
    public static CardDiscardData getInstance(ServerMessageData data) {
        CardDiscardData cardDiscardData = new CardDiscardData();
        cardDiscardData.idTable = data.getIdTable();
        cardDiscardData.idPlayer = data.getIdPlayer();
        return cardDiscardData;
    }
}
