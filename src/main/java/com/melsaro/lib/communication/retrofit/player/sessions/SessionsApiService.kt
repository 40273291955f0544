/*
 * Declares Retrofit suspend endpoints that fetch a player's hand sessions and table sessions, each
 * call sending the token as a header and paging with offset and limit query parameters.
 */
package com.melsaro.lib.communication.retrofit.player.sessions

import com.melsaro.lib.communication.retrofit.ApiService
import com.melsaro.lib.communication.retrofit.player.sessions.hand.ApiHandSessions
import com.melsaro.lib.communication.retrofit.player.sessions.table.ApiTableSessions
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SessionsApiService : ApiService {
    /**
     * Retrofit leaves out any query parameter whose value is null, so a null hand session id or
     * offset is not sent, while limit must always be given.
     */
    @GET("v1/player/sessionhands/get")
    suspend fun fetchHandSessions(
        @Header("token") token: String,
        @Query("handsSessionId") handSessionId: Int?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int
    ): ApiHandSessions

    /**
     * Only sessionType is required, and null from, to, offset or limit values are dropped from the
     * URL.
     */
    @GET("v1/player/tablesessions/get")
    suspend fun fetchTableSessions(
        @Header("token") token: String,
        @Query("sessionType") sessionType: Int,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): ApiTableSessions
}
