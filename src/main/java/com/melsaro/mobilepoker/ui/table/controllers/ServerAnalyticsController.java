/*
 * Reports the screen orientation at hand start to the server, sending 3 for any portrait
 * orientation and 2 otherwise, together with the table id.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.requests.HandStartOrientationRequest;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.UIMessageSender;

public class ServerAnalyticsController {

    public void logHandStart(UIMessageSender uiMessageSender, ScreenOrientation screenOrientation, int tableId) {
        int screenOrientationId = screenOrientation.isAnyPortrait() ? 3 : 2;
        uiMessageSender.sendMessage(HandStartOrientationRequest.create(screenOrientationId, tableId));
    }
}
