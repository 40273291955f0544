/*
 * Renders the lobby filter panel: a title, a table-name search field whose text is sent up only
 * after typing pauses, and an expandable list with one section per filter category. Sections and
 * their options are built from the server-supplied GameFilters for the active table type and from
 * the current LobbyUiFiltersState. Most option ids hold the ordinal of their enum value. When an
 * option is tapped, updateFilters reads that ordinal back to build a new state, which is sent up
 * as LobbyAction.UpdateFilters. Apart from the search text, the panel keeps no filter state of its
 * own.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.settings.app.GameFilters
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableStake
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Child
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.ExpandableColumn
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Parent
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerFieldType
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextField
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import kotlinx.coroutines.delay

/**
 * Renders the panel with a default LobbyUiFiltersState and an action handler that ignores every
 * action.
 */
@Preview
@Composable
private fun FiltersContentPreview() {
    FiltersContent(
        uiFiltersState = LobbyUiFiltersState(),
        onLobbyAction = {}
    )
}

/**
 * Stateless apart from the search text. Every filter change goes out through onLobbyAction as a
 * whole new LobbyUiFiltersState, and the caller is expected to feed it back in as uiFiltersState.
 */
@Composable
fun FiltersContent(
    uiFiltersState: LobbyUiFiltersState,
    onLobbyAction: (LobbyAction) -> Unit
) {
    // Remembered without a key, so it is seeded only on first composition. Later changes to
    // searchedTableName from above do not overwrite what the user is typing.
    val searchState = remember { mutableStateOf(uiFiltersState.searchedTableName) }
    // The debounced coroutine runs 300 ms after it starts. This wrapper lets it read the newest
    // state at that moment rather than the state captured when it was launched.
    val latestFiltersState = rememberUpdatedState(uiFiltersState)
    // Debounce the search text before pushing it into the filters
    LaunchedEffect(searchState.value) {
        // Each change of the search text restarts this effect and cancels the pending delay. If
        // "a" then "ab" are typed within 300 ms, only "ab" is sent. The effect also runs once on
        // first composition, so the initial text is sent back after 300 ms.
        delay(300)
        // This copies the latest state, so other filter fields go out as they are now.
        onLobbyAction(LobbyAction.UpdateFilters(latestFiltersState.value.copy(searchedTableName = searchState.value)))
    }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PokerText(
            text = stringResource(R.string.filters).uppercase(),
            color = PokerTextColor.Primary,
            fontWeight = FontWeight.Bold,
            textStyle = AppTheme.typography.displayLarge
        )

        Spacer(modifier = Modifier.height(16.dp))

        PokerTextField(
            modifier = Modifier.fillMaxWidth(),
            text = searchState.value,
            label = stringResource(R.string.search_table),
            textFieldType = PokerFieldType.Search,
            onValueChange = { searchState.value = it }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Rebuilt on every recomposition from the incoming state, so checkmarks and value texts
        // follow whatever state the caller passes down next.
        val parents = createParents(uiFiltersState)
        // A tap uses the uiFiltersState of this composition. Its searchedTableName is the last one
        // sent up, not text still waiting in the debounce.
        ExpandableColumn(
            parents = parents,
            onChildClick = { parent, child ->
                val updatedFiltersState = updateFilters(parent, child, uiFiltersState)
                onLobbyAction(LobbyAction.UpdateFilters(updatedFiltersState))
            },
            parentRowContent = { parent, expanded -> ParentRow(parent, expanded) },
            childRowContent = { child -> ChildRow(child) }
        )
    }
}

/**
 * Section labels are shown unindented and disabled, while selectable options are indented by 16
 * dp. A checkmark is drawn only for checked children.
 */
@Composable
internal fun RowScope.ChildRow(
    child: Child
) {
    // The weight takes the leftover width, so the optional checkmark sits at the row's end.
    PokerText(
        text = child.title,
        modifier = Modifier
            .weight(1f)
            .then(if (child.isLabel) Modifier else Modifier.padding(start = 16.dp)),
        enabled = !child.isLabel
    )
    if (child.checked) {
        PokerIcon(
            modifier = Modifier.padding(end = 4.dp),
            painter = AppTheme.res.painter(R.drawable.side_drawer_checkmark)
        )
    }
}

@Composable
internal fun RowScope.ParentRow(
    parent: Parent,
    expanded: Boolean
) {
    PokerText(
        text = parent.title,
        modifier = Modifier.weight(1f)
    )
    // Shows the category's current value between the title and the arrow when one is present.
    if (parent.valueText != null) {
        Spacer(modifier = Modifier.width(8.dp))
        PokerText(
            text = parent.valueText
        )
    }
    Spacer(modifier = Modifier.width(8.dp))
    // The arrow reflects the expanded flag that ExpandableColumn passes in.
    PokerIcon(
        painter = if (expanded) {
            AppTheme.res.painter(R.drawable.navigation_side_menu_collapse_arrow)
        } else {
            AppTheme.res.painter(R.drawable.navigation_side_menu_expand_arrow)
        }
    )
}

/**
 * Picks the option set for the active table type. Other table types, or missing
 * tableVariantFilters, give an empty list, so no sections are shown.
 */
@Composable
private fun createParents(uiFiltersState: LobbyUiFiltersState): List<Parent> {
    val tableVariantFilters = uiFiltersState.lobbyServerFiltersState.tableVariantFilters
    val gameFilters = when (uiFiltersState.activeTableType) {
        TableType.Ring -> tableVariantFilters?.ringFilters
        TableType.Tournament -> tableVariantFilters?.tournamentFilters
        TableType.SitNGo -> tableVariantFilters?.sitNGoFilters
        TableType.SpinNGo -> tableVariantFilters?.spinNGoFilters
        else -> null
    }

    return gameFilters?.let {
        createParents(
            filters = it,
            uiFiltersState = uiFiltersState
        )
    }.orEmpty()
}

/**
 * Builds one Parent per ParentType entry, in entry order. The privacy section is dropped unless
 * showPrivacyFilter is set. valueText is the resolved string of valueOf's resource id.
 */
@Composable
private fun createParents(
    filters: GameFilters,
    uiFiltersState: LobbyUiFiltersState
): List<Parent> =
    ParentType.entries
        .map { parentType ->
            Parent(
                id = parentType.id,
                title = stringResource(parentType.titleResId),
                valueText = stringResource(valueOf(parentType, uiFiltersState)),
                children = childrenOf(filters, parentType, uiFiltersState)
            )
        }
        .filter { parent ->
            parent.id != ParentType.PrivacyType.id || uiFiltersState.showPrivacyFilter
        }

/**
 * Child ids must be readable by updateFilters. For limit, speed and stake they are enum ordinals,
 * which updateFilters uses to index the same enum's entries.
 */
@Composable
private fun childrenOf(
    filters: GameFilters,
    parentType: ParentType,
    uiFiltersState: LobbyUiFiltersState
): List<Child> {
    return when (parentType) {
        ParentType.GameType -> createGameTypeChildren(filters, uiFiltersState)
        ParentType.LimitType -> TableLimit.entries.map {
            Child(
                id = it.ordinal,
                title = stringResource(it.toStringResourceId()),
                checked = uiFiltersState.limit == it
            )
        }

        ParentType.SpeedType -> GameSpeed.entries.map {
            Child(
                id = it.ordinal,
                title = stringResource(it.toStringResourceId()),
                checked = uiFiltersState.speed == it
            )
        }

        // The checked state reads ringStakes only. Selecting a stake writes the same single stake
        // into both ringStakes and tournamentStakes.
        ParentType.StakeType -> TableStake.entries.map {
            Child(
                id = it.ordinal,
                title = stringResource(it.toStringResourceId()),
                checked = uiFiltersState.ringStakes.contains(it)
            )
        }

        // Id 0 means private and id 1 means public, matching updateFilters. No checked value is
        // passed here, and the current choice appears through the section's valueText.
        ParentType.PrivacyType -> listOf(
            Child(
                id = 0,
                title = stringResource(R.string.private_word)
            ),
            Child(
                id = 1,
                title = stringResource(R.string.public_word)
            )
        )
    }
}

/**
 * Builds the game-type options in a fixed order: Any first, then the Hold'em, Omaha and other
 * sections. Each section is a label followed by its variants and is included only if the server
 * lists variants for it.
 */
@Composable
private fun createGameTypeChildren(
    filters: GameFilters,
    uiFiltersState: LobbyUiFiltersState
): List<Child> {
    // Section labels get negative ids so they never clash with variant ordinals
    var id = -1
    // Hold'em games
    val holdem = if (filters.holdemVariants.isNotEmpty()) {
        val r = listOf(
            Child(
                id = id,
                title = stringResource(R.string.holdem_games),
                isLabel = true
            )
        ) + filters.holdemVariants.map {
            Child(
                id = it.ordinal,
                title = stringResource(it.toStringResourceId()),
                checked = uiFiltersState.variant == it
            )
        }
        // Decremented only when the Hold'em section exists, so labels stay numbered consecutively
        // over the sections present. For example, with no Hold'em variants, the Omaha label gets
        // -1 and the other-games label gets -2.
        --id
        r
    } else emptyList()
    // Omaha games
    val omaha = if (filters.omahaVariants.isNotEmpty()) {
        val r = listOf(
            Child(
                id = id,
                title = stringResource(R.string.omaha_games),
                isLabel = true
            )
        ) + filters.omahaVariants.map {
            Child(
                id = it.ordinal,
                title = stringResource(it.toStringResourceId()),
                checked = uiFiltersState.variant == it
            )
        }
        // Same rule for Omaha. No decrement follows the last section, since no further label needs
        // an id.
        --id
        r
    } else emptyList()
    // Other games
    val otherGames = if (filters.otherGameFilter.isNotEmpty()) {
        listOf(
            Child(
                id = id,
                title = stringResource(R.string.other_games),
                isLabel = true
            )
        ) + filters.otherGameFilter.map {
            Child(
                id = it.ordinal,
                title = stringResource(it.toStringResourceId()),
                checked = uiFiltersState.variant == it
            )
        }
    } else emptyList()

    // Any is always the first option, even when every section is empty.
    return listOf(
        Child(
            id = TableVariant.Any.ordinal,
            title = stringResource(TableVariant.Any.toStringResourceId()),
            checked = uiFiltersState.variant == TableVariant.Any
        )
    ) + holdem + omaha + otherGames
}

/**
 * Returns a string resource id for the section's current value, which createParents resolves into
 * valueText.
 */
private fun valueOf(parentType: ParentType, uiFiltersState: LobbyUiFiltersState): Int {
    return when (parentType) {
        ParentType.GameType -> uiFiltersState.variant.toStringResourceId()
        ParentType.LimitType -> uiFiltersState.limit.toStringResourceId()
        ParentType.SpeedType -> uiFiltersState.speed.toStringResourceId()
        ParentType.StakeType -> {
            if (uiFiltersState.activeTableType == TableType.Ring) {
                // Reads only the first stake of the list matching the table type, so that list
                // must hold at least one entry or the index fails.
                uiFiltersState.ringStakes[0].toStringResourceId()
            } else {
                uiFiltersState.tournamentStakes[0].toStringResourceId()
            }
        }

        ParentType.PrivacyType -> {
            if (uiFiltersState.showPrivate) {
                R.string.private_word
            } else {
                R.string.public_word
            }
        }
    }
}

/**
 * Maps a tapped option back to a new state by matching the parent id to a ParentType and reading
 * child.id as an enum ordinal. Each branch changes a single aspect of the filters and keeps all
 * other fields, including searchedTableName, as they are.
 */
private fun updateFilters(parent: Parent, child: Child, uiFiltersState: LobbyUiFiltersState) =
    when (parent.id) {
        ParentType.GameType.id -> {
            // child.id is a TableVariant ordinal, as set in createGameTypeChildren.
            uiFiltersState.copy(variant = TableVariant.entries[child.id])
        }

        ParentType.LimitType.id -> {
            uiFiltersState.copy(limit = TableLimit.entries[child.id])
        }

        ParentType.SpeedType.id -> {
            uiFiltersState.copy(speed = GameSpeed.entries[child.id])
        }

        // A selection replaces both stake lists with a one-element list, so any previous
        // multi-stake selection is dropped.
        ParentType.StakeType.id -> {
            uiFiltersState.copy(
                ringStakes = listOf(TableStake.entries[child.id]),
                tournamentStakes = listOf(TableStake.entries[child.id]),
            )
        }

        ParentType.PrivacyType.id -> {
            // Only id 0 turns private tables on. Id 1, and any other id, turns them off.
            uiFiltersState.copy(showPrivate = child.id == 0)
        }

        else -> uiFiltersState
    }
