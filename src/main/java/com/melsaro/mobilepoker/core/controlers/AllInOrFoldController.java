/*
 * Forwards a reset response for the all-in-or-fold setting, but only when it matches the active
 * table and the local player. The enabled flag sent to listeners is read from the table's
 * summaries, not from the response.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AllInOrFoldResponseData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class AllInOrFoldController extends DefaultController<AllInOrFoldCallback>
{
	private final PokerData pokerData;
	
	public AllInOrFoldController(final PokerData pokerData)
	{
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleAllInOrFoldResetResponse(AllInOrFoldResponseData allInOrFoldResponseData)
	{
		TableData tableData = pokerData.getActiveTable();
		
		// With no active table, the response is dropped and nothing is dispatched.
		if (tableData != null)
		{
			// check if it is the same player and table for a case when player switched table
			// between responses
			int idPlayer = tableData.getMyPlayerId();
			int idTable = tableData.getTableInformation().getId();

			if (idTable != allInOrFoldResponseData.getIdTable() || idPlayer != allInOrFoldResponseData.getIdPlayer())
				return;

			// The flag is read when each listener runs, so all get the current table state.
			dispatchData(callback -> callback.onAllInOrFoldUpdateRequest(tableData.getTableSummariesData().isEnabledAoF(),
					idTable, idPlayer));
		}
	}
}
