/*
 * A TournamentTableInfoViewController that sets up no view and ignores table data updates.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullTournamentTableInfoViewController extends TournamentTableInfoViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void updateData(TableData tableData)
    {
    }
}
