/*
 * Holds a single purchase cap, the maximum number of tickets available, read-only after binding; a
 * missing key leaves it at zero.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A purchase limit of a ticket.
 */
public class TicketLimit implements Serializable {

    @JsonProperty("MaxAvailableTickets")
    private int maxAvailableTickets;

    public int getMaxAvailableTickets() {
        return maxAvailableTickets;
    }
}
