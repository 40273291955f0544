/*
 * Answers filter updates and filter requests by sending callbacks the stored filters for the
 * requested table type and the server filter data for the default currency.
 */
package com.melsaro.mobilepoker.core.controlers;

import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class FilterController extends DefaultController<FilterCallback> {
    private final PokerData pokerData;

    public FilterController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        // A null or empty search name counts as empty, as TextUtils.isEmpty defines it.
        final boolean isSearchEmpty = TextUtils.isEmpty(localUpdateFilterData.getSearchedTableName());
        updateFilters(localUpdateFilterData.getTableType(), isSearchEmpty);
    }

    @Override
    protected void handleGetFilters(LocalGetFiltersData localGetFiltersData) {
        // A plain request always reports the search as non-empty, because false is passed.
        updateFilters(localGetFiltersData.getTableType(), false);
    }

    private void updateFilters(TableType tableType, boolean isSearchEmpty) {
        // The lookups run inside the lambda, so each callback sees PokerData as it is at dispatch
        // time. The filter data is chosen by the default currency id.
        dispatchData(callback -> callback.onFilterChanged(
                pokerData.getFilters(tableType),
                pokerData.getAllTableFilters().get(pokerData.getDefaultCurrency().getId()),
                isSearchEmpty));
    }
}
