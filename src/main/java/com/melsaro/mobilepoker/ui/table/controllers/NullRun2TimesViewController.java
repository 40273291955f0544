/*
 * A Run2TimesViewController that sets up no view and ignores every state update, whatever the
 * current and forced flags.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;

public class NullRun2TimesViewController extends Run2TimesViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void updateState(Run2TimesState run2TimesState, boolean current, boolean forced)
    {
    }
}
