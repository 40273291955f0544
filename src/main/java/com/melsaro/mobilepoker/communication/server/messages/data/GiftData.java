/*
 * Holds one player bonus as Jackson binds it, with no setters, so it is read-only after parsing.
 * Amounts, points and progress are plain ints and the expiration stays the raw string from the
 * server, so date parsing and the meaning of the Type, Currency and Data codes are left to the
 * caller.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A bonus of the player (payload entry of Gifts, and the referrer gift of a RAF bonus).
 */
public class GiftData implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Type")
    private int type;

    @JsonProperty("Currency")
    private int currency;

    @JsonProperty("AmountTotal")
    private int amountTotal;

    @JsonProperty("PointsRequired")
    private int pointsRequired;

    @JsonProperty("Progress")
    private int progress;

    @JsonProperty("Data")
    private int data;

    /**
     * Sent separately from AmountTotal; nothing here checks that it stays at or below the total.
     */
    @JsonProperty("AmountRemaining")
    private int amountRemaining;

    @JsonProperty("Expiration")
    private String expiration;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCurrency() {
        return currency;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    public int getProgress() {
        return progress;
    }

    public int getData() {
        return data;
    }

    public int getAmountRemaining() {
        return amountRemaining;
    }

    public String getExpiration() {
        return expiration;
    }
}
