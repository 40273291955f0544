/*
 * Keeps the recent-tables bar in step with many server and local events, from turn changes and
 * hand ends to leaving a table. Every one of them ends in the same refresh, which sends
 * PokerData's recent tables list to the callback. Apart from the bid handler, no handler looks at
 * the contents of its argument.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;

public class RecentBarController extends DefaultController<RecentTableBarCallback> {

	private final PokerData pokerData;

	public RecentBarController(PokerData pokerData) {
		super();
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleBidAction(PlayerBidData playerBidData,
			PlayerBidData.Type typeOfBidAction) {
		// Only a fold refreshes the bar; any other bid type is ignored.
		if (typeOfBidAction == PlayerBidData.Type.FOLD) {
			updateRecentBar();
		}
	}
	
	@Override
	protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
		updateRecentBar();
	}
	
	@Override
	protected void handleTableInfo(TableInformationData tableInformationData) {
		updateRecentBar();
	}
	
	@Override
	protected void handleSwitchTable(int tableId) {
		// The tableId is not used, because the whole recent list is sent again.
		updateRecentBar();
	}
	
	@Override
	protected void handleTournamentInformationData(
			TournamentInformationData tournamentInformationData) {
		updateRecentBar();
	}
	
	@Override
	protected void handleEndOfHand(EndOfHandData endOfHandData) {
		updateRecentBar();
	}
	
	@Override
	protected void handleAskPlayerAddOnData(AskPlayerAddOnData askPlayerAddOnData) {
		updateRecentBar();
	}
	
	/**
	 * Local events, such as sorting cards or leaving a table, refresh the bar just as server
	 * messages do.
	 */
	@Override
	protected void handleLocalCardSort(LocalCardSortData localCardSortData) {
		updateRecentBar();
	}
	
	@Override
	protected void handleLeaveTableLocal(LocalLeaveTableData localLeaveTableData) {
		updateRecentBar();
	}
	
	@Override
	protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData playerReplaceCardsTurnChangeData) {
		updateRecentBar();
	}
	
	@Override
	protected void handleMTTTableAssignedData(MTTTableAssignedData mttTableAssignedData) {
		updateRecentBar();
	}
	
	/**
	 * Overrides the base method for rebuy prompts and refreshes the bar like the handlers above.
	 */
	@Override
	protected void askPlayerReBuyData(AskPlayerRebuyData askPlayerRebuyData) {
		updateRecentBar();
	}
	
	@Override
	protected void handleHandReplayData(HandReplayData data) {
		updateRecentBar();
	}
	
	/**
	 * This is the single refresh point. The list is fetched inside the lambda, so it reflects
	 * PokerData when the dispatch runs rather than when the event arrived.
	 */
	private void updateRecentBar() {
		dispatchData(callback -> callback.updateRecentBar(pokerData.getRecentTablesList()));
	}
}
