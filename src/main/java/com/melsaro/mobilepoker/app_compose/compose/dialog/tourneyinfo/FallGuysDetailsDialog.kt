/*
 * Renders a dialog that lists tournament levels as a four-column table: a bold header row, then
 * one row per level sorted by level number. Every row is built from equal-weight text cells, so
 * the columns line up from row to row. The content column has a fixed width and scrolls
 * vertically, so a long list of levels stays inside the dialog. The caller handles dismissal
 * through the supplied callback.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.tournament.FallGuysLevel
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

/**
 * Levels may arrive in any order because the table sorts a copy itself. With an empty list, only
 * the header row appears.
 */
@Composable
fun FallGuysDetailsDialog(
    levels: List<FallGuysLevel>,
    onDismissRequest: () -> Unit
) {
    PokerDialog(
        title = stringResource(R.string.fall_guys_structure),
        onDismissRequest = onDismissRequest,
        content = {
            Column(
                modifier = Modifier
                    .width(280.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    FallGuysCell(stringResource(R.string.level), true)
                    FallGuysCell(stringResource(R.string.num_of_players_to_start_level), true)
                    FallGuysCell(stringResource(R.string.game_type), true)
                    FallGuysCell(stringResource(R.string.limit_type), true)
                }
                // Sorting must come before indexing. Index 0 has to be the lowest level number,
                // and the lookup at index 1 has to be the next level rather than whatever came
                // second in the input.
                val sortedLevels = levels.sortedBy { it.levelNumber }
                sortedLevels.forEachIndexed { index, level ->
                    // The first level shows the second entry's player count as an open-ended minimum
                    val startWith = if (index == 0) {
                        // With the preview data, level 1 starts with 30 and level 2 with 15, so
                        // row one shows "15+" and row two shows "15". With a single level there is
                        // no second entry, so its own count appears without a plus.
                        sortedLevels.getOrNull(1)?.let { "${it.startWith}+" } ?: "${level.startWith}"
                    } else {
                        "${level.startWith}"
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)

                    ) {
                        FallGuysCell("${level.levelNumber}")
                        FallGuysCell(startWith)
                        // Variant and limit are turned into string resource IDs, so the displayed
                        // names come from the app's localized strings.
                        FallGuysCell(stringResource(id = (level.variant.toStringResourceId())))
                        FallGuysCell(stringResource(id = (level.limit.toStringResourceId())))
                    }
                }
            }
        }
    )
}

/**
 * The preview renders in both light and dark themes, with two levels so the first row shows the
 * "+" label.
 */
@Composable
@PreviewLightDark
private fun FallGuysDetailsDialogPreview() {
    FallGuysDetailsDialog(
        levels = listOf(
            FallGuysLevel.dummyFallGuysLevel(
                levelNumber = 1,
                startWith = 30,
                variant = TableVariant.TexasHoldem,
                limit = TableLimit.NoLimit
            ),
            FallGuysLevel.dummyFallGuysLevel(
                levelNumber = 2,
                startWith = 15,
                variant = TableVariant.TexasHoldem,
                limit = TableLimit.NoLimit
            )
        ),
        onDismissRequest = {}
    )
}

/**
 * The RowScope receiver makes weight available. Each cell takes weight 1, so a row's four cells
 * share its width equally. maxLines = 1 keeps every row one line high even when a label is long.
 */
@Composable
private fun RowScope.FallGuysCell(text: String, bold: Boolean = false) {
    PokerText(
        modifier = Modifier.weight(1f),
        text = text,
        maxLines = 1,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
    )
}
