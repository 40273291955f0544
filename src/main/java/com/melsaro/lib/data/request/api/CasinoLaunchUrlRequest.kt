/*
 * Requests a game launch URL: the constructor stores the token, game code, currency code and
 * casino name, and makeCall forwards them to the casino service in that order.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.casino.CasinoApiService
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType

class CasinoLaunchUrlRequest(private val token: String, private val gameCode: String, private val currencyCode: String, private val casinoName: String) : RetrofitMessageRequest() {
    override val type: RetrofitRequestType = RetrofitRequestType.CASINO_LAUNCH_URL
    override val service = RetrofitClient.create(CasinoApiService::class.java)
    /**
     * The fourth argument is always true here, so callers cannot vary it.
     */
    override suspend fun makeCall(): ResponseData = service.getLaunchUrl(token, gameCode, currencyCode, true, casinoName)
}
