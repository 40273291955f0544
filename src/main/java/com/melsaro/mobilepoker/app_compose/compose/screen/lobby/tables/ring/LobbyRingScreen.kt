/*
 * Renders the ring-table lobby as a refreshable scrolling column with one padded, backgrounded box
 * per ring, each filled by LobbyRingItemContent. Actions from the items and refresh requests both
 * go out through the single onLobbyAction callback, and a refresh always asks for ring tables. The
 * empty state and the loading state are handed to the shared NoDataContent and LoadingContent.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared.LoadingContent
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared.NoDataContent
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerRingItemsBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.FastScrollableLazyColumn

@Composable
fun LobbyRingScreen(
    ringItems: List<Ring>,
    hasNoData: Boolean,
    filtersEnabled: Boolean,
    isRefreshing: Boolean,
    myPlayerId: Int,
    onLobbyAction: (LobbyAction) -> Unit,
) {
    val modifier = Modifier
        .fillMaxSize()
    // Padding before the background lies outside it and padding after lies inside, so with an 80dp
    // ItemHeight each item gets a 40dp gap below its background plus 40dp of bottom space within
    // it.
    val itemModifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(
            bottom = RingDefaults.ItemHeight / 2
        )
        .pokerRingItemsBackground()
        .padding(
            bottom = RingDefaults.ItemHeight / 2
        )

    FastScrollableLazyColumn(
        modifier = modifier,
        items = ringItems,
        itemId = { ringItem -> ringItem.details.id },
        itemType = { ringItem -> ringItem.details.type.name },
        noData = hasNoData,
        noDataContent = { NoDataContent(filtersEnabled) },
        loadingContent = { LoadingContent() },
        isRefreshing = isRefreshing,
        onRefresh = {
            onLobbyAction(
                LobbyAction.RefreshLobbyTables(
                    TableType.Ring
                )
            )
        }
    ) { _, ringItem, _ ->
        Box(modifier = itemModifier) {
            // Actions raised by the item are passed on unchanged to the screen's callback.
            LobbyRingItemContent(ringItem, myPlayerId) {
                onLobbyAction(it)
            }
        }
    }
}

/**
 * Previews two dummy rings with data present, filters enabled, no refresh running and player id 1,
 * and ignores actions.
 */
@Preview(widthDp = 360, heightDp = 760)
@Composable
private fun LobbyRingScreenPreview() {
    LobbyRingScreen(
        mutableListOf(Ring.dummyRingWithTable, Ring.dummyRing),
        false,
        true,
        false,
        1
    ) {

    }
}
