/*
 * Receives the stored hand sessions for one session id and the total row count reported by the
 * server.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;

import java.util.List;

public interface HandSessionsCallback extends Callback {
    void onHandSessions(List<HandSession> handSessions, int totalRows);
}
