/*
 * A no-op FiltersUIController: it overrides view setup and every public state-changing method so
 * that none of them has any effect. The base class's field initializers still run, so a filter
 * adapter object is created but never attached to a view by this class.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.Map;

public class NullFiltersUIController extends FiltersUIController {

    @Override
    protected void initView() {
        // do nothing
    }

    @Override
    public void init(LobbyFilterSettings lobbyFilterSettings,
                     boolean isPlayNowEnabled,
                     Map<Integer, Filters> filtersMap,
                     TableType tableType,
                     Map<Integer, TableFiltersData> tableFiltersDataMap) {
        // do nothing
    }

    @Override
    public void updateFiltersType(TableType tableType) {
        // do nothing
    }

    @Override
    public void onDrawerClose() {
        // do nothing
    }

    @Override
    public void updateCurrency(int currency) {
        // do nothing
    }

    @Override
    public void updateFilters(Map<Integer, TableFiltersData> tableFiltersDataMap, TableType tableType) {
        // do nothing
    }
}
