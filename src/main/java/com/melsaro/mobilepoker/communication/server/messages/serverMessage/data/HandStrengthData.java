/*
 * Wraps server messages 70 and 74 as a table id, a hand-type code and the list of cards forming
 * the best hand, all taken from ServerMessageData in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 70/74: a player's hand strength; Value is the HandType code and Cards the best hand.
 */
public class HandStrengthData implements Serializable {

    private int tableId;
    private int value;
    private List<CardData> cards;

    public int getTableId() {
        return tableId;
    }

    public int getValue() {
        return value;
    }

    public List<CardData> getCards() {
        return cards;
    }

    public static HandStrengthData getInstance(ServerMessageData data) {
        HandStrengthData handStrengthData = new HandStrengthData();
        handStrengthData.tableId = data.getIdTable();
        // The HandType code is Value narrowed to int.
        handStrengthData.value = (int) data.getValue();
        // The card list reference is kept as getCardDataList returns it, without checks or
        // filtering.
        handStrengthData.cards = data.getCardDataList();
        return handStrengthData;
    }
}
