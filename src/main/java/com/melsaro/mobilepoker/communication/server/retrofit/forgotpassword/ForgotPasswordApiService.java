package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Declares the two POST calls of a password reset for Retrofit. Each sends its map as the request
 * body, and both answer with a ForgotPasswordResponse.
 */
public interface ForgotPasswordApiService {
    @POST("ApiGame/RequestSecurityCode")
    Call<ForgotPasswordResponse> requestSecurityCode(@Body Map<String, String> data);

    @POST("ApiGame/ResetPasswordWithSecurityCode")
    Call<ForgotPasswordResponse> resetPassword(@Body Map<String, String> data);
}
