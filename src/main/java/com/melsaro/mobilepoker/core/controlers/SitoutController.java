package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Controller, that handles player status, player leave, table info and table switch messages and updates player
 * status state
 */

public class SitoutController extends DefaultController<SitoutCallback> {
    private final PokerData pokerData;

    public SitoutController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData playerStatusData) {
        dispatchStatus(playerStatusData.getIdTable());
    }

    /**
     * A leave on a background table is dropped by dispatchStatus; only the active table refreshes
     * its sit-out controls.
     */
    @Override
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {
        dispatchStatus(playerLeaveData.getIdTable());
    }

    /**
     * Handling tableInformation messages
     *
     * @param tableInformationData - used for identify the table id
     */
    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        dispatchStatus(tableInformationData.getId());
    }

    /**
     * Handling InfoTable messages
     *
     * @param infoTable - used for identify the table id
     */
    @Override
    protected void handleInfoTable(InfoTableData infoTable) {
        dispatchStatus(infoTable.getTableId());
    }

    /**
     * After a switch the same active-table check runs, so the UI refreshes for the newly active
     * table.
     */
    @Override
    protected void handleSwitchTable(int tableId) {
        dispatchStatus(tableId);
    }

    /**
     * Handling LeaveTableLocal message after leave table request
     *
     * @param localLeaveTableData - used for identify the table id
     */
    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData localLeaveTableData) {
        dispatchStatus(localLeaveTableData.getTableId());
    }

    /**
     * Shared by every handler. An id of 0 takes the active table; any other id looks that table
     * up.
     */
    private void dispatchStatus(int idTable) {
        TableData table = idTable == 0 ? pokerData.getActiveTable() : pokerData.getTableData(idTable);
        // Dispatch only when the table exists and idTable equals the active id; an id of 0
        // already names the active table.
        if (table == null || (idTable != 0 && idTable != pokerData.getActiveTableId())) return;
        // Looked up by the logged-in member's id, so the callback gets this user's own player on
        // that table.
        PlayerData player = table.getPlayer(pokerData.getMemberProfile().getId());
        dispatchData(callback -> callback.onPlayerStatusChanged(table, player));
    }
}
