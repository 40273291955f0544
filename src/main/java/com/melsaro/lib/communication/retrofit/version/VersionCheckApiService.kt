/*
 * Declares a Retrofit GET call that sends version, platform and skin as query parameters and
 * suspends until VersionCheckData arrives.
 */
package com.melsaro.lib.communication.retrofit.version

import com.melsaro.lib.communication.retrofit.ApiService
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionCheckApiService : ApiService {
    @GET("v1/version/check")
    suspend fun checkVersion(
        @Query("version") version: String,
        @Query("platform")platform: String,
        @Query("skin") skin: String
    ): VersionCheckData
}
