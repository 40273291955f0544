/*
 * Receives a deposit initiation response together with the default currency, the feature banners
 * and the email templates needed to present it.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;

import java.util.List;

public interface DepositCallback extends Callback {
    void onDepositResponse(DepositInitiateResponseData message, CurrencyData currencyData, List<FeatureBanner> bannerList, String emailTemplates);
}
