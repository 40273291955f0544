/*
 * Carries one card-reveal event. getInstance copies the table and player ids and two card lists
 * from the server message, and the getters hand them out unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 24: a player's cards are shown.
 */
public class RevealCardData implements Serializable {

    private int idTable;
    private int idPlayer;
    /**
     * Kept exactly as the message returns it, null included. getInstance does no check of its own.
     */
    private List<CardData> cardDataList;
    private List<CardData> drawR2TCardList;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public List<CardData> getDrawR2TCardList() {
        return drawR2TCardList;
    }

    public static RevealCardData getInstance(ServerMessageData data) {
        RevealCardData revealCardData = new RevealCardData();
        revealCardData.idTable = data.getIdTable();
        revealCardData.idPlayer = data.getIdPlayer();
        revealCardData.cardDataList = data.getCardDataList();
        // This second list comes from getCardsR2T and is kept apart from the revealed cards, so
        // callers read the two lists separately.
        revealCardData.drawR2TCardList = data.getCardsR2T();
        return revealCardData;
    }
}
