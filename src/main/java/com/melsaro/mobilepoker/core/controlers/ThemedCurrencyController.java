/*
 * Pushes the theme tied to a currency to ThemedCurrencyCallback when the default currency is
 * changed locally or currency info arrives from the server. Both paths end in one helper that
 * looks the theme up in PokerData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.List;

public class ThemedCurrencyController extends DefaultController<ThemedCurrencyCallback> {

    private final PokerData pokerData;

    public ThemedCurrencyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData localChangeCurrencyData) {
        handleThemeForCurrency(localChangeCurrencyData.getCurrencyId());
    }

    @Override
    protected void handleCurrenciesInfo(List<CurrencyData> currenciesInfoData) {
        // The received list is not read; the theme follows PokerData's current default currency.
        handleThemeForCurrency(pokerData.getDefaultCurrency().getId());
    }

    private void handleThemeForCurrency(int currencyId) {
        PokerTheme pokerTheme = pokerData.getThemeForCurrency(currencyId);
        // A currency with no theme sends nothing.
        if(pokerTheme != null) {
            dispatchData(callback -> callback.onChangeThemeForCurrency(pokerTheme, pokerData.getSettings().isTileLobbyEnabled()));
        }
    }
}
