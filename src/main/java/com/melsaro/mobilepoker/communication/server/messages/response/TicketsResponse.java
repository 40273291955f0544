package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

/**
 * Payload of the "Tickets" message, read from the key of that name. Null when the key is absent.
 */
public class TicketsResponse extends MessageResponse {

    @JsonProperty("Tickets")
    private List<Ticket> tickets;

    public List<Ticket> getTickets() {
        return tickets;
    }
}
