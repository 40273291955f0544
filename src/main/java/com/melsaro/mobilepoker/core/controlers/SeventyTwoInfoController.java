/*
 * Passes SeventyTwoInfoData on only for the active table, after first setting that table's
 * currency from PokerData on it.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class SeventyTwoInfoController extends DefaultController<SeventyTwoInfoCallback> {

	private final PokerData pokerData;

	public SeventyTwoInfoController(PokerData pokerData) {
		super();
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleSeventyTwoInfo(SeventyTwoInfoData seventyTwoInfoData) {
		if (pokerData.getActiveTableId() == seventyTwoInfoData.getTableId()) {
			// The incoming object is changed in place before dispatch. This step relies on the
			// active table having table data in PokerData.
			seventyTwoInfoData.setCurrencyData(pokerData.getTableData(seventyTwoInfoData.getTableId()).getCurrencyData());
			dispatchData(callback -> callback.onSeventyTwoInfo(seventyTwoInfoData));
		}
	}
}
