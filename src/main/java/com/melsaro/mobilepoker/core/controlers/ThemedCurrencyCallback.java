/*
 * Receives the theme picked for a currency, along with the tile lobby setting.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;

public interface ThemedCurrencyCallback extends Callback {
    void onChangeThemeForCurrency(PokerTheme pokerTheme, boolean isTileLobbyEnabled);
}
