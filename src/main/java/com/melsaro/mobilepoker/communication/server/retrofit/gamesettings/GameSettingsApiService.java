package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One GET call that sends the skin and the version as query parameters and returns the settings
 * reply.
 */
public interface GameSettingsApiService {
    @GET("ApiGame/GameSettings")
    Call<GameSettingsResponse> fetch(@Query("skin") String skin, @Query("version") String version);
}
