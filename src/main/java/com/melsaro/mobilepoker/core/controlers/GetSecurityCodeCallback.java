/*
 * Receives the server response to a request for a security code.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;

public interface GetSecurityCodeCallback extends Callback {
    void onGetSecurityCodeResponse(ForgotPasswordResponse forgotPasswordResponse);
}
