package com.melsaro.mobilepoker.app_compose.compose.screen.recentbar

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.mobilepoker.app_compose.compose.appmain.main.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collectors run in the view model's scope, so they stop when that view model is cleared.
 */
class OpenTablesHandlerImpl(private val mainViewModel: MainViewModel) : OpenTablesHandler {

    private val _uiOpenTablesState = MutableStateFlow(OpenTablesUiState())
    override val openTablesUiState: StateFlow<OpenTablesUiState> = _uiOpenTablesState

    /** Last-seen askToRebuy flag per table — used to detect rising transitions. */
    private val lastAskToRebuy = mutableMapOf<Int, Boolean>()

    /** Last-seen askForAddon flag per table — used to detect rising transitions. */
    private val lastAskForAddon = mutableMapOf<Int, Boolean>()

    init {
        // Each collect suspends indefinitely, so every flow needs its own coroutine.
        mainViewModel.viewModelScope.launch {
            mainViewModel.swipeToChangeTable.collect { enabled ->
                _uiOpenTablesState.update { it.copy(swipeToChangeTable = enabled) }
            }
        }
        mainViewModel.viewModelScope.launch {
            mainViewModel.jumpToTableEnabled.collect { enabled ->
                _uiOpenTablesState.update { it.copy(jumpToTableEnabled = enabled) }
            }
        }
        mainViewModel.viewModelScope.launch {
            mainViewModel.accountDetails.collect { account ->
                if (account != null) {
                    _uiOpenTablesState.update { it.copy(myPlayerId = account.id) }
                }
            }
        }
        mainViewModel.viewModelScope.launch {
            mainViewModel.activeTableId.collect { tableId ->
                _uiOpenTablesState.update { it.copy(activeTable = tableId) }
            }
        }
        mainViewModel.viewModelScope.launch {
            mainViewModel.openTables.collect { tables ->
                _uiOpenTablesState.update { it.copy(tables = tables) }
                maybeJumpToTable(tables)
            }
        }
        mainViewModel.viewModelScope.launch {
            mainViewModel.notifications.collect { notification ->
                when (notification) {
                    is NotificationType.OpenTable -> onTableSelected(notification.idTable)
                    is NotificationType.PlayAgainRegistration -> {
                        // Only successful registrations switch tables, and only when a tournament
                        // table id is found.
                        if (notification.isSuccess) {
                            mainViewModel.findTournamentTableId(notification.tournamentId)?.let { tableId ->
                                onTableSelected(tableId)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onTableSelected(tableId: Int) {
        mainViewModel.setActiveTable(tableId)
    }

    /**
     * Switches to another table that needs the player, unless the active table
     * still does (it is my turn there, it is at showdown, or I am at the cashier).
     * A table where it is my turn or a draw round is running is preferred; otherwise
     * a table that just started asking for a rebuy or addon is chosen.
     */
    private fun maybeJumpToTable(tables: List<Table>) {
        // Tables that just started asking for a rebuy or addon; every table's flags are recorded
        val askingTable = tables.filter { table ->
            val prevRebuy = lastAskToRebuy.put(table.id, table.askToRebuy) ?: false
            // A table with no recorded flag counts as previously false, so a first-seen table that
            // is already asking counts as new.
            val isNewRebuy = table.askToRebuy && !prevRebuy
            val prevAddon = lastAskForAddon.put(table.id, table.askForAddon) ?: false
            val isNewAddon = table.askForAddon && !prevAddon
            isNewRebuy || isNewAddon
        }.firstOrNull()

        // Purge stale entries for tables no longer open
        val openIds = tables.map { it.id }.toSet()
        // Flags are recorded and purged before the early return, so re-enabling jumping does not
        // fire for requests that were already pending.
        lastAskToRebuy.keys.retainAll(openIds)
        lastAskForAddon.keys.retainAll(openIds)

        val state = _uiOpenTablesState.value
        // -1 is treated as no known player id; no jump happens until an account id arrives.
        if (!state.jumpToTableEnabled || state.myPlayerId == -1) return

        // Stay on the active table while it still needs the player
        val currentTable = tables.find { it.id == state.activeTable }
        // If the active table is not among the open tables, nothing holds the player there.
        if (currentTable != null) {
            if (currentTable.currentPlayerTurn == state.myPlayerId ||
                currentTable.roundStatus == RoundStatus.SHOWDOWN
            ) return

            val markedForCashier = currentTable.players.any { it.isMe && it.status == PlayerStatus.Cashier }
            if (markedForCashier) return
        }

        // Jump to any other table where it is my turn or a draw round is running
        val targetTable = tables.find { table ->
            table.id != state.activeTable &&
                    (table.currentPlayerTurn == state.myPlayerId || table.roundStatus.isDrawRound())
        } ?: askingTable?.takeIf { it.id != state.activeTable }

        // The new active id reaches the UI state through the activeTableId collector, not
        // directly.
        if (targetTable != null) {
            onTableSelected(targetTable.id)
        }
    }
}
