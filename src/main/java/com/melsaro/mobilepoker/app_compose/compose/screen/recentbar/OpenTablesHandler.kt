/*
 * Exposes observable open-tables UI state and accepts a table selection by its id.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.recentbar

import kotlinx.coroutines.flow.StateFlow

interface OpenTablesHandler {
    val openTablesUiState: StateFlow<OpenTablesUiState>
    fun onTableSelected(tableId: Int)
}
