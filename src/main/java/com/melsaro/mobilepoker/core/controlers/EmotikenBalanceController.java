/*
 * Pushes the emotiken balance and currency to the UI after virtual-currency balance updates and
 * after package purchases.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class EmotikenBalanceController extends DefaultController<EmotikenBalanceCallback> {

    private final PokerData pokerData;

    public EmotikenBalanceController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        // Balance updates in other currencies are ignored. The message's own value is not used;
        // the balance stored in PokerData is sent instead.
        if(CurrencyData.isVirtualCurrency(data.getCurrency()))
            dispatchData(callback -> callback.onEmotikenBalanceChanged(pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency()));
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) {
        // Each package purchase dispatches without any condition.
        dispatchData(callback -> callback.onEmotikenBalanceChanged(pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency()));
    }
}
