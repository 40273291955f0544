/*
 * Fetches the Trb summary for one theme id under a token, using the same TrbApiService as the Trb
 * themes and insights requests.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.player.trb.TrbApiService

class TrbThemeSummaryRequest(
  private val token: String,
  private val themeId: Int
) : RetrofitMessageRequest() {
  override val type = RetrofitRequestType.TRB_THEME_SUMMARY
  override val service = RetrofitClient.create(TrbApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    // Token goes first and themeId second, and both are fixed at construction.
    return service.fetchTrbThemeSummary(token, themeId)
  }
}
