/*
 * Sends the client version, platform and skin to VersionCheckApiService and returns whatever
 * response data the service gives back.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.version.VersionCheckApiService

/**
 * Platform is a String here, while GameTokenRequest takes platform as an Int, so the two requests
 * cannot share one platform value without conversion.
 */
class VersionCheckRequest(
  private val version: String,
  private val platform: String,
  private val skin: String
) : RetrofitMessageRequest() {
  override val type = RetrofitRequestType.VERSION_CHECK
  override val service = RetrofitClient.create(VersionCheckApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    return service.checkVersion(version, platform, skin)
  }
}
