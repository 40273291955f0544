/*
 * Reports the emotiken balance together with the emotiken currency in one call.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

public interface EmotikenBalanceCallback extends Callback {
    void onEmotikenBalanceChanged(PlayerBalanceData emotikenBalance, CurrencyData emotikenCurrency);
}
