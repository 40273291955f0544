package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One row of a mystery bounty prize table, as the server formats it.
 */
public class MysteryBountyPrizeData implements Serializable {

    @JsonProperty("Count")
    private String count;

    @JsonProperty("Percent")
    private String percent;

    @JsonProperty("Prize")
    private String prize;

    public String getCount() {
        return count;
    }

    public String getPercent() {
        return percent;
    }

    public String getPrize() {
        return prize;
    }
}
