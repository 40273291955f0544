/*
 * Fetches table sessions of a given numeric session type for a token, and the date range and
 * paging values are optional and pass through as null when omitted.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.player.sessions.SessionsApiService

class TableSessionsRequest(
  private val token: String,
  private val sessionType: Int,
  private val from: String? = null,
  private val to: String? = null,
  private val offset: Int? = null,
  private val limit: Int? = null
) : RetrofitMessageRequest() {
  override val type = RetrofitRequestType.TABLE_SESSIONS
  override val service = RetrofitClient.create(SessionsApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    // Positional arguments follow the constructor order exactly, and from and to are passed as the
    // caller's Strings without any formatting.
    return service.fetchTableSessions(token, sessionType, from, to, offset, limit)
  }
}
