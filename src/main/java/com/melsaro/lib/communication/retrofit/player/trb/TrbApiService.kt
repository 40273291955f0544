/*
 * Declares Retrofit GET endpoints for TRB insights, themes and a per-theme summary. Each suspend
 * call sends the caller's token in a "token" header and returns the decoded response body
 * directly.
 */
package com.melsaro.lib.communication.retrofit.player.trb

import com.melsaro.lib.communication.retrofit.ApiService
import com.melsaro.lib.communication.retrofit.player.trb.insights.ApiTrbInsights
import com.melsaro.lib.communication.retrofit.player.trb.themes.ApiTrbThemes
import com.melsaro.lib.communication.retrofit.player.trb.themesummary.ApiTrbThemeSummary
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface TrbApiService : ApiService {

    @GET(value = "v1/player/trb/insights/get")
    suspend fun fetchTrbInsights(
        @Header("token") token: String,
    ): ApiTrbInsights

    @GET(value = "v1/player/trb/themes/get")
    suspend fun fetchTrbThemes(
        @Header("token") token: String,
    ): ApiTrbThemes

    /**
     * Adds themeId as a query parameter. For example, themeId=3 requests
     * v1/player/trb/summary/get?themeId=3 relative to the base URL.
     */
    @GET(value = "v1/player/trb/summary/get")
    suspend fun fetchTrbThemeSummary(
        @Header("token") token: String,
        @Query("themeId") themeId: Int,
    ): ApiTrbThemeSummary

}
