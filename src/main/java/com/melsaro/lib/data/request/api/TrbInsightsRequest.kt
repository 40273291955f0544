/*
 * Fetches Trb insights for a token through TrbApiService, with the token as the only input.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.player.trb.TrbApiService

class TrbInsightsRequest(
  private val token: String
) : RetrofitMessageRequest() {
  /**
   * The type constant tags this request for the shared RetrofitMessageRequest handling, and the
   * service is created per instance at construction.
   */
  override val type = RetrofitRequestType.TRB_INSIGHTS
  override val service = RetrofitClient.create(TrbApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    return service.fetchTrbInsights(token)
  }
}
