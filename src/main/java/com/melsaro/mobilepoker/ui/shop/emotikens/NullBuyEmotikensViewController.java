/*
 * A no-op BuyEmotikensViewController that BuyEmotikensActivity uses until initControllers installs
 * the real one. Every override has an empty body, so early callbacks touch no views and need no
 * prior init.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonRedirectButton;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.shop.EmotikenCurrencyType;

import java.util.List;

public class NullBuyEmotikensViewController extends BuyEmotikensViewController {
    /**
     * No view lookups happen, so no root view is needed.
     */
    @Override
    protected void initView() {
    }

    @Override
    public void updateBalance(PlayerBalanceData value, CurrencyData virtualCurrency) {
    }

    @Override
    public void updateData(List<EmotikenPackageData> data) {
    }

    /**
     * All arguments are ignored. The superclass's adapter field is still built, because its
     * initializer runs when this object is created.
     */
    @Override
    public void init(EmotikenCurrencyType emotikenCurrencyType, CurrencyData virtualCurrency, List<EmoticonRedirectButton> emoticonRedirectButtons) {
    }
}
