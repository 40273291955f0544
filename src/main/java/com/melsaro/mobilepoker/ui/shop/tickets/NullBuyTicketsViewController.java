/*
 * Placeholder ticket controller that BuyTicketsActivity uses before initControllers runs. Every
 * override is empty, so even the single-list updateData, which throws in the real controller, does
 * nothing here, and no GetTicketsRequest is sent when the currency changes.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

public class NullBuyTicketsViewController extends BuyTicketsViewController {
    @Override
    public void updateData(List<Ticket> newData) {

    }

    @Override
    public void updateData(List<Ticket> tickets, CurrencyData currencyData) {

    }

    @Override
    public void onCurrencyChanged(CurrencyData currency) {

    }

    @Override
    protected void initView() { }

    @Override
    public void initCurrencies(List<CurrencyData> allCurrencies, CurrencyData defaultCurrency) { }

    @Override
    public void setCurrencyPickerLabel(String labelText) { }
}
