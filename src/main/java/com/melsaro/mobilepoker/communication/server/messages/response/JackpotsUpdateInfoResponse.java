package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

/**
 * Payload of the "JackPotsUpdateInfo" message, read from the key of that name. Null when the key is absent.
 */
public class JackpotsUpdateInfoResponse extends MessageResponse {

    @JsonProperty("JackPotsUpdateInfo")
    private List<JackpotInfo> jackpotsUpdateInfo;

    public List<JackpotInfo> getJackpotsUpdateInfo() {
        return jackpotsUpdateInfo;
    }
}
