/*
 * Fetches themes for one skin name through ThemesApiService, passing only that name and no token.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.themes.ThemesApiService

class ThemesApiRequest(
  private val skinName: String
) : RetrofitMessageRequest() {
  override val type = RetrofitRequestType.THEMES
  override val service = RetrofitClient.create(ThemesApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    // The skin name is handed over unchanged, so one instance repeats the same query each time
    // makeCall runs.
    return service.fetch(skinName)
  }
}
