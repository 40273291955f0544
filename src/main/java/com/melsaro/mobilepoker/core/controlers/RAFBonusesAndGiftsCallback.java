package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.List;

/**
 * Receives RAF bonus entries with currency, balance, feature banners, and the tab and header texts
 * to show.
 */
public interface RAFBonusesAndGiftsCallback extends Callback {

    void updateRAFBonusesAndGifts(List<RAFBonusData> rafBonusData, CurrencyData currencyData, PlayerBalanceData playerBalanceData, List<FeatureBanner> featureBanners, String bonusesTabText, String bonusHeaderText, String giftsTabText);
}
