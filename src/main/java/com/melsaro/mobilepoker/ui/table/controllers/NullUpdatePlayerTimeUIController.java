/*
 * An UpdatePlayerTimeUIController that runs no timer: both start overloads and stop do nothing,
 * and the getters report zero.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;

public class NullUpdatePlayerTimeUIController extends UpdatePlayerTimeUIController
{
    @Override
    public void start(long fullTime, long timeLeft, boolean isMe)
    {
    }

    @Override
    public void start(GameSpeed gameSpeed, long startTime, boolean isMe)
    {
    }

    @Override
    public void stop()
    {
    }

    /**
     * Both getters return 0 whatever start was called with; for example, after start(30000, 15000,
     * true) this still gives 0.
     */
    @Override
    public long getTimeLeft()
    {
        return 0;
    }

    @Override
    public long getFullTime()
    {
        return 0;
    }
}
