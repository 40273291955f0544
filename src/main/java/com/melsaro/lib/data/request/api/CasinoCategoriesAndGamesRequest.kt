/*
 * Wraps one call that fetches casino categories together with their games: the constructor
 * captures the token, an optional category id and an item limit, and the suspend makeCall passes
 * them unchanged to the casino service.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.casino.CasinoApiService
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType

class CasinoCategoriesAndGamesRequest(private val token: String, private val categoryId: Int?, private val limit: Int = DEFAULT_ITEMS_LIMIT) : RetrofitMessageRequest() {
    override val type: RetrofitRequestType = RetrofitRequestType.CASINO_CATEGORIES_AND_GAMES
    override val service = RetrofitClient.create(CasinoApiService::class.java)
    override suspend fun makeCall(): ResponseData = service.getCategoriesAndGames(token, categoryId, limit)

    companion object {
        // Limit used when the caller passes none; a null categoryId is forwarded as null rather
        // than replaced.
        const val DEFAULT_ITEMS_LIMIT = 5
    }
}
