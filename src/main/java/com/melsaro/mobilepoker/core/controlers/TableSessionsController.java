/*
 * Forwards a received list of table sessions unchanged to TableSessionsCallback through
 * dispatchData, with no lookup or filtering.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.ui.cashier.TableSessionsCallback;

import java.util.List;

public class TableSessionsController extends DefaultController<TableSessionsCallback> {

    @Override
    protected void handleTableSessions(List<TableSession> sessions) {

        dispatchData(callback -> callback.onTableSessions(sessions));
    }
}
