package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.List;

/**
 * Payload of the "TableSummaries" message, read from the key of that name. Null when the key is absent.
 */
public class TableSummariesResponse extends MessageResponse {

    @JsonProperty("TableSummaries")
    private List<RingSummariesData> data;

    public List<RingSummariesData> getData() {
        return data;
    }
}
