/*
 * Rebuilds the RAF bonus and gift view from PokerData whenever bonus data or gift data arrives.
 * Both handlers ignore their incoming list and call the same refresh. That refresh reads the
 * bonuses and points balance for the default currency, plus the settings and the member's
 * username, and passes them through dispatchData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.ArrayList;

public class RAFBonusesAndGiftsController extends DefaultController<RAFBonusesAndGiftsCallback> {

	private final PokerData pokerData;

	public RAFBonusesAndGiftsController(PokerData pokerData) {
		super();
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleRAFBonusesData(ArrayList<RAFBonusData> rafBonusesData) {
		// The incoming list is not read. The view shows whatever PokerData holds when the refresh
		// runs, so the store must already contain the new bonuses.
		updateRAFBonuses();
	}

	@Override
	protected void handleGiftsData(ArrayList<GiftData> giftsData) {
		 updateRAFBonuses();
	}
	
	private void updateRAFBonuses() {
		// The currency object and its id are taken once here and captured by the lambda. The
		// remaining values are read from PokerData only when the lambda itself runs.
		CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
		final int currencyId = defaultCurrency.getId();
		dispatchData(callback -> callback.updateRAFBonusesAndGifts(pokerData.getRAFBonusesForCurrency(currencyId), defaultCurrency, pokerData.getPointsCurrencyBalance(currencyId),	
				pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates(), pokerData.getMemberProfile().getUsername(), pokerData.getSettings().getWebSignUpUrl()));
	}
}
