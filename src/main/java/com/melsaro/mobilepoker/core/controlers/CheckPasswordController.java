/*
 * Forwards the server's password check result, with its table and tournament ids, unchanged to the
 * callback.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;

public class CheckPasswordController extends DefaultController<CheckPasswordCallback>{

    @Override
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData message) {
        // There is no filtering by active table here.
        dispatchData(callback -> callback.onPasswordChecked(message.isPasswordCorrect(), message.getTableId(), message.getTournamentId()));
    }
}
