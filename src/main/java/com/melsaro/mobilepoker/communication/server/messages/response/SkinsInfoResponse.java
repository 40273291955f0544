package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinsInfoData;

/**
 * Payload of the "SkinsInfo" message, read from the key of that name. Null when the key is absent.
 */
public class SkinsInfoResponse extends MessageResponse {

    @JsonProperty("SkinsInfo")
    private SkinsInfoData skinsInfoData;

    public SkinsInfoData getSkinsInfoData() {
        return skinsInfoData;
    }
}
