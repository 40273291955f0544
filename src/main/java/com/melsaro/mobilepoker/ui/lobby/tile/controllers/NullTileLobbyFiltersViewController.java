/*
 * Filter controller whose overrides all do nothing, so it looks up no views, fills no tab bars and
 * sends no filter requests.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.controllers;

import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class NullTileLobbyFiltersViewController extends TileLobbyFiltersViewController {

    /**
     * Returns null instead of a reset request, so a caller that uses the result directly would
     * fail on this variant.
     */
    @Override
    public LocalUpdateFilterRequest createResetFilterRequest(TableType type) {
        return null;
    }

    @Override
    public void init(Filters filters) {

    }

    @Override
    public void updateNumberOfMyTournaments(int numberOfTournaments, TableType type) {

    }

    @Override
    public void updateFilters(Filters filters, TableType type) {

    }

    @Override
    protected void initView() {

    }
}
