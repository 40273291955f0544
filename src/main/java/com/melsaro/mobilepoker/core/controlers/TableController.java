/*
 * Sends every table callback the current recent tables list together with the active table id
 * whenever one of five events arrives: a local table leave, a tournament table assignment,
 * tournament information, a table switch or table information. None of the handlers reads its
 * message argument. Each reads both values from the shared poker data instead, so callbacks see
 * whatever that data holds when the callback runs. The handlers are identical and differ only in
 * the event that triggers them.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCallback;

/**
 * Controller, that updates the list of recent tables and the active table id.
 */

public class TableController extends DefaultController<TableCallback> {

    /**
     * The shared poker data is the only source of the recent tables list and the active table id
     * passed to callbacks.
     */
    private final PokerData pokerData;

    public TableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData localLeaveTableData) {
        dispatchData(tableCallback ->
                tableCallback.onTablesChanged(
                        pokerData.getRecentTablesList(),
                        pokerData.getActiveTableId()));
    }


    @Override
    protected void handleMTTTableAssignedData(MTTTableAssignedData mttTableAssignedData) {
        dispatchData(tableCallback ->
                tableCallback.onTablesChanged(
                        pokerData.getRecentTablesList(),
                        pokerData.getActiveTableId()));
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        dispatchData(tableCallback ->
                tableCallback.onTablesChanged(
                        pokerData.getRecentTablesList(),
                        pokerData.getActiveTableId()));
    }

    /**
     * The switched-to id is not passed on; the active id comes from the poker data.
     */
    @Override
    protected void handleSwitchTable(int tableId) {
        dispatchData(tableCallback ->
                tableCallback.onTablesChanged(
                        pokerData.getRecentTablesList(),
                        pokerData.getActiveTableId()));
    }

    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        dispatchData(tableCallback ->
                tableCallback.onTablesChanged(
                        pokerData.getRecentTablesList(),
                        pokerData.getActiveTableId()));
    }
}
