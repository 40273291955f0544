/*
 * Converts each settings message into a Bundle through ClubController.makeBundle and dispatches it
 * with the configured server HTTP address.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.joinclub.ClubController;

public class ClubSettingsController extends DefaultController<ClubSettingsCallback> {

    private final PokerData pokerData;

    public ClubSettingsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSettings(SettingsData message) {
        // The address comes from PokerData's server config and is read when the lambda runs.
        dispatchData(callback -> callback.onClubSettingsChanged(ClubController.makeBundle(message), pokerData.getServerConfigData().getServerHttp()));
    }
}
