/*
 * Wraps the second password-reset step. The constructor puts the email, the code and the new
 * password into one body map, and makeCall hands that map to resetPassword. It uses the same
 * service and response types as GetSecurityCodeRequest.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Sets a new password with the mailed security code. The body is {email, securityCode,
 * newPassword}.
 */
public class ResetPasswordWithSecurityCodeRequest extends RetrofitMessageRequest<ForgotPasswordApiService, ForgotPasswordResponse> {

    /**
     * HashMap accepts null values, so a null argument is stored under its key as null.
     */
    private final Map<String, String> body = new HashMap<>();

    private ResetPasswordWithSecurityCodeRequest(String email, String securityCode, String newPassword) {
        super(ForgotPasswordApiService.class, RetrofitRequestType.RESET_PASSWORD_WITH_SECURITY_CODE);
        body.put("email", email);
        body.put("securityCode", securityCode);
        body.put("newPassword", newPassword);
    }

    public static ResetPasswordWithSecurityCodeRequest getInstance(String email, String securityCode, String newPassword) {
        return new ResetPasswordWithSecurityCodeRequest(email, securityCode, newPassword);
    }

    @Override
    public Call<ForgotPasswordResponse> makeCall(ForgotPasswordApiService service) {
        // Returns an unsent Call; the request goes out only when the caller executes or enqueues
        // it.
        return service.resetPassword(body);
    }
}
