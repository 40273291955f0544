/*
 * Outgoing payload that pairs a gift id and an amount under the generic JSON keys "Value" and
 * "Value2".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GiftUnlockData {
    @JsonProperty("Value")
    int giftId;

    @JsonProperty("Value2")
    long amount;

    public GiftUnlockData(int giftId, long amount) {
        this.giftId = giftId;
        this.amount = amount;
    }
}
