/*
 * Receives the filters for one table type, the server filter data for the default currency and
 * whether the search text is empty.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;

public interface FilterCallback extends Callback {
    void onFilterChanged(Filters filters, TableFiltersData tableFiltersData, boolean isSearchEmpty);
}
