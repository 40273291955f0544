/*
 * Menu controller whose overrides ignore their arguments and bind no views. It can stand wherever
 * a TileLobbyMenuController is expected.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.List;

public class NullTileLobbyMenuController extends TileLobbyMenuController {
    @Override
    public void initMenu(boolean showCurrencyIcon, boolean shouldShowBalanceInsteadOfCurrency) {

    }

    @Override
    public void updateMenu(List<CurrencyData> currencyData, int selectedItem, PlayerBalanceData playerBalanceData) {

    }

    @Override
    protected void initView() {

    }
}
