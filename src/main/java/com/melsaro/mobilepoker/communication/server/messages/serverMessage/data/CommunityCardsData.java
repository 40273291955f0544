/*
 * Gathers the board cards for one table from a generic server message: one list for the normal
 * board and two for the separate boards of a run-it-twice hand. getInstance sets all four fields,
 * and the class offers only getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 29: the board, and the two boards of a run-it-twice hand.
 */
public class CommunityCardsData implements Serializable {

    private int idTable;
    /**
     * Comes from the message's general card list, whereas the two series fields come from their
     * own lists.
     */
    private List<CardData> cardsShared;
    private List<CardData> cardsFirstSeries;
    private List<CardData> cardsSecondSeries;

    public int getIdTable() {
        return idTable;
    }

    public List<CardData> getCardsShared() {
        return cardsShared;
    }

    public List<CardData> getCardsFirstSeries() {
        return cardsFirstSeries;
    }

    public List<CardData> getCardsSecondSeries() {
        return cardsSecondSeries;
    }

    /**
     * Takes the three lists exactly as the message getters return them, in the order shared, first
     * series, then second series.
     */
    public static CommunityCardsData getInstance(ServerMessageData data) {
        CommunityCardsData communityCardsData = new CommunityCardsData();
        communityCardsData.idTable = data.getIdTable();
        communityCardsData.cardsShared = data.getCardDataList();
        communityCardsData.cardsFirstSeries = data.getCommunityCardsR2T1();
        communityCardsData.cardsSecondSeries = data.getCommunityCardsR2T2();
        return communityCardsData;
    }
}
