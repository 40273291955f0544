/*
 * Receives the errors the error controller chooses to report, together with the feature banners
 * and email templates from the current settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

import java.util.List;

public interface ErrorCallback extends Callback {
    void error(ErrorType errorType, ErrorData data, List<FeatureBanner> featureBannerList, String emailTemplates);
}
