/*
 * Declares a Retrofit endpoint for loading client app themes.
 */
package com.melsaro.lib.communication.retrofit.themes

import com.melsaro.lib.communication.retrofit.ApiService
import retrofit2.http.GET
import retrofit2.http.Query

interface ThemesApiService : ApiService {
  /**
   * The skin value is sent as the skin query parameter, and the call suspends until the response
   * is decoded.
   */
  @GET("api/clientappthemes/list")
  suspend fun fetch(@Query("skin") skin: String): ApiPokerTheme
}
