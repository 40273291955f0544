/*
 * Callback contract for transfers: a local check of a requested amount and the server's answer to
 * a transfer.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;

public interface TransferCallback extends Callback {
    void onTransfer(int currencyId, long amount, boolean isInsufficientBalance);

    void onTransferMoneyResponse(TransferMoneyData data, CurrencyData defaultCurrency);
}
