/*
 * Callback that reports a player's balance change in a given currency. CashierActivity implements
 * it by reformatting its balance header.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.controlers.Callback;

public interface CashierCallback extends Callback {

    void playerBalanceChanged(CurrencyData currencyData, PlayerBalanceData playerBalanceData);
}
