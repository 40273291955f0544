/*
 * Passes game events for a table, such as bids, hand start and end, pots, winners, pauses and
 * tips, from the shared PokerData to the table game callback. Most handlers look the table up by
 * the message's id and dispatch only when it is the active table. A few first update the stored
 * TableData, through hand-end parsing, all-in flags and played-this-round marks, so background
 * tables stay current even when nothing is shown. A pause is fanned out over the tournament's
 * tables, and status changes may merge the stored public cards into the incoming card list before
 * dispatch.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.callbacks.TableGameCallback;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class TableGameController extends DefaultController<TableGameCallback> {

	private final PokerData pokerData;

	public TableGameController(PokerData pokerData) {
		this.pokerData = pokerData;
	}

	/**
	 * Only the tournament's active table gets gamePause with the pause end timestamp; tables
	 * without table information are skipped.
	 */
	@Override protected void handleGamePause(GamePauseData data) {
		for(TableData data1: pokerData.getTablesByTournamentId(data.getIdTournament())){
			if(data1.getTableInformation() == null){
				continue;
			}

			int id = data1.getTableInformation().getId();
			if(data1.getTableInformation() != null && isTableActive(id)) {
				dispatchData(callback -> callback.gamePause(data.getGamePauseEndTimestamp(), id));
			}
		}
	}

	@Override protected void handleEndOfHand(EndOfHandData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if (tableData != null) {
			// Hand-end data is parsed into the stored table for every known table, before and
			// regardless of the active check.
			tableData.parseHandEndData(data);
			if(isTableActive(data.getIdTable())){
				dispatchData(callback -> callback.handEnd(tableData, pokerData.getCustomizedSettingsData(), data.getIdHand()));
			}
		}
	}

	@Override protected void handlePotResultResponse(PotData data) {
		TableData tableData = pokerData.getTableData(data.getTableId());
		if(tableData != null && isTableActive(data.getTableId())){
			dispatchData(callback -> callback.potResult(tableData, data));
		}
	}

	/**
	 * Strongest-hand, split and fold wins all reach the same onGameWon callback with the raw
	 * WinnerData.
	 */
	@Override protected void handleWinnerByStrongestHand(WinnerData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.onGameWon(tableData, data));
		}
	}

	@Override protected void handleWinnerBySplit(WinnerData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.onGameWon(tableData, data));
		}
	}

	@Override protected void handleWinnerByFold(WinnerData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.onGameWon(tableData, data));
		}
	}

	@Override protected void handleMoveToPotMoney(MoveToPotData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.moveToPot(tableData));
		}
	}

	/**
	 * Uses the same MoveToPotData as a move to the pot but calls splitPot instead.
	 */
	@Override protected void handleSplitPot(MoveToPotData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.splitPot(tableData));
		}
	}

	@Override protected void handleReturnBackMoney(ReturnBackMoneyData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.returnBackMoney(tableData, data));
		}
	}

	@Override protected void handleBidAction(PlayerBidData data, PlayerBidData.Type action) {
		TableData tableData = pokerData.getTableData(data.getTableId());
		if(tableData == null){
			return;
		}

		// Stored state changes for any known table before the active check: check, bet, call and
		// raise mark the bidder as played this round, all-in sets the table's all-in state, and
		// fold or any other action changes nothing stored.
		switch(action){
			case CHECK:
			case BET:
			case CALL:
			case RAISE:
				setIPlayedInThisRound(data.getPlayerId(), tableData);
				break;

			case ALL_IN:
				tableData.allIn();
				break;

			default:
				break;
		}

		if(isTableActive(data.getTableId())){
			// Fold gets its own callback with only the player id; every other action, all-in
			// included, goes to bid with the raw data and action.
			if(action == PlayerBidData.Type.FOLD) {
				dispatchData(callback -> callback.fold(tableData, data.getPlayerId()));
			} else {
				dispatchData(callback -> callback.bid(tableData,data, action));
			}
		}
	}

	@Override protected void handleGameStatusChanged(GameStatusChangedData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if (tableData == null || tableData.getTableInformation() == null) {
			return;
		}

		// Marks the local player's own id as played on each status change, for any stored table,
		// before the active check.
		setIPlayedInThisRound(tableData.getMyPlayerId(), tableData);

		if(!isTableActive(data.getIdTable())){
			return;
		}

		List<CardData> publicCards = tableData.getTableInformation().getPublicCards();
		// Runs only when the message carries a partial card list and no full list while the table
		// already has public cards. If the lists differ, the new cards are flagged as not yet
		// animated and the stored cards are prepended to the message's own list. With 3 stored
		// flop cards and 1 turn card, the callback sees 4 cards, only the turn card flagged for
		// animation.
		if(data.getAllCardsList() == null && publicCards != null && data.getCardsList() != null){
			if(!publicCards.equals(data.getCardsList())){
				for(CardData data1 : data.getCardsList()){
					data1.setAlreadyAnimated(false);
				}
				data.getCardsList().addAll(0, publicCards);
			}
		}

		dispatchData(callback -> callback.gameStatusChanged(tableData, pokerData.getCustomizedSettingsData(), data));
	}

	@Override protected void handleHandStart(HandStartData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if (tableData != null) {
			// Calls allInFinished on the stored table at every hand start, before the active
			// check.
			tableData.allInFinished();
			if(isTableActive(data.getIdTable())) {
				dispatchData(callback -> callback.handStart(tableData, data.getIdHand()));
			}
		}
	}

	/**
	 * Tip change and tip upgrade both push the player's new balance for the active table to
	 * updatePlayerMoneyOnTheTable.
	 */
	@Override protected void handleTipChange(TipResponseData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.updatePlayerMoneyOnTheTable(tableData, data.getIdPlayer(), data.getPlayerBalance()));
		}
	}

	@Override protected void handleTipUpgrade(TipResponseData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData != null && isTableActive(data.getIdTable())){
			dispatchData(callback -> callback.updatePlayerMoneyOnTheTable(tableData, data.getIdPlayer(), data.getPlayerBalance()));
		}
	}

	private boolean isTableActive(int tableId) {
		return tableId == pokerData.getActiveTableId();
	}

	/**
	 * Single point through which bid and status handlers call setPlayerPlayedInThisRound.
	 */
	private void setIPlayedInThisRound(int playerId, TableData data) {
		data.setPlayerPlayedInThisRound(playerId);
	}

}
