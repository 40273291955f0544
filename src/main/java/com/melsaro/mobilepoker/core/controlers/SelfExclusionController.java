/*
 * Reports the result of a self-exclusion request. An error value of zero means success. Any other
 * value is mapped to an ErrorType and reported through error, along with the settings' banners and
 * email templates.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerData;

public class SelfExclusionController extends DefaultController<SelfExclusionCallback> {

    private PokerData pokerData;

    public SelfExclusionController(PokerData pokerData) {
        super();
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSelfExclude(SelfExcludeData excludeData) {
        dispatchData(callback -> {
            // The branch is decided inside the lambda, so it is evaluated each time the dispatch
            // runs the callback.
            if (excludeData.getError() == 0) {
                callback.onSelfExclude();
            } else {
                callback.error(ErrorType.getByValue(excludeData.getError()), null, pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates());
            }
        });
    }
}
