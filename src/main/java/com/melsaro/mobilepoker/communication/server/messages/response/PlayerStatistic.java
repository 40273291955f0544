/*
 * Holds one player's hand and betting totals as read from JSON. Jackson fills the private fields
 * through their annotations, and the class offers only getters. It appears as the element type of
 * TableStatisticData's player list.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PlayerStatistic implements Serializable {

    @JsonProperty("Player")
    private String playerName;

    @JsonProperty("PlayerId")
    private int playerId;

    @JsonProperty("NbHandsPlayed")
    private int nbHandsPlayed;

    @JsonProperty("NbHandsWon")
    private int nbHandsWon;

    /**
     * The bet and win totals are longs, while the hand counts are ints. Missing numeric keys leave
     * the field at 0, and a missing Player key leaves the name null.
     */
    @JsonProperty("TotalBet")
    private long totalBet;

    @JsonProperty("TotalWon")
    private long totalWon;

    public String getPlayerName() {
        return playerName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getNbHandsPlayed() {
        return nbHandsPlayed;
    }

    public int getNbHandsWon() {
        return nbHandsWon;
    }

    public long getTotalBet() {
        return totalBet;
    }

    public long getTotalWon() {
        return totalWon;
    }
}
