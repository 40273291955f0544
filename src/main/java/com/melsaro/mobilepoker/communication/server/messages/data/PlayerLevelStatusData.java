/*
 * Holds the player's rakeback standing in one currency, identified by Currency and IdPlayer, as
 * bound by Jackson. Amounts are longs and reward percentages doubles, so fractional rates such as
 * 12.5 keep their fraction. Progress is a plain int taken as sent; nothing here derives it from
 * the current and next level amounts.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Payload of the PlayerLevelStatus message: the player's rakeback level in one currency.
 */
public class PlayerLevelStatusData implements Serializable {

    @JsonProperty("Currency")
    private int currencyId;

    @JsonProperty("Level")
    private int level;

    @JsonProperty("Progress")
    private int progress;

    @JsonProperty("AmountCurrentLevel")
    private long currentLevelAmount;

    @JsonProperty("AmountNextLevel")
    private long nextLevelAmount;

    @JsonProperty("AmountRakebackPaid")
    private long rakebackPaidAmount;

    @JsonProperty("RewardPercentageNextLevel")
    private double rewardPercentageNextLevel;

    @JsonProperty("RewardPercentage")
    private double rewardPercentage;

    @JsonProperty("IdPlayer")
    private int playerId;

    /**
     * Kept apart from AmountRakebackPaid; the class stores both as sent and does not relate them.
     */
    @JsonProperty("TotalRakebackEarned")
    private long totalRakebackEarned;

    public int getCurrencyId() {
        return currencyId;
    }

    public int getLevel() {
        return level;
    }

    public int getProgress() {
        return progress;
    }

    public long getCurrentLevelAmount() {
        return currentLevelAmount;
    }

    public long getNextLevelAmount() {
        return nextLevelAmount;
    }

    public long getRakebackPaidAmount() {
        return rakebackPaidAmount;
    }

    public double getRewardPercentageNextLevel() {
        return rewardPercentageNextLevel;
    }

    public double getRewardPercentage() {
        return rewardPercentage;
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getTotalRakebackEarned() {
        return totalRakebackEarned;
    }
}
