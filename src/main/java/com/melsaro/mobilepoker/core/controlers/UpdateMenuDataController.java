/*
 * Rebuilds the menu data whenever the player balance changes or the default currency is switched;
 * both events ignore their payload and read everything from PokerData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class UpdateMenuDataController extends DefaultController<UpdateMenuDataCallback> {

    private final PokerData pokerData;


    public UpdateMenuDataController(PokerData pokerData) {
        this.pokerData = pokerData;
    }


    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {
        updateMenu();
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData changeCurrencyData) {
        updateMenu();
    }

    private void updateMenu() {
        // Each value is read inside the lambda, so every callback sees the default currency at
        // call time; the table filters and cash balance are both looked up by that currency's id.
        dispatchData(callback -> callback.updateMenuData(
                pokerData.getPlayableCurrencies(),
                pokerData.getDefaultCurrency().getId(),
                pokerData.getAllTableFilters().get(pokerData.getDefaultCurrency().getId()),
                pokerData.getFilters(),
                pokerData.getCashCurrencyBalance(pokerData.getDefaultCurrency().getId())
        ));
    }
}
