/*
 * Receives the full map of table filters, keyed by integer, whenever it changes.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;

import java.util.Map;

public interface TableFiltersCallback extends Callback {
    void onTableFiltersChanged(Map<Integer, TableFiltersData> allTableFilters);
}
