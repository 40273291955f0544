/*
 * Holds one jackpot read by Jackson. Every field comes from its annotated key, and the prize pool
 * is the only value that can change afterwards, through its setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One jackpot from JackPotsInfo; JackPotsUpdateInfo sends the same entries with new prize pools.
 */
public class JackpotInfo implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("PrizePool")
    private long prizePool;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getPrizePool() {
        return prizePool;
    }

    /**
     * Lets a held entry take a new prize pool in place, while id, name and description stay as
     * read.
     */
    public void setPrizePool(long prizePool) {
        this.prizePool = prizePool;
    }
}
