/*
 * Wraps a server ticket as a shop list item. It copies the ticket's name, prices, quantity, expiry
 * text and three purchase limits into final fields and pairs them with the currency data used to
 * format the price. The id given to the base class is the ticket id, and create converts a whole
 * list at once. Equality and hashing cover only the copied ticket fields, so two items that differ
 * only in currency data compare equal.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TicketLimit;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TicketUIData extends RecyclerData {

    private final String name;
    private final long value;
    private final long emotikenValue;
    private final long emotikenCurrencyId;
    private final long quantity;
    private final String expirationDate;
    private final TicketLimit ticketsPerPlayer;
    private final TicketLimit unusedTicketsPerPlayer;
    private final TicketLimit ticketsPerAllPlayers;

    /**
     * Used only to format getValue; it may be null, and then getUserFriendlyValue returns null.
     */
    private final CurrencyData currencyData;

    private TicketUIData(Ticket ticket, CurrencyData currencyData) {
        super(ticket.getId());
        this.name = ticket.getName();
        this.value = ticket.getValue();
        this.emotikenCurrencyId = ticket.getEmotikenCurrencyId();
        this.emotikenValue = ticket.getEmotikenValue();
        this.quantity = ticket.getQuantity();
        this.expirationDate = ticket.getExpirationDate();
        this.ticketsPerPlayer = ticket.getTicketsPerPlayer();
        this.unusedTicketsPerPlayer = ticket.getUnusedTicketsPerPlayer();
        this.ticketsPerAllPlayers = ticket.getTicketsPerAllPlayers();
        this.currencyData = currencyData;
    }

    /**
     * Returns null rather than an empty list when tickets is null, so callers can tell absent data
     * from an empty shop; an empty input yields an empty list. Every element shares the same
     * currencyData.
     */
    @Nullable
    public static List<TicketUIData> create(List<Ticket> tickets, CurrencyData currencyData) {
        if (tickets == null) {
            return null;
        }
        List<TicketUIData> ticketUIData = new ArrayList<>();
        for (Ticket ticket : tickets) {
            ticketUIData.add(new TicketUIData(ticket, currencyData));
        }
        return ticketUIData;
    }

    public String getName() {
        return this.name;
    }

    public long getValue() {
        return this.value;
    }

    public long getQuantity() {
        return this.quantity;
    }

    public long getEmotikenValue() {
        return this.emotikenValue;
    }

    public long getEmotikenCurrencyId() {
        return this.emotikenCurrencyId;
    }

    public String getRawExpirationDate() {
        return this.expirationDate;
    }

    /**
     * Yields a date only when the raw text names a future moment; null means no expiry to show.
     * That covers null text, the literal "Unlimited" and a date already past. For example, text
     * that parses to yesterday gives null, and text that parses to next week gives that date.
     */
    @Nullable
    public Date getExpirationDate() {
        if (this.expirationDate == null) {
            return null;
        }

        if (this.expirationDate.equals("Unlimited")) {
            return null;
        }

        final Date date = DateUtil.parseDate(this.expirationDate);
        // Compared with the current time on every call, so the same item can switch from a date to
        // null as time passes.
        if (date.after(new Date())) {
            return date;
        } else {
            return null;
        }
    }

    public TicketLimit getTicketsPerPlayer() {
        return this.ticketsPerPlayer;
    }

    public TicketLimit getUnusedTicketsPerPlayer() {
        return this.unusedTicketsPerPlayer;
    }

    public TicketLimit getTicketsPerAllPlayers() {
        return this.ticketsPerAllPlayers;
    }

    @Nullable
    public String getUserFriendlyValue() {
        return currencyData != null ? this.currencyData.getUserFriendlyValue(getValue()) : null;
    }

    /**
     * currencyData is deliberately left out, matching hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TicketUIData that = (TicketUIData) o;
        return value == that.value &&
            emotikenValue == that.emotikenValue &&
            emotikenCurrencyId == that.emotikenCurrencyId &&
            quantity == that.quantity &&
            Objects.equals(name, that.name) &&
            Objects.equals(expirationDate, that.expirationDate) && 
            Objects.equals(ticketsPerPlayer, that.ticketsPerPlayer) &&
            Objects.equals(unusedTicketsPerPlayer, that.unusedTicketsPerPlayer) && 
            Objects.equals(ticketsPerAllPlayers, that.ticketsPerAllPlayers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value, emotikenValue, emotikenCurrencyId, quantity,
            expirationDate, ticketsPerPlayer, unusedTicketsPerPlayer, ticketsPerAllPlayers);
    }
}
