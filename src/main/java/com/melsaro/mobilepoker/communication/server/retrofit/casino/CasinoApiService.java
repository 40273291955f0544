/*
 * Retrofit interface for the casino endpoints. Each method sends the auth token as a "token"
 * header and returns a Call that has not been run yet; the request classes create these Calls in
 * makeCall.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.casino;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CasinoApiService {
    @GET("v1/casino/games/categories")
    Call<CasinoCategoriesResponse> fetch(@Header("token") String token, @Query("casinoName") String casinoName);

    @GET("v1/casino/games")
    Call<CasinoCategoriesAndGamesResponse> getCategoriesAndGames(@Header("token") String token, @Query("categoryId") Integer categoryId, @Query("limit") int limit);

    /**
     * Because this path starts with a slash, it resolves from the host root and drops any path in
     * the base URL, unlike the two relative paths above.
     */
    @GET("/v1/casino/games/launchUrl")
    Call<CasinoLaunchUrlResponse> getLaunchUrl(@Header("token") String token, @Query("gameCode") String gameCode, @Query("currency") String currencyCode, @Query("isMobile") boolean isMobile, @Query("casinoName") String casinoName);
}
