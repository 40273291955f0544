/*
 * Receives the server response to a request to reset a password with a security code.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;

public interface ForgotPasswordCallback extends Callback {
    void onResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse forgotPasswordResponse);
}
