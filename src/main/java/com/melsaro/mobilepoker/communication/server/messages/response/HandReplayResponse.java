package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;

/**
 * Payload of the "HandReplayData" message, read from the key of that name. Null when the key is absent.
 */
public class HandReplayResponse extends MessageResponse {

    @JsonProperty("HandReplayData")
    private HandReplayData data;

    public HandReplayData getData() {
        return data;
    }
}
