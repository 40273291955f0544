/*
 * Logs out by sending four requests in a fixed order. A local logout request goes first, then
 * unsubscribe requests for the selected live lobby and the live lobby, and finally the logout
 * request.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbyRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LogoutRequest;

/**
 * View controller used to log out user.
 */
public class LogoutUIController extends StockViewController<Void> {

    @Override
    protected void initView() {
        //No-op
    }

    /**
     * Logs out user.
     */
    public void logout() {
        // The first request goes through the local channel; the next three go through sendMessage.
        uiMessageSender.sendLocalMessage(LocalLogoutRequest.create());
        uiMessageSender.sendMessage(LiveLobbySelectedRequest.unsubscribe());
        uiMessageSender.sendMessage(LiveLobbyRequest.unsubscribe());
        uiMessageSender.sendMessage(LogoutRequest.create());
    }
}
