/*
 * Does-nothing AoFViewController: every override has an empty body, so no view is touched for
 * init, visibility or enabled-state updates, and no server change request is sent.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullAoFViewController extends AoFViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void init(TableData tableData) {

    }

    @Override
    public void requestServerChange(TableData tableData) {

    }

    @Override
    public void updateVisibility(TableData data) {

    }

    @Override
    public void update(boolean isEnabled, int tableId, int playerId){

    }

}
