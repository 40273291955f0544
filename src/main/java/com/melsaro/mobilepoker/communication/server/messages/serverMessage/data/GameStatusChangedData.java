/*
 * Holds the payload of a game-status change for one table: the new status, the table id and four
 * card lists. getInstance builds it from a ServerMessageData by copying the table id and turning
 * the message's numeric value into a GameStatus. It then stores the card lists that the message's
 * getters return, as they are, with no copy made here. After that, the public getters and setters
 * read and replace the same fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;

import java.io.Serializable;
import java.util.List;

public class GameStatusChangedData implements Serializable {

    private GameStatus gameStatus;
    private int idTable;
    private List<CardData> cardsList;
    /**
     * Kept apart from cardsList because it is filled from a different source list,
     * getAllCardDataList rather than getCardDataList.
     */
    private List<CardData> allCardsList;

    private List<CardData> communityCardsR2T1;
    private List<CardData> communityCardsR2T2;

    public List<CardData> getAllCardsList() {
        return allCardsList;
    }

    public void setAllCardsList(List<CardData> allCardsList) {
        this.allCardsList = allCardsList;
    }


    public GameStatus getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(GameStatus gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public List<CardData> getCardsList() {
        return cardsList;
    }

    public void setCardsList(List<CardData> cardsList) {
        this.cardsList = cardsList;
    }

    public void setCommunityCardsR2T1(List<CardData> communityCardsR2T1) {
        this.communityCardsR2T1 = communityCardsR2T1;
    }

    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    public void setCommunityCardsR2T2(List<CardData> communityCardsR2T2) {
        this.communityCardsR2T2 = communityCardsR2T2;
    }

    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    /**
     * Every field is set from the message, so a fresh object never keeps its defaults unless the
     * message itself returns zero or null.
     */
    public static GameStatusChangedData getInstance(ServerMessageData serverMessageData) {
        GameStatusChangedData gameStatusChangedData = new GameStatusChangedData();
        gameStatusChangedData.setIdTable(serverMessageData.getIdTable());
        // getValue is narrowed to int before the lookup. Whatever GameStatus.getByValue returns
        // for a number it does not know is stored unchecked.
        gameStatusChangedData.setGameStatus(GameStatus.getByValue((int) serverMessageData.getValue()));

        // A null list on the message stays null here; no empty-list default is put in its place,
        // so readers must allow for null.
        gameStatusChangedData.setAllCardsList(serverMessageData.getAllCardDataList());
        gameStatusChangedData.setCardsList(serverMessageData.getCardDataList());

        gameStatusChangedData.setCommunityCardsR2T1(serverMessageData.getCommunityCardsR2T1());
        gameStatusChangedData.setCommunityCardsR2T2(serverMessageData.getCommunityCardsR2T2());


        return gameStatusChangedData;
    }
}
