/*
 * Two arrivals, skin colors and settings, lead to the same readiness check, so the launch event is
 * sent from whichever handler finds PokerData.isAppReadyToLaunch true. The arrival order does not
 * matter. Server configuration is forwarded as received.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class AppReadyToLaunchController extends DefaultController<AppReadyToLaunchCallback>
{
	private final PokerData pokerData;
	
	public AppReadyToLaunchController(final PokerData pokerData)
	{
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleSkinColors(SkinColorsData data)
	{
		// The skin color data is not used here; readiness is decided from PokerData's state alone.
		dispatchAppReadyToLaunch();
	}
	
	@Override
	protected void handleSettings(SettingsData data)
	{
		dispatchAppReadyToLaunch();
	}

	@Override
	protected void handleServerConfigData(ServerConfigData data)
	{
		dispatchData(callback -> callback.onServerDataFetched(data));
	}

	/**
	 * Dispatch event AppReadyToLaunch
	 */
	private void dispatchAppReadyToLaunch()
	{
		// If both the settings and skin colors handlers find the app ready, listeners receive this
		// event twice.
		if (pokerData.isAppReadyToLaunch())
			dispatchData(callback -> callback.onAppReadyToLaunch(pokerData.getSettings(), pokerData.getThemes()));
	}
}
