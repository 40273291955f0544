package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindInformationData;

/**
 * Payload of the "BlindInformation" message, read from the key of that name. Null when the key is absent.
 */
public class BlindInformationResponse extends MessageResponse {

    @JsonProperty("BlindInformation")
    private BlindInformationData blindInformationData;

    public BlindInformationData getBlindInformationData() {
        return blindInformationData;
    }
}
