/*
 * Answers each deposit initiation response by bundling it with the default currency, plus the
 * banner list and email templates from settings, all read from PokerData when the lambda runs.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class DepositController extends DefaultController<DepositCallback>{

    private final PokerData pokerData;

    public DepositController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDepositResponse(DepositInitiateResponseData message) {
        dispatchData(callback -> callback.onDepositResponse(message, pokerData.getDefaultCurrency(), pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates()));
    }
}
