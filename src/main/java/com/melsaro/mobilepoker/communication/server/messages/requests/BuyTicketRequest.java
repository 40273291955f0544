/*
 * Builds the BUY_TICKET message with the ticket id as its only payload, created only through
 * create because the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys one ticket, whose id goes out as Value.
 */
public class BuyTicketRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int ticketId;

    private BuyTicketRequest(int requestType, int ticketId) {
        super(requestType);
        this.ticketId = ticketId;
    }

    /**
     * There is no check on the id here; it is written unchanged under Value.
     */
    public static MessageRequest create(int ticketId) {
        return new BuyTicketRequest(RequestType.BUY_TICKET.getValue(), ticketId);
    }
}
