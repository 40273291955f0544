/*
 * One entry of a theme summary's rakeback history, filled by Jackson and exposed through getters.
 * currencyData has no JSON key; it is attached afterwards through setCurrencyData and is the only
 * mutable field.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

public class RakebackHistory {

    @JsonProperty("giftId")
    private long giftId;

    /**
     * Both period bounds stay raw strings; nothing here parses them, unlike Transaction.setDate.
     */
    @JsonProperty("dateTimeFrom")
    private String dateTimeFrom;

    @JsonProperty("dateTimeTo")
    private String dateTimeTo;

    @JsonProperty("currency")
    private int currency;

    @JsonProperty("isPaid")
    private boolean isPaid;

    @JsonProperty("isFallback")
    private boolean isFallback;

    /**
     * The amount is a whole long while multiplier below is a double, so any product of the two is
     * computed by the caller.
     */
    @JsonProperty("rakebackAmount")
    private long rakebackAmount;

    @JsonProperty("multiplier")
    private double multiplier;

    /**
     * Not annotated, so it stays null until setCurrencyData is called.
     */
    private CurrencyData currencyData;

    public long getGiftId() {
        return giftId;
    }

    public String getDateTimeFrom() {
        return dateTimeFrom;
    }

    public String getDateTimeTo() {
        return dateTimeTo;
    }

    public int getCurrency() {
        return currency;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isFallback() {
        return isFallback;
    }

    public long getRakebackAmount() {
        return rakebackAmount;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }
}
