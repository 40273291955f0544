/*
 * Pairs a category's id, name and main-menu placement with its games list, empty by default.
 */
package com.melsaro.lib.domain.model.casino

@ConsistentCopyVisibility
data class CasinoCategoryAndGames internal constructor(
    val categoryName: String = "",
    val categoryId: Int = 0,
    val integrator: String = "",
    val isShowInMainMenu: Boolean = false,
    val orderInMainMenu: Int = 0,
    val casinoGameList: List<CasinoGame> = emptyList()
)
