/*
 * On a rebuy prompt, checks whether the local player at that tournament table can still rebuy. It
 * warns listeners only when the table holds pending rebuy data and TournamentUtil.canRebuy says
 * no. Non-tournament tables, unknown tables and tables without the local player are ignored.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class AutoConsumeController extends DefaultController<AutoConsumeCallback>
{
	private final PokerData pokerData;
	
	public AutoConsumeController(final PokerData pokerData)
	{
		this.pokerData = pokerData;
	}
	
	@Override
	protected void askPlayerReBuyData(AskPlayerRebuyData askPlayerRebuyData)
	{
		final TableData tableData = pokerData.getTableData(askPlayerRebuyData.getIdTable());

		// This guard also makes the later cast of the table summaries to TournamentSummaries rely
		// on the table being a tournament.
		if (tableData == null || !tableData.isAnyTournament())
			return;

		// show add-on option only if it is possible
		PlayerData playerData = tableData.getPlayer(pokerData.getMemberProfile().getId());

		// The local player, found by the member profile id, is not seated here, so there is
		// nothing to check.
		if (playerData == null)
			return;

		// The player's current money is passed as the amount to test against the rebuy cost.
		boolean canAddOn = TournamentUtil.canRebuy((TournamentSummaries) tableData.getTableSummariesData(),
				playerData.getMoney(), playerData);

		// A table without pending rebuy data sends nothing, even when the player cannot afford the
		// add-on.
		if (tableData.getPlayerRebuyData() != null && !canAddOn)
			dispatchData(AutoConsumeCallback::onNoEnoughMoneyForTournamentAddOn);

	}
}
