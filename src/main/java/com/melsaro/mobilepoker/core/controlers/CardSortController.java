/*
 * On a local card sort request, finds the active table and the local player on it by member
 * profile id. It then asks listeners to sort that player's cards.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class CardSortController extends DefaultController<CardSortCallback>
{
	private final PokerData pokerData;
	
	public CardSortController(final PokerData pokerData)
	{
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleLocalCardSort(LocalCardSortData localCardSortData)
	{
		TableData tableData = pokerData.getActiveTable();
		
		// With no active table there is nothing to sort.
		if (tableData == null)
			return;

		PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());

		// A player not seated at the active table gets no sort event.
		if (player != null)
			dispatchData(callback -> callback.sortCards(tableData, player));
	}
}
