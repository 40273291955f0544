/*
 * Relays currency package events to BuyRingChipsCallback listeners: the package list is passed on
 * as received. A completed purchase is signalled without its data.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;

import java.util.List;

public class BuyCurrencyPackagesController extends DefaultController<BuyRingChipsCallback>
{
	@Override
	protected void handleCurrencyPackages(final List<CurrencyPackage> currencyPackages)
	{
		dispatchData(callback -> callback.onCurrencyPackages(currencyPackages));
	}
	
	@Override
	protected void handleBuyCurrencyPackage(final BuyCurrencyPackageData data)
	{
		// The purchase data is ignored; listeners learn only that the purchase succeeded.
		dispatchData(BuyRingChipsCallback::onBuyCurrencyPackageSuccess);
	}
}
