/*
 * Fetches game settings for a given skin, app version and platform, passing all three strings
 * unchanged to the game settings service from the suspend makeCall.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.gamesettings.GameSettingsApiService

/**
 * Platform is a String here, whereas ApiGameToken carries platform as an Int.
 */
class GameSettingsRequest(private val skinName: String, private val appVersion: String, private val platform: String) : RetrofitMessageRequest() {
    override val type: RetrofitRequestType = RetrofitRequestType.GAME_SETTINGS
    override val service = RetrofitClient.create(GameSettingsApiService::class.java)
    override suspend fun makeCall(): ResponseData = service.fetch(skinName, appVersion, platform)
}
