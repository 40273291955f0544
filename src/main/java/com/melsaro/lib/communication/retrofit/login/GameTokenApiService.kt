/*
 * Retrofit builds the implementation of this interface; the suspend call must run inside a
 * coroutine and resolves its path against the configured base URL.
 */
package com.melsaro.lib.communication.retrofit.login

import com.melsaro.lib.communication.retrofit.ApiService
import com.melsaro.lib.data.request.api.ApiGameToken
import retrofit2.http.Body
import retrofit2.http.POST

interface GameTokenApiService: ApiService {

    @POST("ApiGame/GameToken")
    suspend fun requestGameToken(
        @Body gameTokenApiData: ApiGameToken
    ): ApiGameTokenResponse
}
