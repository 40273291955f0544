/*
 * Holds one tournament ticket, either a shop offer or one the player owns, as bound by Jackson.
 * Each ticket carries two prices: Value with its Currency and EmotikenValue with its
 * EmotikenCurrency. Three optional TicketLimit objects carry the purchase caps, and only quantity
 * can change after binding, through setQuantity.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A tournament ticket of the shop, or one the player owns.
 */
public class Ticket implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Value")
    private long value;

    @JsonProperty("EmotikenValue")
    private long emotikenValue;

    @JsonProperty("EmotikenCurrency")
    private int emotikenCurrencyId;

    @JsonProperty("Currency")
    private int currencyId;

    /**
     * A long, and the only field with a setter, so a caller can adjust the count in place without
     * rebuilding the ticket.
     */
    @JsonProperty("Qty")
    private long quantity;

    @JsonProperty("ExpirationDate")
    private String expirationDate;

    /**
     * The three limits stay null when their keys are missing, so check each before reading
     * MaxAvailableTickets.
     */
    @JsonProperty("TicketsPerOnePlayer")
    private TicketLimit ticketsPerPlayer;

    @JsonProperty("UnusedTicketsPerOnePlayer")
    private TicketLimit unusedTicketsPerPlayer;

    @JsonProperty("TicketsPerAllPlayers")
    private TicketLimit ticketsPerAllPlayers;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }

    public long getEmotikenValue() {
        return emotikenValue;
    }

    public int getEmotikenCurrencyId() {
        return emotikenCurrencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public long getQuantity() {
        return quantity;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public TicketLimit getTicketsPerPlayer() {
        return ticketsPerPlayer;
    }

    public TicketLimit getUnusedTicketsPerPlayer() {
        return unusedTicketsPerPlayer;
    }

    public TicketLimit getTicketsPerAllPlayers() {
        return ticketsPerAllPlayers;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }
}
