/*
 * Notified when the app is ready, with lobby flag, token and casinos.
 */
package com.melsaro.mobilepoker.core.controlers;

import java.util.List;

public interface AppIsReadyCallback extends Callback
{
	void onAppReady(boolean tileLobbyEnabled, String authToken, List<String> casinoNames);
}
