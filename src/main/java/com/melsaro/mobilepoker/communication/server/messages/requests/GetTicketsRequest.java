package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the tickets on sale in one currency, whose id goes out as Value.
 */
public class GetTicketsRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int currencyId;

    private GetTicketsRequest(int requestType, int currencyId) {
        super(requestType);
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int currencyId) {
        return new GetTicketsRequest(RequestType.GET_TICKETS.getValue(), currencyId);
    }
}
