/*
 * Jackson model for one table session in a player's history, with ids, table name, start and end
 * times, money in and out, game and limit codes, blind, hands played and a currency code. Game and
 * limit codes stay raw ints and are turned into Variant and Limit only when their getters are
 * called; the currency object is set separately through setCurrencyData.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;

public class TableSession {

    @JsonProperty("id")
    private int id;
    @JsonProperty("sessionType")
    private int sessionType;
    @JsonProperty("memberId")
    private int memberId;
    @JsonProperty("tableId")
    private int tableId;
    @JsonProperty("tableName")
    private String tableName;
    @JsonProperty("startedAt")
    private String startedAt;
    @JsonProperty("endedAt")
    private String endedAt;
    @JsonProperty("inAmount")
    private int inAmount;
    @JsonProperty("outAmount")
    private int outAmount;
    @JsonProperty("gameType")
    private int gameType;
    @JsonProperty("limitType")
    private int limitType;
    @JsonProperty("blind")
    private long blind;
    @JsonProperty("handsPlayed")
    private long handsPlayed;
    @JsonProperty("currency")
    private int currency;

    /**
     * Not one of the JSON-mapped fields above; unlike HandSession, its setter takes no session
     * type and never sets the tournament flag.
     */
    private CurrencyData currencyData;

    public int getId() {
        return id;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getEndedAt() {
        return endedAt;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getInAmount() {
        return inAmount;
    }

    public int getOutAmount() {
        return outAmount;
    }

    public int getSessionType() {
        return sessionType;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public int getCurrency() {
        return currency;
    }

    public Variant getVariant() {
        // The lookup runs on each call, so a game code that Variant does not know is first met
        // here, not while parsing.
        return Variant.getByValue(gameType);
    }

    public Limit getLimit() {
        return Limit.getByValue(limitType);
    }

    public long getBlind() {
        return blind;
    }

    public long getHandsPlayed() {
        return handsPlayed;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

}
