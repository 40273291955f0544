/*
 * Maps each server error code to an ErrorType and forwards it to error callbacks, along with the
 * feature banners and email templates from settings. Connection-state codes are dropped here, and
 * codes with no matching type are reported as UNKNOWN.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerData;

public class ErrorController extends DefaultController<ErrorCallback> {
    private final PokerData pokerData;

    public ErrorController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleError(ErrorData error) {
        // A null result means the code has no ErrorType and is handled by the else branch.
        final ErrorType errorType = ErrorType.getByValue(error.getErrorCode());
        if (errorType != null) {
            switch (errorType) {
                // These four connection states produce no callback at all.
                case CONNECTION_LOST:
                case RECONNECTED:
                case DISCONNECTED_BY_SERVER:
                case SOCKET_EXCEPTION:
                    break;
                default:
                    dispatchData(errorCallback -> errorCallback.error(
                            errorType,
                            error,
                            pokerData.getSettings().getFeatureBannerList(),
                            pokerData.getSettings().getEmailTemplates()));
            }
        } else {
            // An unknown code is still reported, and the original ErrorData keeps the raw code.
            dispatchData(errorCallback -> errorCallback.error(
                    ErrorType.UNKNOWN,
                    error,
                    pokerData.getSettings().getFeatureBannerList(),
                    pokerData.getSettings().getEmailTemplates()));
        }
    }
}
