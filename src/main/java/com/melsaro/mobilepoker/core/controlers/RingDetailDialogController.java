/*
 * Fills a ring table detail dialog with player names and funds, either from a table info message
 * or from a live lobby selection. Both handlers look up the ring summary by table id. Only when
 * PokerData has that summary do they build the two lists with PokerUtil, passing the summary's
 * maximum seats and the default currency for funds.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class RingDetailDialogController extends DefaultController<RingDetailDialogCallback> {

	private final PokerData pokerData;

	public RingDetailDialogController(PokerData pokerData) {
		super();
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleTableInfo(TableInformationData tableInformationData) {
		RingSummariesData ringSummariesData = pokerData.getRingSummaries(tableInformationData.getId());
		CurrencyData currencyData = pokerData.getDefaultCurrency();
		
		// Tables missing from the ring summaries produce no update at all.
		if (ringSummariesData != null) {
			dispatchData(callback -> callback.onPlayerListChanged(
					PokerUtil.playerNamesFromPlayers(tableInformationData.getPlayers(), ringSummariesData.getMaxSeatsPerTable()),
					PokerUtil.playerFundsFromPlayers(tableInformationData.getPlayers(), currencyData, ringSummariesData.getMaxSeatsPerTable())));
		}
	}
	
	@Override
	protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
		// Follows the same flow as handleTableInfo, but uses the selected table's id and its own
		// player list.
		RingSummariesData ringSummariesData = pokerData.getRingSummaries(liveLobbySelectedData.getIdTable());
		CurrencyData currencyData = pokerData.getDefaultCurrency();
		
		if (ringSummariesData != null) {
			dispatchData(callback -> callback.onPlayerListChanged(
				PokerUtil.playerNamesFromPlayers(liveLobbySelectedData.getPlayers(), ringSummariesData.getMaxSeatsPerTable()),
				PokerUtil.playerFundsFromPlayers(liveLobbySelectedData.getPlayers(), currencyData, ringSummariesData.getMaxSeatsPerTable())));
		}
		
	}
}
