/*
 * A no-op SearchTableViewController. FiltersUIController uses it as the initial search controller,
 * so search calls made before initView have no effect.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.ui.table.data.TableType;

public class NullSearchTableViewController extends SearchTableViewController {

    @Override
    protected void initView() {
        // do nothing
    }

    @Override
    public void initView(boolean isTileLobby) {
        // do nothing
    }

    @Override
    public void resetSearchField() {
        // do nothing
    }

    @Override
    public void updateSearchListeners(TableType tableType, String searchedText) {
        // do nothing
    }
}
