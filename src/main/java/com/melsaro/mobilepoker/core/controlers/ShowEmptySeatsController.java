/*
 * Reacts to a local show-empty-seats request by sending every registered callback a snapshot of
 * the active table with its cash balances, the settings, the server HTTP address, the customized
 * settings and whether any theme is enabled; nothing is sent when no table is active.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Controller, that handles the local show empty seats message and updates show empty seats info for the active table
 */
public class ShowEmptySeatsController extends DefaultController<ShowEmptySeatsCallback> {

    private final PokerData pokerData;

    public ShowEmptySeatsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleShowEmptySeats(LocalShowEmptySeatsData localShowEmptySeatsData) {
        TableData table = pokerData.getActiveTable();
        // Returning here keeps a null table out of the currency id lookups below.
        if (table == null) {
            return;
        }
        dispatchData(showEmptySeatsCallback -> {
            // The table argument is looked up again by the active table id instead of reusing the
            // local table; the last argument is true as soon as one theme is enabled.
            showEmptySeatsCallback.onShowEmptySeatsChanged(
                    pokerData.getTableData(pokerData.getActiveTableId()),
                    pokerData.getCashCurrencyBalance(table.getCurrencyData().getId()),
                    pokerData.getCashDollarBalance(table.getCurrencyData().getId()),
                    pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp(),
                    pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled));
        });
    }


}
