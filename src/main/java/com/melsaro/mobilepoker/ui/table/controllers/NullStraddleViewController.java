/*
 * A StraddleViewController whose icon visibility and icon state calls do nothing, so no straddle
 * icon is shown or updated.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullStraddleViewController extends StraddleViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void updateIconVisibility(boolean isVisible)
    {
    }

    @Override
    public void updateIconState(TableData tableData)
    {
    }
}
