/*
 * Relays two server messages to callbacks without changing them: the alignment active flag, and
 * the URL from a player alignment message. It keeps no state and filters nothing.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerAlignmentData;

public class ExternalAlignmentController extends DefaultController<ExternalAlignmentCallback> {
    @Override
    protected void handleExternalAlignment(ExternalAlignmentData externalAlignmentData) {
        dispatchData(callback -> callback.onExternalAlignment(externalAlignmentData.isActive()));
    }

    @Override
    protected void handlePlayerAlignment(PlayerAlignmentData playerAlignmentData) {
        dispatchData(callback -> callback.openExternalAlignmentUrl(playerAlignmentData.getUrl()));
    }
}
