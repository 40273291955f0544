/*
 * Serves fixed dummy open-tables state with two tables, the first one active, and ignores table
 * selection.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.recentbar

import com.melsaro.lib.domain.model.table.Table
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OpenTablesHandlerStub : OpenTablesHandler {
    override val openTablesUiState: StateFlow<OpenTablesUiState>
        get() {
        // Each read builds a fresh flow that holds the same unchanging state.
        return MutableStateFlow(
            OpenTablesUiState(
                listOf(Table.dummyTable, Table.dummyTable1),
                Table.dummyTable.id,
                Table.dummyTable.players[1].id,
                swipeToChangeTable = true,
                jumpToTableEnabled = false
            )
        )
    }

    override fun onTableSelected(tableId: Int) {}
}
