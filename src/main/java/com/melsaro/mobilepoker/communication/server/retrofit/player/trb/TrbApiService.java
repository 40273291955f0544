/*
 * Retrofit interface with three GET endpoints for player TRB data. Each method sends the session
 * token in a "token" header and returns an unexecuted Call. The request classes obtain that Call
 * through makeCall and hand it on for execution.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb;

import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbThemesResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TrbApiService {

    @GET("v1/player/trb/insights/get")
    Call<TrbInsightsResponse> fetchTrbInsights(@Header("token") String token);

    @GET("v1/player/trb/themes/get")
    Call<TrbThemesResponse> fetchTrbThemes(@Header("token") String token);

    /**
     * themeId is added to the query string, so theme 7 is fetched as
     * v1/player/trb/summary/get?themeId=7 with the token still in the header.
     */
    @GET("v1/player/trb/summary/get")
    Call<TrbThemeSummaryResponse> fetchTrbThemeSummary(@Header("token") String token, @Query("themeId") int themeId);

}
