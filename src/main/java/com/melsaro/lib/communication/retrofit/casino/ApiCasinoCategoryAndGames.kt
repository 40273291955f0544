/*
 * Describes one casino category and its games as decoded with kotlinx.serialization, mapping the
 * JSON keys showInMainMenu and games to renamed properties.
 */
package com.melsaro.lib.communication.retrofit.casino

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to null, zero or false instead of failing.
 */
@Serializable
data class ApiCasinoCategoryAndGames(
    val categoryName: String? = null,
    val categoryId: Int = 0,
    val integrator: String? = null,
    @SerialName(value = "showInMainMenu")
    val isShowInMainMenu: Boolean = false,
    val orderInMainMenu: Int = 0,
    @SerialName(value = "games")
    val casinoGameList: List<ApiCasinoGame>? = null,
)
