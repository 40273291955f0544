/*
 * Fetches Trb themes for a token through TrbApiService, taking no paging or filter values.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.player.trb.TrbApiService

class TrbThemesRequest(
  private val token: String
): RetrofitMessageRequest() {
  override val type = RetrofitRequestType.TRB_THEMES
  override val service = RetrofitClient.create(TrbApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    // Each makeCall sends the same token, so a new instance is needed to query with a different
    // token.
    return service.fetchTrbThemes(token)
  }
}
