/*
 * Placeholder ring-chip controller whose overrides do nothing, so the activity can call it before
 * the real controller exists. List updates, currency changes, view setup and currency setup are
 * all skipped, including the request that initCurrencies would otherwise send.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;

import java.util.List;

public class NullBuyRingChipsViewController extends BuyRingChipsViewController {
    @Override
    public void updateData(List<CurrencyPackage> newData) {

    }

    @Override
    public void onCurrencyChanged(CurrencyData currency) {

    }

    @Override
    protected void initView() { }

    @Override
    public void initCurrencies(List<CurrencyData> currencies, CurrencyData virtualCurrency) { }
}
