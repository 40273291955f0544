/*
 * Delivers a bug-report result code together with the feature banners and email templates from
 * settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;

import java.util.List;

public interface ReportBugCallback extends Callback {
	void onBugReported(int errorCode, List<FeatureBanner> bannerList, String emailTemplates);
}
