/*
 * Fetches hand sessions for a token, with an optional paging offset and an optional single hand
 * session id, while limit is always required.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.player.sessions.SessionsApiService

class HandSessionsRequest(
  private val token: String,
  private val offset: Int? = null,
  private val limit: Int,
  private val handSessionId: Int? = null
) : RetrofitMessageRequest() {
  override val type = RetrofitRequestType.HAND_SESSIONS
  override val service = RetrofitClient.create(SessionsApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    // Arguments are positional in the order token, handSessionId, offset, limit, which differs
    // from the constructor, so reordering either side would swap the two nullable ints without a
    // type error.
    return service.fetchHandSessions(token, handSessionId, offset, limit)
  }
}
