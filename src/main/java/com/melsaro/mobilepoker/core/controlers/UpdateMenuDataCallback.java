/*
 * Callback contract for refreshing menu data: playable currencies, the selected currency id, that
 * currency's table filters, the filters keyed by integer, and the cash balance in that currency.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;

import java.util.List;
import java.util.Map;

public interface UpdateMenuDataCallback extends Callback {
    void updateMenuData(List<CurrencyData> playableCurrency, int currencyId, TableFiltersData tableFiltersData, Map<Integer, Filters> filtersMap, PlayerBalanceData cashCurrencyBalance);
}
