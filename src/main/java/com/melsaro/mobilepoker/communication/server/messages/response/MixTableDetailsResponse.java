package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;

/**
 * Payload of the "MixTablesDetails" message, read from the key of that name. Null when the key is absent.
 */
public class MixTableDetailsResponse extends MessageResponse {

    @JsonProperty("MixTablesDetails")
    private MixTableDetailsData data;

    public MixTableDetailsData getData() {
        return data;
    }
}
