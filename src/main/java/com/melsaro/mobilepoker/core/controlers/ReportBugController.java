/*
 * Answers a bug report by sending a result code to the callback, together with the feature banner
 * list and email templates from the PokerData settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReportBugResponseData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class ReportBugController extends DefaultController<ReportBugCallback> {

    private final PokerData pokerData;

    public ReportBugController(PokerData pokerData) {
        super();
        this.pokerData = pokerData;
    }

    @Override
    protected void handleReportBugResponse(final ReportBugResponseData bugResponseData) {
        dispatchData(callback -> callback.onBugReported(bugResponseData.getErrorCode(), pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates()));
    }

    /**
     * An error message with any code is reported through the same onBugReported call. Its error
     * code takes the slot that a normal response code would use.
     */
    @Override
    protected void handleError(final ErrorData errorData) {
		dispatchData(callback -> callback.onBugReported(errorData.getErrorCode(), pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates()));
    }

}
