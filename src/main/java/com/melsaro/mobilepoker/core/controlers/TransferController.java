/*
 * Handles both sides of a money transfer in the default currency. A local request is converted to
 * a raw amount and checked against the cash balance, and the server's reply is forwarded with the
 * default currency attached.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class TransferController extends DefaultController<TransferCallback> {

    private final PokerData pokerData;



    public TransferController(PokerData pokerData) {
        this.pokerData = pokerData;
    }



    @Override
    protected void handleTransferMessage(LocalTransferData message) {
        CurrencyData currency = pokerData.getDefaultCurrency();
        PlayerBalanceData balance = pokerData.getCashCurrencyBalance(currency.getId());
        // Converts the user-entered amount into the currency's internal value form, the same form
        // the balance comparison below uses.
        long amount = currency.getValueFromUserFriendly(message.getTransferAmount());

        dispatchData(callback -> callback.onTransfer(
                currency.getId(),
                amount,
                amount > balance.getValue()
        ));
    }

    @Override
    protected void handleTransferMoneyResponse(TransferMoneyData transferMoneyData) {
        dispatchData(callback -> callback.onTransferMoneyResponse(transferMoneyData, pokerData.getDefaultCurrency()));
    }
}
