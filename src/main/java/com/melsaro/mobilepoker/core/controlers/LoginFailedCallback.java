/*
 * Receives a login failure's error code and message, along with the feature banners and email
 * templates.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;

import java.util.List;

public interface LoginFailedCallback extends Callback {
    void onLoginFailed(int errorCode, String errorMessage, List<FeatureBanner> featureBannerList, String emailTemplates);
}
