package com.melsaro.lib.domain.model.settings.app

/**
 * TableFilters contains the game filters data for all game types
 */

@ConsistentCopyVisibility
data class TableFilters internal constructor(
    val ringFilters: GameFilters = GameFilters(),
    val spinNGoFilters: GameFilters = GameFilters(),
    val sitNGoFilters: GameFilters = GameFilters(),
    val tournamentFilters: GameFilters = GameFilters(),
    val currencyId: Int = -1
)
