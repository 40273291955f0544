/*
 * A SitOutViewController with empty overrides, so sit-out state updates leave nothing on screen
 * regardless of the table, the current player or isCanto.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullSitOutViewController extends SitOutViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void updateState(TableData tableData, PlayerData currentPlayerData, boolean isCanto)
    {
    }
}
