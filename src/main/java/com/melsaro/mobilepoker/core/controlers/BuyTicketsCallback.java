/*
 * Listener for the shop's ticket list with the default currency, and for one ticket bought
 * successfully.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

public interface BuyTicketsCallback extends Callback
{
	void onTickets(List<Ticket> tickets, CurrencyData defaultCurrency);
	void onSuccessfullyBoughtTicket(Ticket ticket);
}
