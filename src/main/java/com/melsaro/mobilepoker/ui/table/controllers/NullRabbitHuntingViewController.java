/*
 * A RabbitHuntingViewController whose four overrides do nothing: table updates, resets and
 * requests announced by players change no view and keep no state.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullRabbitHuntingViewController extends RabbitHuntingViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void handleRabbitHunting(TableData tableData)
    {
    }

    @Override
    public void resetState()
    {
    }

    @Override
    public void announceRabbitHuntingRequest(PlayerData playerData)
    {
    }
}
