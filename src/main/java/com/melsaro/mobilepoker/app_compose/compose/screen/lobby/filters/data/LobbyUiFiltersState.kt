/*
 * Holds the lobby's table filter choices as one immutable value that changes only through copies.
 * The defaults mean no filtering: any limit, speed, variant and stake, an empty search, and ring
 * tables shown. makeFromSettings layers the server-side options and privacy filter visibility from
 * AppSettings onto the current choices. hasActiveFilters compares the state with a default-valued
 * copy to tell whether the user has narrowed the list.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data

import com.melsaro.lib.domain.model.settings.app.AppSettings
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableStake
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant

/**
 * Stake lists default to a single Any entry rather than an empty list, so an empty list counts as
 * an active filter.
 */
data class LobbyUiFiltersState(
    val showPrivate: Boolean = false,
    val hideEmptyTables: Boolean = false,
    val hideFullTables: Boolean = false,
    val activeTableType: TableType = TableType.Ring,
    val lobbyServerFiltersState: LobbyServerFiltersState = LobbyServerFiltersState(),
    val sortType: LobbyTablesSort = LobbyTablesSort.LowToHigh,
    val limit: TableLimit = TableLimit.Any,
    val speed: GameSpeed = GameSpeed.Any,
    val variant: TableVariant = TableVariant.Any,
    val ringStakes: List<TableStake> = listOf(TableStake.Any),
    val tournamentStakes: List<TableStake> = listOf(TableStake.Any),
    val searchedTableName: String = "",
    val selectedCurrency: Int = -1,
    val showPrivacyFilter: Boolean = true,
) {
    /**
     * True when any user filter differs from its default. Table type, server settings, privacy filter
     * visibility and currency are copied from this state, so they never count. Stake lists compare by
     * content and order.
     */
    val hasActiveFilters: Boolean
        get() = this != LobbyUiFiltersState(
            activeTableType = activeTableType,
            lobbyServerFiltersState = lobbyServerFiltersState,
            selectedCurrency = selectedCurrency,
            showPrivacyFilter = showPrivacyFilter,
            showPrivate = false,
            hideEmptyTables = false,
            hideFullTables = false
        )

    /**
     * Returns a copy, so every user choice is kept; only the server filter group is rebuilt and
     * showPrivacyFilter is replaced. For example, a state with hideFullTables set to true still
     * has it after settings are reloaded.
     */
    fun makeFromSettings(appSettings: AppSettings): LobbyUiFiltersState =
        copy(
            lobbyServerFiltersState = LobbyServerFiltersState(
                tablesWithAccessLimitedOnTop = appSettings.lobbySettings.accessLimitedTablesOnTop,
                tablesWithHigherStakesOnTop = appSettings.lobbySettings.higherStakesTablesOnTop,
                showPrivateTablesInMainLobby = appSettings.lobbySettings.skinConfiguration.showPrivateTablesInMainLobby,
                stakeFilterSetting = appSettings.lobbySettings.skinConfiguration.stakeFilterSetting,
                tableVariantFilters = appSettings.lobbySettings.tableFilters
            ),
            showPrivacyFilter = appSettings.featuresSettings.showPrivacyFilter,
        )
}
