/*
 * Forwards the whole filter map from PokerData to its callback, both when the server sends filters
 * and when a local filter update happens. Neither handler reads its incoming data, so each call
 * carries every filter, not only the one that changed.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class TableFiltersController extends DefaultController<TableFiltersCallback>{

	private final PokerData pokerData;

	public TableFiltersController(PokerData pokerData) {
		this.pokerData = pokerData;
	}

	@Override protected void handleTableFilters(TableFiltersData data) {
		dispatchData(callback -> callback.onTableFiltersChanged(pokerData.getAllTableFilters()));
	}

	@Override protected void handleFilterUpdate(LocalUpdateFilterData data) {
		dispatchData(callback -> callback.onTableFiltersChanged(pokerData.getAllTableFilters()));
	}
}
