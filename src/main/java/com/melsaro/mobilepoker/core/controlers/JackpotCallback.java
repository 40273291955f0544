/*
 * Told of a jackpot win, together with the table's currency and the table's id.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;

public interface JackpotCallback extends Callback {
    void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId);
}
