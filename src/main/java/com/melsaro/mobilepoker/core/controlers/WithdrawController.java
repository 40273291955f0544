/*
 * Delivers withdrawal outcomes to the callbacks through one path. Server withdrawal responses are
 * passed as they are, and two withdrawal-related error types are first repackaged as such a
 * response. Every dispatch also carries the default currency and the feature banner list and email
 * templates from settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.WithdrawCallback;

public class WithdrawController extends DefaultController<WithdrawCallback> {
    private final PokerData pokerData;


    public WithdrawController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleError(ErrorData errorData) {
        ErrorType error = ErrorType.getByValue(errorData.getErrorCode());
        // Codes that map to no ErrorType return here; switching on a null enum would throw a
        // NullPointerException.
        if(error == null) {
            return ;
        }

        // Error types other than the two cases below match nothing in the switch and are ignored.
        switch (error) {
            case WITHDRAWAL_NOT_ENOUGH_POINTS:
            case WITHDRAW_REQUEST_ERROR:
                // Only the code and text are copied, so the other fields of the built response
                // keep whatever the no-argument constructor gives them.
                RequestWithdrawalResponseData data = new RequestWithdrawalResponseData();
                data.setErrorCode(errorData.getErrorCode());
                data.setErrorMessage(errorData.getErrorText());
                sendError(data);
                return;
        }
    }

    @Override
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData) {
        sendError(requestWithdrawalResponseData);
    }


    private void sendError(RequestWithdrawalResponseData data) {
        dispatchData(callback -> callback.requestWithdrawalResponse(data,
                pokerData.getDefaultCurrency(),
                pokerData.getSettings().getFeatureBannerList(),
                pokerData.getSettings().getEmailTemplates()));
    }
}
