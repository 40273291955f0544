/*
 * A TableInfoViewController whose eight overrides are all empty. The table container is not kept,
 * and jackpot, data, 72 bonus, visibility and variant-change calls show nothing and keep no state.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.ViewGroup;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullTableInfoViewController extends TableInfoViewController
{
    @Override
    protected void initView()
    {
    }

    /**
     * The ViewGroup is not stored, so this controller never has a container to draw into.
     */
    @Override
    public void setTableContainer(ViewGroup viewGroup)
    {
    }

    @Override
    public void updateJackPot(TableData tableData)
    {
    }

    @Override
    public void updateData(TableData tableData)
    {
    }

    @Override
    public void resetState()
    {
    }

    @Override
    public void updateVisibility(boolean isVisible, boolean showBlinds)
    {
    }

    @Override
    public void announceChangingVariant(TableData tableData)
    {
    }

    @Override
    public void update72Bonus(TableData tableData)
    {
    }
}
