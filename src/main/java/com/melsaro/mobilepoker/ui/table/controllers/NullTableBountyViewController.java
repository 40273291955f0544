/*
 * A TableBountyViewController that neither parses bounties from table data nor animates chips
 * views. The ChipsView arguments are never touched, so a null ChipsView, such as
 * NullPlayerViewController returns, causes no error here.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullTableBountyViewController extends TableBountyViewController
{

    @Override
    protected void initView()
    {
    }

    @Override
    public void resetState()
    {
    }

    @Override
    public void parseBounty(TableData tableData)
    {
    }

    @Override
    public void animateBountyCollected(ChipsView chipsView)
    {
    }

    @Override
    public void animateBountyWon(ChipsView chipsView)
    {
    }
}
