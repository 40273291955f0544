/*
 * Holds one emotiken package of the shop as Jackson binds it from the key named on each field,
 * plus a CurrencyData that the caller attaches afterwards through setCurrencyData. No field but
 * currencyData has a setter, so the attached currency is the only state a caller changes after
 * parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An emotiken package of the shop. Its currency data is filled in locally from Currency.
 */
public class EmotikenPackageData implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Title")
    private String title;

    @JsonProperty("EmoticensCount")
    private int emotikenCount;

    @JsonProperty("Cost")
    private double cost;

    @JsonProperty("Currency")
    private int currencyId;

    @JsonProperty("DisplayCurrency")
    private String displayCurrency;

    @JsonProperty("BuyUrl")
    private String buyUrl;

    private CurrencyData currencyData;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getEmotikenCount() {
        return emotikenCount;
    }

    public double getCost() {
        return cost;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }
}
