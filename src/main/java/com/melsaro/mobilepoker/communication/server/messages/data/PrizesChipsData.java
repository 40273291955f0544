/*
 * Holds the chips share of one prize as a percentage and an absolute amount, both read-only after
 * binding.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The chips part of a tournament prize.
 */
public class PrizesChipsData implements Serializable {

    @JsonProperty("Percentage")
    private int percentage;

    /**
     * A long, so large chip amounts bind without int overflow.
     */
    @JsonProperty("Amount")
    private long amount;

    public int getPercentage() {
        return percentage;
    }

    public long getAmount() {
        return amount;
    }
}
