/*
 * Listener for launch readiness: onAppReadyToLaunch gets settings and themes once PokerData says
 * launch can proceed, and onServerDataFetched gets the server configuration.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;

import java.util.List;

public interface AppReadyToLaunchCallback extends Callback
{
	void onAppReadyToLaunch(SettingsData settingsData, List<PokerTheme> pokerThemes);
	void onServerDataFetched(ServerConfigData serverConfigData);
}
