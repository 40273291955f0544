/*
 * Maps the TableHudStatistic JSON object into a TableHudStatistic. The field is read-only from
 * outside and is null if the reply lacked that key.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TableHudStatistic;

public class TableHudStatisticResponse extends MessageResponse {

    @JsonProperty("TableHudStatistic")
    private TableHudStatistic tableHudStatistic;

    public TableHudStatistic getTableHudStatistic() {
        return tableHudStatistic;
    }
}
