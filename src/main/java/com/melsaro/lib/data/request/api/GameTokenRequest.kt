/*
 * Builds a game-token request: the constructor holds the login fields, and when the base request
 * machinery invokes makeCall they are packed into one ApiGameToken body and sent through
 * GameTokenApiService.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.login.GameTokenApiService

/**
 * Username, alias, password and token may each be null, so a caller can fill only the credentials
 * it has, while the client, device, guid, platform, skin and version fields are always required.
 */
class GameTokenRequest(
  private val usernameParam: String?,
  private val aliasParam: String?,
  private val passwordParam: String?,
  private val tokenParam: String?,
  private val clientNameParam: String,
  private val deviceNameParam: String,
  private val guidParam: String,
  private val platformParam: Int,
  private val skinNameParam: String,
  private val versionParam: String
): RetrofitMessageRequest() {
  override val type = RetrofitRequestType.GAME_TOKEN
  override val service = RetrofitClient.create(GameTokenApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    return service.requestGameToken(ApiGameToken(
      username = usernameParam,
      alias = aliasParam,
      password = passwordParam,
      token = tokenParam,
      clientName = clientNameParam,
      skin = skinNameParam,
      device = deviceNameParam,
      version = versionParam,
      platform = platformParam,
      guid = guidParam))
  }
}
