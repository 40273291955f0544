/*
 * Sends reinstall requests to the callback from two sources. One is a direct reinstall message,
 * which carries its own force flag. The other is an error whose code maps to UPGRADE_REQUIRED.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class ReinstallController extends DefaultController<ReinstallCallback> {

    @Override
    protected void handleReinstall(ReinstallData reinstallData) {
        dispatchData(callback -> callback.onReinstall(reinstallData.getUrl(), reinstallData.isForce()));
    }

    @Override
    protected void handleError(ErrorData errorData) {
        // For this error, the error text is passed in the link slot and the update is never
        // forced. Any other error code is ignored.
        if (ErrorType.getByValue(errorData.getErrorCode()) == ErrorType.UPGRADE_REQUIRED) {
            dispatchData(callback -> callback.onReinstall(errorData.getErrorText(), false));
        }
    }

}
