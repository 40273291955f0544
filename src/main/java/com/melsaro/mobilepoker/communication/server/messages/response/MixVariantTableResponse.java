package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;

/**
 * Payload of the "MixTableVariantUpdate" message, read from the key of that name. Null when the key is absent.
 */
public class MixVariantTableResponse extends MessageResponse {

    @JsonProperty("MixTableVariantUpdate")
    private MixVariantTableData data;

    public MixVariantTableData getData() {
        return data;
    }
}
