package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One payout tier of a TRB theme: the range from min to max and its multiplier.
 */
public class PayoutSchedule {

    @JsonProperty("min")
    private int min;

    @JsonProperty("max")
    private int max;

    @JsonProperty("multiplier")
    private double multiplier;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public double getMultiplier() {
        return multiplier;
    }
}
