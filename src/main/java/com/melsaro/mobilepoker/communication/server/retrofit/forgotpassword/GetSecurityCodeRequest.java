/*
 * Wraps the first password-reset step. The constructor fills a two-entry body map, and makeCall
 * later passes that map to requestSecurityCode on the service the caller supplies.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Asks the server to mail a security code to the given address. The body is {email, skin}.
 */
public class GetSecurityCodeRequest extends RetrofitMessageRequest<ForgotPasswordApiService, ForgotPasswordResponse> {

    /**
     * Filled only in the constructor. makeCall reuses the same map, so every call made from one
     * instance sends the same body.
     */
    private final Map<String, String> body = new HashMap<>();

    private GetSecurityCodeRequest(String email, String skin) {
        super(ForgotPasswordApiService.class, RetrofitRequestType.GET_SECURITY_CODE);
        body.put("email", email);
        body.put("skin", skin);
    }

    public static GetSecurityCodeRequest getInstance(String email, String skin) {
        return new GetSecurityCodeRequest(email, skin);
    }

    /**
     * Only builds the Call; nothing is sent until the caller executes or enqueues it.
     */
    @Override
    public Call<ForgotPasswordResponse> makeCall(ForgotPasswordApiService service) {
        return service.requestSecurityCode(body);
    }
}
