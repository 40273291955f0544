/*
 * Renders the lobby's tournament list. The preview feeds two dummy tournaments into
 * LobbyTournamentScreen, which hands them to FastScrollableLazyColumn with each row keyed by its
 * tournament id and typed by the name of its details type. A pull-to-refresh sends
 * RefreshLobbyTables for the given table type through onLobbyAction, and the same callback
 * receives every action from a row. When hasNoData is set, NoDataContent is passed in as the empty
 * view, and it is told whether filters are enabled.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.RingDefaults
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared.NoDataContent
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.FastScrollableLazyColumn

@Preview
@Composable
private fun LobbyTournamentScreenPreview() {
    val items = mutableListOf(Tournament.dummyTournamentWithTable, Tournament.dummyTournament)
    val tableType = TableType.Tournament

    // Previews the refreshing state with filters off and data present.
    LobbyTournamentScreen(
        items = items,
        hasNoData = false,
        tableType = tableType,
        filtersEnabled = false,
        isRefreshing = true,
        onLobbyAction = {}
    )
}

/**
 * Lobby tournament screen: tournament rows in a fast-scrolling list with pull-to-refresh.
 */
@Composable
fun LobbyTournamentScreen(
    items: List<Tournament>,
    hasNoData: Boolean,
    tableType: TableType,
    filtersEnabled: Boolean,
    isRefreshing: Boolean,
    onLobbyAction: (LobbyAction) -> Unit,
) {
    // The bottom padding equals one RingDefaults.ItemHeight, leaving that much empty space after
    // the last row.
    FastScrollableLazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        columnModifier = Modifier
            .padding(
                horizontal = 16.dp
            )
            .padding(
                bottom = RingDefaults.ItemHeight,
            ),
        items = items,
        itemId = { it.details.id },
        itemType = { it.details.type.name },
        noData = hasNoData,
        noDataContent = { NoDataContent(filtersEnabled = filtersEnabled) },
        isRefreshing = isRefreshing,
        onRefresh = { onLobbyAction(LobbyAction.RefreshLobbyTables(tableType)) },
    ) { _, tournament, now ->
        Column {
            // The 4dp spacers above and below each row add up to 8dp between neighbouring rows.
            Spacer(
                modifier = Modifier.height(4.dp)
            )

            // The list's current time value reaches each row as nowElapsedMs.
            LobbyTournamentItemContent(
                tournament = tournament,
                onLobbyAction = { onLobbyAction(it) },
                nowElapsedMs = now,
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )
        }
    }
}
