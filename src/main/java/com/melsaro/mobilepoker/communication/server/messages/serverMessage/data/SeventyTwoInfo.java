/*
 * Pairs a player id with a long amount, read from JSON under the keys IdPlayer and
 * SeventyTwoAmount.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SeventyTwoInfo implements Serializable
{
    @JsonProperty("IdPlayer")
    private int idPlayer;
    @JsonProperty("SeventyTwoAmount")
    private long seventyTwoAmount;

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public void setSeventyTwoAmount(long seventyTwoAmount) {
        this.seventyTwoAmount = seventyTwoAmount;
    }

    /**
     * Jackson builds instances through this no-argument constructor and then fills the fields from
     * the annotated keys.
     */
    public SeventyTwoInfo()
    {
    }

    public int getIdPlayer()
    {
        return idPlayer;
    }

    public long getSeventyTwoAmount()
    {
        return seventyTwoAmount;
    }
}
