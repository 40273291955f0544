/*
 * Groups the lobby ordering and visibility options that makeFromSettings copies from app settings;
 * hasActiveFilters carries them over, so they never count as active filters.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data

import com.melsaro.lib.domain.model.settings.app.StakeFilterSettings
import com.melsaro.lib.domain.model.settings.app.TableFilters

/**
 * By default every option is off, the stake list is empty and there are no variant filters.
 */
data class LobbyServerFiltersState(
    val tablesWithAccessLimitedOnTop: Boolean = false,
    val tablesWithHigherStakesOnTop: Boolean = false,
    val showPrivateTablesInMainLobby: Boolean = false,
    val stakeFilterSetting: List<StakeFilterSettings> = emptyList(),
    val tableVariantFilters: TableFilters? = null,
)
