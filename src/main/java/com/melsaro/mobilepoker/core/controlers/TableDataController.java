/*
 * Turns incoming server and local events into full table snapshots for the table screen's
 * callback. Most handlers look the table up in the shared PokerData and stop unless its id equals
 * the active table id. They then gather the local member's seat, the cash balances for the table's
 * currency, the settings, profile, server address and customized settings, and a flag for whether
 * any theme is enabled, and pass them all to tableInformation. Tournament and spin-and-go events
 * are fanned out over the tables of that tournament. Blind levels, ring summaries and tournament
 * info use narrower callbacks.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayStopData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.callbacks.TableDataCallback;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TableDataController extends DefaultController<TableDataCallback>{

	/**
	 * Shared client state that every handler reads from; the active table id read through it
	 * decides which events reach the screen.
	 */
	private final PokerData pokerData;

	public TableDataController(PokerData pokerData) {
		this.pokerData = pokerData;
	}

	/**
	 * Redraws whichever table is active after a leave, without reading the incoming data, and
	 * returns quietly when no table is stored under the active id.
	 */
	@Override protected void handleLeaveTableLocal(LocalLeaveTableData data) {
		TableData tableData = pokerData.getTableData(pokerData.getActiveTableId());
		if(tableData == null){
			return;
		}

		// Looks up the local member's own seat by profile id; the same seat, currency balance and
		// dollar balance trio is gathered again in each full-refresh handler below.
		PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
		PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
		long cashDollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());
		// The last argument is true when at least one theme reports enabled, and false for an
		// empty theme list, since anyMatch on an empty stream yields false.
		dispatchData(callback -> callback.tableInformation(tableData, player, cashCurrencyBalance, cashDollarBalance,
				pokerData.getSettings(), pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
				pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));
	}

	/**
	 * A tournament can hold several tables, so each one is checked and only the one matching the
	 * active id gets tournamentInfo, with the member id, server address, banner list and email
	 * templates.
	 */
	@Override protected void handleTournamentInformationData(TournamentInformationData data) {
		for(TableData data1 : pokerData.getTablesByTournamentId(data.getIdTournament())){
			if (isTableActive(data1.getTableInformation().getId())) {
				dispatchData(callback -> callback.tournamentInfo(data1, pokerData.getMemberProfile().getId(), pokerData.getServerConfigData().getServerHttp(),
						pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates()));
			}
		}
	}

	@Override protected void handleSpinNGoMultiplier(SpinNGoMultiplierData data) {
		// The table shows the spinner when it is drawn with the multiplier, so its active table is redrawn.
		for (TableData tableData : pokerData.getTablesByTournamentId(data.getTournamentId())) {
			if (isTableActive(tableData.getTableInformation().getId())) {
				// Reuses handleSwitchTable so the spinner redraw takes the same full
				// tableInformation path as a switch to that table.
				handleSwitchTable(tableData.getTableInformation().getId());
			}
		}
	}

	/**
	 * Status changes for an unknown table or for any table other than the active one are ignored
	 * here.
	 */
	@Override protected void handlePlayerStatus(PlayerStatusData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData == null || !isTableActive(data.getIdTable()) ){
			return;
		}

		PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
		PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
		long cashDollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());
		dispatchData(callback -> callback.tableInformation(tableData, player, cashCurrencyBalance, cashDollarBalance,
				pokerData.getSettings(), pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
				pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));
	}

	@Override protected void handleTableInfo(TableInformationData data) {
		// Looks the table up by its own id first and, when nothing is stored there, tries the
		// tournament id as the table key.
		TableData tableData = pokerData.getTableData(data.getId());
		if (tableData == null) {
			tableData = pokerData.getTableData(data.getIdTournament());
			if(tableData == null){
				return;
			}
		}
		// Effectively final copy so the lambda below can capture it, since tableData may be
		// reassigned above.
		TableData activeTable = tableData;

		// The check uses the message's own id, not the id of the table found, so a table reached
		// only through the tournament id is sent only when data.getId() itself is the active id.
		if(isTableActive(data.getId())){
			PlayerData player = activeTable.getPlayer(pokerData.getMemberProfile().getId());
			PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(activeTable.getCurrencyData().getId());
			long cashDollarBalance = pokerData.getCashDollarBalance(activeTable.getCurrencyData().getId());
			dispatchData(callback -> callback.tableInformation(activeTable, player, cashCurrencyBalance, cashDollarBalance,
					pokerData.getSettings(), pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
					pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));
		}
	}

	/**
	 * A blind level change only needs the table info panel refreshed, so updateTableInfoData gets
	 * the stored table with no player or balance data.
	 */
	@Override protected void handleBlindLevel(BlindLevelData data) {
		TableData tableData = pokerData.getTableData(data.getIdTable());
		if(tableData == null || !isTableActive(data.getIdTable())){
			return;
		}

		dispatchData(callback -> callback.updateTableInfoData(tableData));
	}

	/**
	 * Same full refresh as a status change, keyed by the message's table id and limited to the
	 * active table.
	 */
	@Override protected void handleInfoTable(InfoTableData data) {
		TableData tableData = pokerData.getTableData(data.getTableId());
		if(tableData == null || !isTableActive(data.getTableId())){
			return;
		}

		PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
		PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
		long cashDollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());
		dispatchData(callback -> callback.tableInformation(tableData, player, cashCurrencyBalance, cashDollarBalance,
				pokerData.getSettings(), pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
				pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));
	}

	/**
	 * Summaries are fetched by the message's table id but the active check uses the summary's own
	 * id; a missing summary or one for another table is dropped.
	 */
	@Override protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
		RingSummariesData ringSummaries = pokerData.getRingSummaries(data.getIdTable());
		if(ringSummaries == null || !isTableActive(ringSummaries.getId())){
			return;
		}

		dispatchData(callback -> callback.onRingSummaryChanged(ringSummaries));
	}

	/**
	 * After a hand replay stops, the table is redrawn from stored data with no player, a null
	 * currency balance and a dollar balance of 0, with no active-table check.
	 */
	@Override protected void handleHandReplayStop(LocalHandReplayStopData data) {
		TableData tableData = pokerData.getTableData(data.getTableId());
		if(tableData == null){
			return;
		}

		dispatchData(callback -> callback.tableInformation(tableData, null, null, 0, pokerData.getSettings(),
				pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
				pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));
	}

	/**
	 * Public entry point, also called by the multiplier handler; it sends a full refresh for any
	 * stored table id, active or not, and does nothing for an unknown id.
	 */
	@Override public void handleSwitchTable(int tableId) {
		TableData tableData = pokerData.getTableData(tableId);
		if(tableData != null){
			PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
			PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
			long cashDollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());
			dispatchData(callback -> callback.tableInformation(tableData, player, cashCurrencyBalance, cashDollarBalance,
					pokerData.getSettings(), pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
					pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));
		}
	}

	/**
	 * Refreshes the active table only when it is some kind of tournament; the ring variant below
	 * covers ring games, and other table kinds are left as they are.
	 */
	@Override protected void handleLocalBBsTournamentStatus() {
		TableData tableData = pokerData.getTableData(pokerData.getActiveTableId());
		if(tableData != null && tableData.isAnyTournament()){
			refreshTableForBigBlind(tableData);
		}
	}

	/**
	 * Ring counterpart of the tournament toggle above, using the same shared refresh.
	 */
	@Override protected void handleLocalBBsRingStatus() {
		TableData tableData = pokerData.getTableData(pokerData.getActiveTableId());
		if(tableData != null && tableData.isRing()){
			refreshTableForBigBlind(tableData);
		}
	}

	/**
	 * Shared full refresh for both big-blind toggles; callers have already checked that the table
	 * is non-null.
	 */
	private void refreshTableForBigBlind(TableData data){
		PlayerData player = data.getPlayer(pokerData.getMemberProfile().getId());
		PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(data.getCurrencyData().getId());
		long cashDollarBalance = pokerData.getCashDollarBalance(data.getCurrencyData().getId());
		dispatchData(callback -> callback.tableInformation(data, player, cashCurrencyBalance, cashDollarBalance,
				pokerData.getSettings(), pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
				pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));
	}

	/**
	 * Reads the active id afresh on each call, so a table switch is seen by the very next check.
	 */
	private boolean isTableActive(int tableId) {
		return tableId == pokerData.getActiveTableId();
	}
}
