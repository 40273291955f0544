/*
 * Holds one jackpot winner, name and prize, bound by Jackson from the Name and Prize keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A jackpot winner listed with a JackpotWon message.
 */
public class JackpotWinnerData implements Serializable {

    @JsonProperty("Name")
    private String name;

    /**
     * A long, so prizes beyond the int range bind without overflow.
     */
    @JsonProperty("Prize")
    private long prize;

    public String getName() {
        return name;
    }

    public long getPrize() {
        return prize;
    }
}
