/*
 * Retrofit service that posts a GameTokenApiData body to ApiGame/GameToken, answered with a
 * GameTokenApiResponse.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.login;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameTokenApiService {
    @POST("ApiGame/GameToken")
    Call<GameTokenApiResponse> requestGameToken(@Body GameTokenApiData gameTokenApiData);
}
