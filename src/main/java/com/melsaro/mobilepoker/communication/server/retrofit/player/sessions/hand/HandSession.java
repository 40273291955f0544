/*
 * Jackson model for one hand in a player's hand history: ids, cards, pot, winners, balance, start
 * time and a numeric currency code. The currency object is not one of the mapped reply fields; it
 * is attached through setCurrencyData, which also takes the session type so tournament hands can
 * be flagged.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionType;

public class HandSession {

    @JsonProperty("sessionId")
    private int sessionId;
    @JsonProperty("handId")
    private int handId;
    @JsonProperty("cards")
    private String cards;
    @JsonProperty("mainPot")
    private long mainPot;
    @JsonProperty("mainPotWinners")
    private String mainPotWinners;
    @JsonProperty("handBalance")
    private long handBalance;
    @JsonProperty("startedAt")
    private String startedAt;
    @JsonProperty("currency")
    private int currency;

    private CurrencyData currencyData;

    public HandSession() {
    }

    public int getHandId() {
        return handId;
    }

    public String getCards() {
        return cards;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public long getHandBalance() {
        return handBalance;
    }

    public int getCurrency() {
        return currency;
    }

    public String getMainPotWinners() {
        return mainPotWinners;
    }

    public long getMainPot() {
        return mainPot;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData, int sessionType) {
        this.currencyData = currencyData;
        // Only when a currency object is given and the session type equals TOURNAMENT's id (3) is
        // setTournament(true) called on that same instance; a ring id of 2 leaves the flag
        // untouched, and null just clears the field.
        if (currencyData != null && sessionType == TableSessionType.TOURNAMENT.getId()) {
            this.currencyData.setTournament(true);
        }
    }

    public int getSessionId() {
        return sessionId;
    }

}
