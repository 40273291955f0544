/*
 * Maps the TableStatistic JSON object into TableStatisticData. The getter returns null when that
 * key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

public class TableStatisticsResponse extends MessageResponse {

    @JsonProperty("TableStatistic")
    private TableStatisticData data;

    public TableStatisticData getData() {
        return data;
    }
}
