/*
 * Overrides onError and initView with empty bodies, so errors passed to this controller produce no
 * dialog, activity start or log entry.
 */
package com.melsaro.mobilepoker.ui.common;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;

public class NullErrorViewController extends ErrorViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void onError(ErrorType errorType, ErrorData errorData, boolean showUiElements, FeatureBannerHandler featureBannerHandler) {

    }
}
