/*
 * Receives the login status together with the biometrics, update and lobby flags in a single call.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.core.data.LoginStatus;

public interface CheckIfUserIsLoggedInCallback extends Callback {
    void onCheckIfUserIsLoggedInResponse(LoginStatus loginStatus, boolean biometricsEnabled, boolean newUpdateVersion, boolean forceUpdate, String updateLink, boolean isTileLobbyEnabled);
}
