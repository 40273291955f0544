/*
 * Turns a hand-sessions response into the stored sessions for that response's session.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSessionsResponse;
import com.melsaro.mobilepoker.core.data.PokerData;

public class HandSessionsController extends DefaultController<HandSessionsCallback> {
    private final PokerData pokerData;

    public HandSessionsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleHandSessions(HandSessionsResponse handSessionsResponse) {
        // An empty page dispatches nothing, and get(0) below needs at least one element.
        if (!handSessionsResponse.getHandSessions().isEmpty()) {
            // The first row's session id selects which stored sessions are sent; for example, a
            // first row with session 42 sends getHandSessions(42).
            int sessionId = handSessionsResponse.getHandSessions().get(0).getSessionId();
            dispatchData(callback -> callback.onHandSessions(pokerData.getHandSessions(sessionId), handSessionsResponse.getTotalRows()));
        }
    }
}
