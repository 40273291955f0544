package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One GET that sends the skin as a query parameter and answers with the themes reply.
 */
public interface ThemesApiService {
    @GET("api/clientappthemes/list")
    Call<ThemesResponse> fetch(@Query("skin") String skin);
}
