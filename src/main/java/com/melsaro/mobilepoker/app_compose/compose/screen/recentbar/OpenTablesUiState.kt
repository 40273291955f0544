/*
 * Immutable state for the open-tables bar, with its tables, ids and two toggles.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.recentbar

import com.melsaro.lib.domain.model.table.Table

data class OpenTablesUiState(
    val tables: List<Table> = listOf(),
    val activeTable: Int = -1,
    val myPlayerId: Int = -1,
    val swipeToChangeTable: Boolean = false,
    val jumpToTableEnabled: Boolean = false
)
