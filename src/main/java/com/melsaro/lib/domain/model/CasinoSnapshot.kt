/*
 * Immutable casino state held as a Snapshot: categories, categories with their games, casino info
 * and an optional started game.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.casino.CasinoCategory
import com.melsaro.lib.domain.model.casino.CasinoCategoryAndGames
import com.melsaro.lib.domain.model.casino.CasinoInfo
import com.melsaro.lib.domain.model.casino.StartedCasinoGame

/**
 * copy() stays internal like the constructor. By default every list is empty and startedCasinoGame
 * is null.
 */
@ConsistentCopyVisibility
data class CasinoSnapshot internal constructor(
    val casinoCategories: List<CasinoCategory> = listOf(),
    val casinoCategoriesAndGames: List<CasinoCategoryAndGames> = listOf(),
    val startedCasinoGame: StartedCasinoGame? = null,
    val casinoInfo: List<CasinoInfo> = listOf(),
) : Snapshot
