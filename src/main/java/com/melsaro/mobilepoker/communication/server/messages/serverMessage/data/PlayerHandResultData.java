/*
 * Holds one player's outcome for a hand as mapped from JSON: the player id, the money won, the
 * player's cards, the breaker cards and an integer hand result code. It is a plain holder whose
 * setters store the given references, so any list passed in is kept as is rather than copied.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;
import java.util.List;

public class PlayerHandResultData extends BaseObject implements Serializable {

    //<editor-fold desc="Fields">
    @JsonProperty("IdPlayer") private int idPlayer;
    @JsonProperty("MoneyWin") private long moneyWin;
    /**
     * Sent under the key Breakers, separate from the player's own cards under Cards.
     */
    @JsonProperty("Breakers")private List<CardData> breakersCardList;
    @JsonProperty("Cards")private List<CardData> cardDataList;
    @JsonProperty("HandResult")private int handResult;
    //</editor-fold>

    //<editor-fold desc="Getters / setters">
    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public long getMoneyWin() {
        return moneyWin;
    }

    public void setMoneyWin(long moneyWin) {
        this.moneyWin = moneyWin;
    }

    public List<CardData> getBreakersCardList() {
        return breakersCardList;
    }

    public void setBreakersCardList(List<CardData> breakersCardList) {
        this.breakersCardList = breakersCardList;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public void setCardDataList(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    public int getHandResult() {
        return handResult;
    }

    public void setHandResult(int handResult) {
        this.handResult = handResult;
    }
    //</editor-fold>

}
