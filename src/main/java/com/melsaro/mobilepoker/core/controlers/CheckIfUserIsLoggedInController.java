/*
 * Answers a login-status query by combining the connection's login status with settings and
 * app-update data in one callback.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;

public class CheckIfUserIsLoggedInController extends DefaultController<CheckIfUserIsLoggedInCallback> {

    private final PokerConnection pokerConnection;
    private final PokerData pokerData;

    public CheckIfUserIsLoggedInController(PokerConnection pokerConnection, PokerData pokerData) {
        this.pokerConnection = pokerConnection;
        this.pokerData = pokerData;
    }

    @Override
    protected void handleCheckIfUserIsLoggedIn() {
        // Values are read inside the lambda, so they reflect PokerData when it runs. The update
        // flag is true only when the reported app version is above the fixed constant.
        dispatchData(callback -> callback.onCheckIfUserIsLoggedInResponse(
                pokerConnection.getLoginStatus(),
                pokerData.getSettings().useBiometrics(),
                pokerData.getAppUpdateData().getAppVersion() > 20502378,
                pokerData.getAppUpdateData().isForce(),
                pokerData.getAppUpdateData().getUrl(),
                pokerData.getSettings().isTileLobbyEnabled()));
    }
}
