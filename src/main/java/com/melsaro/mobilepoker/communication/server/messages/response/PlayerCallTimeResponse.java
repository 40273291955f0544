package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;

import java.util.List;

/**
 * Payload of the "CallTimeStatus" message, read from the key of that name. Null when the key is absent.
 */
public class PlayerCallTimeResponse extends MessageResponse {

    @JsonProperty("CallTimeStatus")
    private List<PlayerCallTimeData> data;

    public List<PlayerCallTimeData> getData() {
        return data;
    }
}
