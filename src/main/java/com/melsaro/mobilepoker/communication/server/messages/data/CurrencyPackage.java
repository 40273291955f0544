/*
 * Jackson fills six read-only fields from the shop keys; both currencies are referred to by
 * numeric id, not by object.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A shop package: currencyToBuyCount of currency CurrencyToBuy for costAmount of Currency.
 */
public class CurrencyPackage implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("CurrencyToBuy")
    private int currencyToBuyId;

    /**
     * A count of 500 with a cost of 4.99 means 500 of currency CurrencyToBuy in exchange for 4.99
     * of currency Currency.
     */
    @JsonProperty("CurrencyToBuyCount")
    private int currencyToBuyCount;

    /**
     * A double, so the price may be fractional while the count bought is a whole number.
     */
    @JsonProperty("CostAmount")
    private double costAmount;

    @JsonProperty("Currency")
    private int currencyId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCurrencyToBuyId() {
        return currencyToBuyId;
    }

    public int getCurrencyToBuyCount() {
        return currencyToBuyCount;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
