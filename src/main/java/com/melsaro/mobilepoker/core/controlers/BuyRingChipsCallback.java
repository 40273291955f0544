/*
 * Listener for the currency package list and for a successful package purchase.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;

import java.util.List;

public interface BuyRingChipsCallback extends Callback
{
	void onCurrencyPackages(final List<CurrencyPackage> currencyPackages);
	void onBuyCurrencyPackageSuccess();
}
