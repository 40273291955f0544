/*
 * Builds and draws a collapsible players-online summary for the lobby settings. createParent turns
 * LobbyUiSettingsState into one Parent with four Child rows. Each label gets two spaces and then
 * its count in the theme accent colour. ExpandableColumn draws the parent through ParentRow and
 * the children through ChildRow, and a divider follows. Because the builders are composable and
 * read string resources, the titles are rebuilt from the current state on recomposition.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Child
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.ExpandableColumn
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Parent
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.PokerColumnDivider
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun OnlineContent(
    uiSettingsState: LobbyUiSettingsState
) {
    // The list holds a single parent, so exactly one expandable group appears, and
    // ExpandableColumn supplies the expanded flag that ParentRow uses to pick its arrow.
    ExpandableColumn(
        modifier = Modifier.padding(start = 16.dp),
        parents = listOf(createParent(uiSettingsState)),
        parentRowContent = { parent, expanded -> ParentRow(parent, expanded) },
        childRowContent = { child -> ChildRow(child) }
    )
    PokerColumnDivider()
}

@Composable
internal fun RowScope.ChildRow(child: Child) {
    // Weight 1f lets the title fill the row width left over.
    PokerText(
        modifier = Modifier.weight(1f),
        text = child.title
    )
}


@Composable
internal fun RowScope.ParentRow(parent: Parent, expanded: Boolean) {
    // The weighted title pushes the arrow icon to the end of the row.
    PokerText(
        modifier = Modifier.weight(1f),
        text = parent.title
    )
    // An expanded row shows the collapse arrow and a collapsed one shows the expand arrow.
    val painter = if (expanded) {
        AppTheme.res.painter(R.drawable.navigation_side_menu_collapse_arrow)
    } else {
        AppTheme.res.painter(R.drawable.navigation_side_menu_expand_arrow)
    }
    PokerIcon(painter = painter)
    // Adds a 12dp trailing gap after the icon.
    Spacer(modifier = Modifier.padding(end = 12.dp))
}

@Composable
fun createParent(uiSettingsState: LobbyUiSettingsState) = Parent(
    id = 1,
    title = buildAnnotatedString {
        append(stringResource(id = R.string.players_online))
        append("  ")
        // For example, 42 online players gives the players_online text, two spaces, then "42" in
        // the accent colour.
        withStyle(style = SpanStyle(AppTheme.colors.accent)) {
            append(uiSettingsState.onlinePlayers.toString())
        }
    },
    children = listOf(
        child(
            id = 1,
            resId = R.string.players_online_idle,
            amount = uiSettingsState.idlePlayers
        ),
        child(
            id = 2,
            resId = R.string.tables,
            amount = uiSettingsState.playersOnTables
        ),
        child(
            id = 3,
            resId = R.string.players_online_ring,
            amount = uiSettingsState.playersPlayingRing
        ),
        child(
            id = 4,
            resId = R.string.players_online_tour,
            amount = uiSettingsState.playersPlayingTournaments
        )
    ))

/**
 * Same label layout as the parent title, with a fixed 24dp row height for each child.
 */
@Composable
private fun child(
    id: Int,
    @StringRes
    resId: Int,
    amount: Int
) = Child(
    id = id,
    title = buildAnnotatedString {
        append(stringResource(id = resId))
        append("  ")
        withStyle(style = SpanStyle(AppTheme.colors.accent)) {
            append(amount.toString())
        }
    },
    itemHeigh = 24.dp
)
