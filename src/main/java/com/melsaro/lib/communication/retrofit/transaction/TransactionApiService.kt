package com.melsaro.lib.communication.retrofit.transaction

import com.melsaro.lib.communication.retrofit.ApiService
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Paged fetch: limit is the page size and offset the start index.
 */
interface TransactionApiService : ApiService {
    @GET("v1/player/transactions/get")
    suspend fun fetch(
        @Header("token") token: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("currency") currency: Int,
        @Query("type") type: String
    ): ApiTransactions
}
