/*
 * Forwards disconnection protection times to the callback only for players found at a known table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DisconnectionProtectionTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class DisconnectionProtectionController extends DefaultController<DisconnectionProtectionCallback> {

    private final PokerData pokerData;

    public DisconnectionProtectionController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDisconnectionProtectionTime(DisconnectionProtectionTimeData message) {
        TableData tableData = pokerData.getTableData(message.getIdTable());
        // An unknown table drops the message, so getPlayer is never called on null.
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(message.getIdPlayer());

        // The player id sent comes from the stored PlayerData. A player missing from the table
        // drops the message without any callback.
        if (playerData != null) {
            dispatchData(callback -> callback.onDisconnectionProtection(message.getIdTable(), playerData.getId(), message.getTimestamp()));
        }
    }
}
