/*
 * Parameterless request for the country list; each instance builds its countries service on
 * construction, and makeCall fetches with no arguments.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.countries.CountriesApiService

class CountriesRequest : RetrofitMessageRequest() {
    override val type: RetrofitRequestType = RetrofitRequestType.COUNTRIES
    override val service = RetrofitClient.create(CountriesApiService::class.java)
    /**
     * Suspends, so it must run inside a coroutine.
     */
    override suspend fun makeCall(): ResponseData = service.fetch()
}
