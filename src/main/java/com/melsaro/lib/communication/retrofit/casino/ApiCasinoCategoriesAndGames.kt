/*
 * Models a response body pairing casino categories with their games.
 */
package com.melsaro.lib.communication.retrofit.casino

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "categoriesWithGames" fills the list; if that key is absent, the list stays null.
 */
@Serializable
data class ApiCasinoCategoriesAndGames(
    @SerialName("categoriesWithGames")
    val casinoCategoryAndGamesList: List<ApiCasinoCategoryAndGames>? = null
) : ResponseData
