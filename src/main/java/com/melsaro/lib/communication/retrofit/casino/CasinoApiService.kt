/*
 * Retrofit service for the casino endpoints; each suspend call sends the token as a request header
 * and returns its decoded response type.
 */
package com.melsaro.lib.communication.retrofit.casino

import com.melsaro.lib.communication.retrofit.ApiService
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface CasinoApiService : ApiService {

	@GET("v1/casino/games/categories")
	suspend fun fetch(
		@Header("token") token: String,
		@Query("casinoName") casinoName: String
	): ApiCasinoCategories

	/**
	 * Retrofit leaves the categoryId query parameter out of the request when it is null.
	 */
	@GET("v1/casino/games")
	suspend fun getCategoriesAndGames(
		@Header("token") token: String,
		@Query("categoryId") categoryId: Int?,
		@Query("limit") limit: Int
	): ApiCasinoCategoriesAndGames

	/**
	 * The isMobile Boolean is sent as a true or false query value.
	 */
	@GET("/v1/casino/games/launchUrl")
	suspend fun getLaunchUrl(
		@Header("token") token: String,
		@Query("gameCode") gameCode: String,
		@Query("currency") currency: String,
		@Query("isMobile") isMobile: Boolean,
		@Query("casinoName") casinoName: String,
	): ApiCasinoLaunchUrl
}
