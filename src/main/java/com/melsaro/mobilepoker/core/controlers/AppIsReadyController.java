/*
 * On the app-ready event, gathers the casino names from PokerData and tells listeners about it. It
 * also passes the tile-lobby setting and the connection's auth token.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.ArrayList;
import java.util.List;

public class AppIsReadyController extends DefaultController<AppIsReadyCallback>
{
	private final PokerData pokerData;
	private final PokerConnection pokerConnection;

	public AppIsReadyController(final PokerData pokerData, final PokerConnection pokerConnection)
	{
		this.pokerData = pokerData;
		this.pokerConnection = pokerConnection;
	}

	@Override
	protected void handleAppReadyToUse()
	{
		// The list is built once before dispatch, in the order getCasinosInfo returns; with no
		// casino info it stays empty.
		List<String> casinoNames = new ArrayList<>();
		for (CasinoInfoData casinoInfoData : pokerData.getCasinosInfo())
			casinoNames.add(casinoInfoData.getName());

		// Settings and token are read inside the lambda, so each listener gets the values current
		// when it runs.
		dispatchData(callback -> callback.onAppReady(pokerData.getSettings().isTileLobbyEnabled(),
				pokerConnection.getCredentials().getToken(), casinoNames));
	}
}
