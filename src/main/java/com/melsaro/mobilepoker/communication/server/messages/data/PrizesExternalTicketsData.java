/*
 * Holds the name and count of the external tickets in one prize, read-only after binding.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The external tickets part of a tournament prize.
 */
public class PrizesExternalTicketsData implements Serializable {

    @JsonProperty("TicketName")
    private String ticketName;

    /**
     * Zero when the key is missing, the int default.
     */
    @JsonProperty("NumberOfTickets")
    private int numberOfTickets;

    public String getTicketName() {
        return ticketName;
    }

    public int getNumberOfTickets() {
        return numberOfTickets;
    }
}
