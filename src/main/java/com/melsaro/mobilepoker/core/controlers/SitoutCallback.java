package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Receives sit-out updates only for the active table, as filtered by
 * SitoutController.dispatchStatus.
 */
public interface SitoutCallback extends Callback {
    /**
     * Called with the current table and player data when the player's status on the active table may have changed.
     *
     * @param table  new table data to inflate UI
     * @param player new player data to inflate UI
     */
    void onPlayerStatusChanged(TableData table, PlayerData player);
}
