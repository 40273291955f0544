/*
 * A TimeBankViewController that never starts a time bank and never updates its icon, whatever
 * table, player or setting is passed. No view is set up.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class NullTimeBankViewController extends TimeBankViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void startTimeBank(int tableId, int playerId)
    {
    }

    @Override
    public void updateIconState(int tableId, PlayerData playerData, TimeBankSetting setting)
    {
    }
}
