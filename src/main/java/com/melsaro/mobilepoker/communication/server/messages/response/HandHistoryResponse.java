package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

/**
 * Payload of the "HandHistory" message, read from the key of that name. Null when the key is absent.
 */
public class HandHistoryResponse extends MessageResponse {

    @JsonProperty("HandHistory")
    private HandHistoryData data;

    public HandHistoryData getData() {
        return data;
    }
}
