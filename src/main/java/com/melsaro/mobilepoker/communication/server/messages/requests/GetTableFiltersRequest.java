/*
 * Builds the GET_TABLE_FILTERS message for one currency id; create is the only entry point since
 * the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the lobby filters of one currency.
 */
public class GetTableFiltersRequest extends MessageRequest {

    /**
     * Unlike GetTicketsRequest, which sends a currency id as Value, this request uses a dedicated
     * Currency key.
     */
    @JsonProperty("Currency")
    private final int currencyId;

    private GetTableFiltersRequest(int requestType, int currencyId) {
        super(requestType);
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int currencyId) {
        return new GetTableFiltersRequest(RequestType.GET_TABLE_FILTERS.getValue(), currencyId);
    }
}
