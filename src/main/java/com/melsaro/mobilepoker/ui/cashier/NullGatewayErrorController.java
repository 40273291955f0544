/*
 * A GatewayErrorController that does nothing: initView and both error handlers have empty bodies.
 * A caller holding it can report deposit or withdraw errors and no toast or dialog appears. No
 * argument is read, so null arguments are accepted.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;

public class NullGatewayErrorController extends GatewayErrorController {

    public NullGatewayErrorController() {
        super();
    }

    @Override
    protected void initView() {
        //nothing
    }

    /**
     * Ignores every argument, including the FeatureBannerHandler, so none of them is dereferenced.
     */
    @Override
    public void onDepositError(Context context, Resources resources, FragmentManager fragmentManager, ErrorType errorType, CurrencyData currencyData,
                               String callbackKey, FeatureBannerHandler featureBannerHandler) {
        //nothing
    }

    @Override
    public void onWithdrawError(String message, ErrorType errorType, CurrencyData currencyData, Context context, FragmentManager fragmentManager, String callbackKey, FeatureBannerHandler featureBannerHandler) {
        //nothing
    }
}
