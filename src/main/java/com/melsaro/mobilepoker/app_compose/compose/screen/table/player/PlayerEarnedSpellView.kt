/*
 * Draws a player's earned spells as a row of overlapping icons, showing at most four and then a
 * single "more" icon. The composable sorts the spells and picks one status for each drawn icon.
 * For the "more" icon it uses the status of the first hidden spell. It turns each pair of adjacent
 * statuses into a pixel overlap, and a custom measure policy uses those overlaps to place each
 * icon, centring it vertically. The overlap list must match the drawn children index by index, so
 * both are built from the same shown list and the same hasMoreSpells flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.player.PlayerBountySpells
import com.melsaro.lib.domain.model.table.common.player.PlayerSpell
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellStatus
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.iconForStatus
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.sortedForDisplay
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Spells beyond this count are folded into one "more" icon instead of being drawn.
 */
private const val MAX_SPELLS_SHOWN = 4

private val SPELL_ICON_SIZE_ACTIVATED = 32.dp
private val SPELL_ICON_SIZE_NOT_ACTIVATED = 19.dp

// Negative gap in px between adjacent icons. The overlap is larger when two activated badges
// are adjacent and smaller when two non-activated badges are adjacent. The overlap is applied
// in a custom measure policy, so the placed width (and the clickable area) shrinks accordingly.
private const val SPELL_ICON_OVERLAP_BOTH_ACTIVATED_PX = -45
private const val SPELL_ICON_OVERLAP_MIXED_PX = -35
private const val SPELL_ICON_OVERLAP_BOTH_NOT_ACTIVATED_PX = -15

/**
 * Any status other than ACTIVATED gets the small size.
 */
private fun iconSizeFor(status: BountySpellStatus): Dp =
    if (status == BountySpellStatus.ACTIVATED) SPELL_ICON_SIZE_ACTIVATED else SPELL_ICON_SIZE_NOT_ACTIVATED

/**
 * Only a pair that is both ACTIVATED or both NO_ACTIVATED gets its own value; any other pairing
 * falls to the mixed overlap. These values are raw pixels, so they do not scale with screen
 * density.
 */
private fun overlapPxFor(previousStatus: BountySpellStatus, currentStatus: BountySpellStatus): Int =
    when {
        previousStatus == BountySpellStatus.ACTIVATED && currentStatus == BountySpellStatus.ACTIVATED ->
            SPELL_ICON_OVERLAP_BOTH_ACTIVATED_PX
        previousStatus == BountySpellStatus.NO_ACTIVATED && currentStatus == BountySpellStatus.NO_ACTIVATED ->
            SPELL_ICON_OVERLAP_BOTH_NOT_ACTIVATED_PX
        else -> SPELL_ICON_OVERLAP_MIXED_PX
    }

@Composable
fun PlayerEarnedSpellView(
    spells: List<PlayerSpell>?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Keyed on spells so the sort reruns only when the input changes; null is treated the same as
    // an empty list.
    val sortedSpellsList = remember(spells) { (spells ?: emptyList()).sortedForDisplay() }

    // With nothing to show, no layout node is emitted at all, so the modifier and onClick are not
    // applied.
    if (sortedSpellsList.isEmpty()) return

    val shownSpellsList = sortedSpellsList.take(MAX_SPELLS_SHOWN)
    val hasMoreSpells = sortedSpellsList.size > MAX_SPELLS_SHOWN
    // With six spells, four are shown and this list has five entries, the fifth taken from
    // sortedSpellsList[4]. That status sets the "more" icon's overlap, while its size stays fixed
    // at the small size.
    val representativeStatusList = shownSpellsList.map { playerSpell -> playerSpell.status } +
        if (hasMoreSpells) listOf(sortedSpellsList[MAX_SPELLS_SHOWN].status) else emptyList()
    // The first icon has no predecessor, so it gets 0. For example, [ACTIVATED, ACTIVATED,
    // NO_ACTIVATED] gives [0, -45, -35].
    val iconHorizontalOverlapListPx = representativeStatusList.mapIndexed { iconIndex, currentStatus ->
        if (iconIndex == 0) {
            0
        } else {
            overlapPxFor(representativeStatusList[iconIndex - 1], currentStatus)
        }
    }

    // The click target is the whole measured row, so it shrinks along with the overlap.
    val clickableModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier

    // List equality is structural, so a freshly built list with the same values reuses the
    // existing policy.
    val overlappingRowMeasurePolicy = remember(iconHorizontalOverlapListPx) {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { measurable -> measurable.measure(constraints) }
            val iconXOffsetListPx = IntArray(placeables.size)
            var cumulativeX = 0
            placeables.forEachIndexed { placeableIndex, placeable ->
                if (placeableIndex > 0) {
                    // Each x is the previous x plus the previous width plus this icon's negative
                    // overlap. For example, two 84px icons with -45 put the second one at 39.
                    cumulativeX += placeables[placeableIndex - 1].width +
                        iconHorizontalOverlapListPx[placeableIndex]
                }
                iconXOffsetListPx[placeableIndex] = cumulativeX
            }
            val totalWidth = if (placeables.isEmpty()) {
                0
            } else {
                // Continuing the example, the width is 39 + 84 = 123.
                iconXOffsetListPx.last() + placeables.last().width
            }
            val maxHeight = placeables.maxOfOrNull { it.height } ?: 0
            // The height is the tallest icon. An icon 50px tall in an 84px row sits at y = (84 -
            // 50) / 2 = 17, and placeRelative mirrors x in right-to-left layouts.
            layout(totalWidth, maxHeight) {
                placeables.forEachIndexed { placeableIndex, placeable ->
                    placeable.placeRelative(
                        x = iconXOffsetListPx[placeableIndex],
                        y = (maxHeight - placeable.height) / 2,
                    )
                }
            }
        }
    }

    Layout(
        content = {
            shownSpellsList.forEach { playerSpell ->
                PokerImage(
                    modifier = Modifier.size(iconSizeFor(playerSpell.status)),
                    painter = AppTheme.res.painter(playerSpell.iconForStatus())
                )
            }
            if (hasMoreSpells) {
                // Always drawn at the small size, whatever the status used for its overlap.
                PokerImage(
                    modifier = Modifier.size(SPELL_ICON_SIZE_NOT_ACTIVATED),
                    painter = AppTheme.res.painter(R.drawable.spell_more)
                )
            }
        },
        modifier = clickableModifier,
        measurePolicy = overlappingRowMeasurePolicy,
    )
}

@Preview(showBackground = false)
@Composable
private fun PlayerEarnedSpellViewPreview() {
    // Stacks the two sample lists 16dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        PlayerEarnedSpellView(spells = PlayerBountySpells.dummyEarnedSpells)

        PlayerEarnedSpellView(spells = PlayerBountySpells.dummyEarnedSpellsWithMore)
    }
}
