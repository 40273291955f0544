/*
 * Forwards each casino auth token reply unchanged to the registered casino listeners.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.casino.CasinoCallback;

public class CasinoController extends DefaultController<CasinoCallback>
{
	@Override
	protected void handleCasinoAuthToken(CasinoData casinoData)
	{
		dispatchData(callback -> callback.onAuthToken(casinoData));
	}
}
