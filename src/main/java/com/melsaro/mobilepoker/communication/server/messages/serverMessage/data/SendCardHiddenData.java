/*
 * Unpacks a hidden-card deal message for one player at one table from a generic ServerMessageData.
 * getInstance gives the message's generic value slots their meaning by moving them into named
 * fields, and it takes over the three card lists as they are. The rest of the class is plain
 * getters and setters that neither check nor copy anything.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

public class SendCardHiddenData implements Serializable
{
    private int             dealerSeat;
    private int             idTable;
    private int             idPlayer;
    private int             numberOfCardsExpected;
    private List<CardData> allCardsList;
    private List<CardData> cardsList;
    private List<CardData> cardsR2TList;
    
    public int getIdPlayer()
    {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer)
    {
        this.idPlayer = idPlayer;
    }

    public int getDealerSeat()
    {
        return dealerSeat;
    }

    public void setDealerSeat(int dealerSeat)
    {
        this.dealerSeat = dealerSeat;
    }

    public int getNumberOfCardsExpected()
    {
        return numberOfCardsExpected;
    }

    public void setNumberOfCardsExpected(int numberOfCardsExpected)
    {
        this.numberOfCardsExpected = numberOfCardsExpected;
    }

    public int getIdTable()
    {
        return idTable;
    }

    public void setIdTable(int idTable)
    {
        this.idTable = idTable;
    }

    public List<CardData> getAllCardsList()
    {
        return allCardsList;
    }

    public void setAllCardsList(List<CardData> allCardsList)
    {
        this.allCardsList = allCardsList;
    }

    public List<CardData> getCardsList()
    {
        return cardsList;
    }

    public void setCardsList(List<CardData> cardsList)
    {
        this.cardsList = cardsList;
    }

    public List<CardData> getCardsR2TList() {
        return cardsR2TList;
    }

    public void setCardsR2TList(List<CardData> cardsR2TList) {
        this.cardsR2TList = cardsR2TList;
    }

    /**
     * value holds the dealer seat and value2 the number of cards expected. Both are longs narrowed
     * to int, so a value of 4 becomes dealer seat 4. The list setters store the references they
     * are given, so this object shares whatever lists data returns and makes no copy of its own.
     */
    public static SendCardHiddenData getInstance(ServerMessageData data)
    {
        SendCardHiddenData cardHiddenData = new SendCardHiddenData();
        cardHiddenData.setIdTable(data.getIdTable());
        cardHiddenData.setIdPlayer(data.getIdPlayer());
        cardHiddenData.setDealerSeat((int) data.getValue());
        cardHiddenData.setCardsList(data.getCardDataList());
        cardHiddenData.setAllCardsList(data.getAllCardDataList());
        cardHiddenData.setCardsR2TList(data.getCardsR2T());
        cardHiddenData.setNumberOfCardsExpected((int) data.getValue2());

        return cardHiddenData;

    }
}
