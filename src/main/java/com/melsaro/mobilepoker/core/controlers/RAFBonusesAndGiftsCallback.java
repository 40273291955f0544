package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.List;

/**
 * Receives RAF bonus entries with currency, balance, feature banners, email templates, the
 * player's username and the registration link.
 */
public interface RAFBonusesAndGiftsCallback extends Callback {

    void updateRAFBonusesAndGifts(List<RAFBonusData> rafBonusData, CurrencyData currencyData, PlayerBalanceData playerBalanceData, List<FeatureBanner> featureBanners, String emailTemplates, String playerUsername, String registrationLink);
}
