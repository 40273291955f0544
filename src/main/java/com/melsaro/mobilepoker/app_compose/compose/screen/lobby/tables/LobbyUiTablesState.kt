/*
 * Holds the immutable state of the lobby's four table categories (refresh flags, empty flags,
 * table lists and enable switches) plus the player id and selected table type. Both methods derive
 * navigation from the enable switches alone, in the fixed order Ring, SitNGo, SpinNGo, Tournament.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables

import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey

/**
 * Every field has a default, so a bare constructor call gives empty lists, every category disabled
 * and Ring as the active type.
 */
data class LobbyUiTablesState(
    val myPlayerId: Int = 0,
    val isPullToRefreshRing: Boolean = false,
    val isPullToRefreshSpinNGo: Boolean = false,
    val isPullToRefreshSitNGo: Boolean = false,
    val isPullToRefreshTournament: Boolean = false,

    val noRingTables: Boolean = false,
    val noSitNGoTables: Boolean = false,
    val noSpinNGoTables: Boolean = false,
    val noTournamentTables: Boolean = false,

    val ringTables: List<Ring> = emptyList(),
    val spinNGoTables: List<Tournament> = emptyList(),
    val sitNGoTables: List<Tournament> = emptyList(),
    val tournamentTables: List<Tournament> = emptyList(),

    val enableRing: Boolean = false,
    val enableSitNGo: Boolean = false,
    val enableSpinNGo: Boolean = false,
    val enableTournament: Boolean = false,
    val showTabTitle: Boolean = false,
    val hasActiveFilters: Boolean = false,

    val activeTableType: TableType = TableType.Ring,
) {
    /**
     * Picks the first enabled category; with only SpinNGo and Tournament enabled it returns
     * SpinNGo. With none enabled it still returns Ring, although getLobbyTabs is then empty.
     */
    fun getStartScreen(): PokerTabKey.Lobby {
        return when {
            enableRing -> PokerTabKey.Lobby.Ring
            enableSitNGo -> PokerTabKey.Lobby.SitNGo
            enableSpinNGo -> PokerTabKey.Lobby.SpinNGo
            enableTournament -> PokerTabKey.Lobby.Tournament
            else -> PokerTabKey.Lobby.Ring
        }
    }

    /**
     * Uses the same order as getStartScreen, so any non-empty result starts with the start screen.
     */
    fun getLobbyTabs(): List<PokerTabKey.Lobby> {
        return buildList {
            if (enableRing) add(PokerTabKey.Lobby.Ring)
            if (enableSitNGo) add(PokerTabKey.Lobby.SitNGo)
            if (enableSpinNGo) add(PokerTabKey.Lobby.SpinNGo)
            if (enableTournament) add(PokerTabKey.Lobby.Tournament)
        }
    }
}
