package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;

/**
 * Payload of the "TableFilters" message, read from the key of that name. Null when the key is absent.
 */
public class TableFiltersResponse extends MessageResponse {

    @JsonProperty("TableFilters")
    private TableFiltersData data;

    public TableFiltersData getData() {
        return data;
    }
}
