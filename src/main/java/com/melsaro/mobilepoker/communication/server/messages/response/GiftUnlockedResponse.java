package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;

/**
 * Payload of the "GiftUnlocked" message, read from the key of that name. Null when the key is absent.
 */
public class GiftUnlockedResponse extends MessageResponse {

    @JsonProperty("GiftUnlocked")
    private GiftUnlockedData giftData;

    public GiftUnlockedData getGiftData() {
        return giftData;
    }
}
