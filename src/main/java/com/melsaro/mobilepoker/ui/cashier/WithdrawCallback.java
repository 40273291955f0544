package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.core.controlers.Callback;

import java.util.List;

/**
 * An interface for presenting a withdrawal request response
 */
public interface WithdrawCallback extends Callback {
    /**
     * Called when a withdrawal request attempt was made
     *
     * @param requestWithdrawalResponseData The withdrawal order's data
     * @param currencyData The data regarding the currency
     * @param featureBannerData A List of the Feature Banners to possibly display
     * @param emailTemplates The settings' email templates address, the banners' base URL
     */
    void requestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData,
                                   CurrencyData currencyData,
                                   List<FeatureBanner> featureBannerData,
                                   String emailTemplates);
}
