/*
 * Sends the shop's ticket list with the default currency to listeners. After a purchase, it
 * resends the list for the bought ticket's currency, then reports the bought ticket.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.List;

public class BuyTicketsController extends DefaultController<BuyTicketsCallback>
{
	private final PokerData pokerData;
	
	public BuyTicketsController(final PokerData pokerData)
	{
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleGetShopTicketsResponse(final List<Ticket> ticketList)
	{
		dispatchData(callback -> callback.onTickets(ticketList, pokerData.getDefaultCurrency()));
	}
	
	@Override
	protected void handleBuyTicket(final BuyTicketData data)
	{
		// The ticket id is cast to int to look up the bought ticket in PokerData.
		final Ticket boughtTicket = pokerData.getTicketForId((int) data.getTicketId());
		// The refreshed list is sent before the success event, so listeners hold the updated list
		// when they learn of the purchase.
		dispatchData(callback -> callback.onTickets(
				pokerData.getTicketsForCurrency(boughtTicket.getCurrencyId()), pokerData.getDefaultCurrency()));
		dispatchData(callback -> callback.onSuccessfullyBoughtTicket(boughtTicket));
	}
}
