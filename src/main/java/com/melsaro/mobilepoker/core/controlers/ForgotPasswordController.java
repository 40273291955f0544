/*
 * Forwards the reset-password-with-security-code response unchanged through dispatchData, without
 * reading or storing it.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;

public class ForgotPasswordController extends DefaultController<ForgotPasswordCallback> {
    @Override
    protected void handleResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse data) {
        dispatchData(callback -> callback.onResetPasswordWithSecurityCodeResponse(data));
    }
}
