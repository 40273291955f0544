/*
 * Passes the security-code response straight through dispatchData to callbacks, without reading or
 * storing it.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;

public class GetSecurityCodeController extends DefaultController<GetSecurityCodeCallback> {
    @Override
    protected void handleGetSecurityCodeResponse(ForgotPasswordResponse data) {
        dispatchData(callback -> callback.onGetSecurityCodeResponse(data));
    }
}
