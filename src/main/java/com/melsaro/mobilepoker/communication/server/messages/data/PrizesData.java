/*
 * Holds the prize for one finishing position as four optional parts, chips, tickets, external
 * points and external tickets, each bound from its own key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The prize of one finishing position of a tournament.
 */
public class PrizesData implements Serializable {

    @JsonProperty("Position")
    private int position;

    /**
     * Each part stays null when its key is missing, so a position can carry any mix of the four;
     * check each getter for null before use.
     */
    @JsonProperty("Chips")
    private PrizesChipsData chips;

    @JsonProperty("Tickets")
    private PrizesTicketsData tickets;

    @JsonProperty("ExternalPoints")
    private PrizesExternalPointsData externalPoints;

    @JsonProperty("ExternalTickets")
    private PrizesExternalTicketsData externalTickets;

    public int getPosition() {
        return position;
    }

    public PrizesChipsData getChips() {
        return chips;
    }

    public PrizesTicketsData getTickets() {
        return tickets;
    }

    public PrizesExternalPointsData getExternalPoints() {
        return externalPoints;
    }

    public PrizesExternalTicketsData getExternalTickets() {
        return externalTickets;
    }
}
