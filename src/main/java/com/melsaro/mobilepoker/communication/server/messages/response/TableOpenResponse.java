package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

/**
 * Payload of the "TableSummary" message, read from the key of that name. Null when the key is absent.
 */
public class TableOpenResponse extends MessageResponse {

    @JsonProperty("TableSummary")
    private RingSummariesData data;

    public RingSummariesData getData() {
        return data;
    }
}
