/*
 * Describes one pot as two long amounts that Jackson fills from the Amount and AmountRake JSON
 * properties. Unlike the message wrappers here, it also has setters, so the values can be changed
 * after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One pot of a table: the amount, and the amount with the rake ("AmountRake").
 */
public class PotDetailData implements Serializable {

    @JsonProperty("Amount")
    private long amount;

    @JsonProperty("AmountRake")
    private long amountIncludingRake;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getAmountIncludingRake() {
        return amountIncludingRake;
    }

    public void setAmountIncludingRake(long amountIncludingRake) {
        this.amountIncludingRake = amountIncludingRake;
    }
}
