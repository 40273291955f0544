/*
 * Holds one refer-a-friend bonus as bound by Jackson, and unlike most payloads here it has
 * setters, so the caller can update it in place. Username has no setter, so only binding fills it;
 * every other field can be changed after binding. The referrer gift is a nested GiftData.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A refer-a-friend bonus: the friend, their progress and the gift it unlocks for the referrer.
 */
public class RAFBonusData implements Serializable {

    @JsonProperty("IdMember")
    private int idMember;

    @JsonProperty("Username")
    private String username;

    @JsonProperty("Progress")
    private int progress;

    @JsonProperty("Unlocked")
    private boolean unlocked;

    @JsonProperty("ExpectedAmount")
    private int expectedAmount;

    @JsonProperty("Currency")
    private int currency;

    /**
     * Stays null when the ReferrerGift key is missing; setReferrerGift stores the given reference
     * rather than copying the gift.
     */
    @JsonProperty("ReferrerGift")
    private GiftData referrerGift;

    public int getIdMember() {
        return idMember;
    }

    public String getUsername() {
        return username;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public int getExpectedAmount() {
        return expectedAmount;
    }

    public int getCurrency() {
        return currency;
    }

    public GiftData getReferrerGift() {
        return referrerGift;
    }

    public void setIdMember(int idMember) {
        this.idMember = idMember;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Not tied to progress: setting it changes neither progress nor expectedAmount.
     */
    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setExpectedAmount(int expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setReferrerGift(GiftData referrerGift) {
        this.referrerGift = referrerGift;
    }
}
