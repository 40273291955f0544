/*
 * Turns server errors that mean a login was refused into onLoginFailed callbacks, attaching the
 * feature banners and email templates from the current settings. The numeric code is mapped to an
 * ErrorType, and only the types in the switch reach the callbacks.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerData;

public class LoginFailedController extends DefaultController<LoginFailedCallback> {

    private final PokerData pokerData;

    public LoginFailedController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleError(ErrorData data) {
        ErrorType errorType = ErrorType.getByValue(data.getErrorCode());
        // Codes that give no type, and types outside the cases below, are dropped without any
        // callback.
        if (errorType != null) {
            switch (errorType) {
                case LOGIN_BLACK_LIST:
                case LOGIN_BLOCKED_COUNTRY:
                case LOGIN_EMAIL_NOT_CONFIRMED:
                case LOGIN_ACCOUNT_LOCKED:
                case LOGIN_RESTRICTED_ACCOUNT:
                case LOGIN_WRONG_PASSWORD:
                case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
                case ACCOUNT_NOT_VERIFIED:
                case LOGIN_SELF_EXCLUSION:
                case LOGIN_USER_NOT_FOUND:
                case LOGIN_SKIN_MISMATCH:
                case DEVICE_USED_WITH_ANOTHER_ACCOUNT:
                case CONNECTION_FROM_ANOTHER_DEVICE:
                case SOCKET_EXCEPTION:
                    // The raw code and text from the message are passed, not the enum. The
                    // settings are read inside the lambda, so each callback sees them as they are
                    // when it runs.
                    dispatchData(callback -> callback.onLoginFailed(
                            data.getErrorCode(),
                            data.getErrorText(),
                            pokerData.getSettings().getFeatureBannerList(),
                            pokerData.getSettings().getEmailTemplates()
                    ));
                    break;
            }
        }
    }

}
