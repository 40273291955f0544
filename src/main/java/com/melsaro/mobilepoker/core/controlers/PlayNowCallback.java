/*
 * Receives the play-now table list to display, together with the active filters and the currency
 * to show amounts in.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.ArrayList;

public interface PlayNowCallback extends Callback {

    void updateTables(ArrayList<TableSummariesData<?>> tableSummariesData, PlayNowFilters playNowFilters, CurrencyData currency);
}
