/*
 * A TableCasinoViewController that ignores all three casino flags and sets up no view.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

public class NullTableCasinoViewController extends TableCasinoViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void init(boolean isCasinoEnabled, boolean isNativeCasinoEnabled, boolean isNativeCasinoLaunchEnabled)
    {
    }
}
