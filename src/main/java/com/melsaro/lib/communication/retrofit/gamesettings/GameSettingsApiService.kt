/*
 * Retrofit endpoint that fetches game settings for a skin, version and platform.
 */
package com.melsaro.lib.communication.retrofit.gamesettings

import com.melsaro.lib.communication.retrofit.ApiService
import retrofit2.http.GET
import retrofit2.http.Query

interface GameSettingsApiService : ApiService {

    /**
     * Arguments are sent as same-named query parameters; the call suspends until the body is
     * decoded.
     */
    @GET("ApiGame/GameSettings")
    suspend fun fetch(
        @Query("skin") skin: String,
        @Query("version") version: String,
        @Query("platform") platform: String
    ): ApiGameSettings
}
