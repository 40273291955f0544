package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

/**
 * Payload of the "JackPotsInfo" message, read from the key of that name. Null when the key is absent.
 */
public class JackpotsInfoResponse extends MessageResponse {

    @JsonProperty("JackPotsInfo")
    private List<JackpotInfo> jackpotInfo;

    public List<JackpotInfo> getJackpotInfo() {
        return jackpotInfo;
    }
}
