package com.melsaro.mobilepoker.ui.shop;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

/**
 * Told which currency is picked in a currency spinner, the initial one included.
 */
public interface CurrencyChangeCallback {
    void onCurrencyChanged(CurrencyData currency);
}
