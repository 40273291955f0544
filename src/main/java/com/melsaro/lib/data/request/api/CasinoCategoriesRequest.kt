/*
 * Wraps one call that fetches casino categories for a named casino, handing the stored token and
 * casino name to the casino service when the suspend makeCall runs.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.casino.CasinoApiService
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType

class CasinoCategoriesRequest(private val token: String, private val casinoName: String) : RetrofitMessageRequest() {
    override val type: RetrofitRequestType = RetrofitRequestType.CASINO_CATEGORIES
    /**
     * Created once per request instance, when the object is constructed.
     */
    override val service = RetrofitClient.create(CasinoApiService::class.java)
    override suspend fun makeCall(): ResponseData = service.fetch(token, casinoName)
}
