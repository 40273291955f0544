/*
 * Callback that delivers a list of TableSession records to the code that requested them.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.core.controlers.Callback;

import java.util.List;

public interface TableSessionsCallback extends Callback {

    void onTableSessions(List<TableSession> tableSessions);
}
