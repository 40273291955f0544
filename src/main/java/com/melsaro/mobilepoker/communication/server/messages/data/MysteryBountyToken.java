/*
 * Carries a mystery bounty token value and a count of earned tokens, bound from JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MysteryBountyToken implements Serializable {

    @JsonProperty("BountyToken")
    private int bountyToken;

    /**
     * The key "EarnedTokens" maps to earnedTokensCount, so the key and the Java name differ.
     */
    @JsonProperty("EarnedTokens")
    private int earnedTokensCount;

    public int getBountyToken() {
        return bountyToken;
    }

    public void setBountyToken(int bountyToken) {
        this.bountyToken = bountyToken;
    }

    public int getEarnedTokensCount() {
        return earnedTokensCount;
    }

    public void setEarnedTokensCount(int earnedTokensCount) {
        this.earnedTokensCount = earnedTokensCount;
    }

}
