/*
 * Draws a chip pile with an amount label under it, in a player style or, with isPotView, a pot
 * style. ChipsView puts ChipStack above the text. ChipStack either shows one blank chip or splits
 * the balance into counts per denomination with chipInfoList, keeps the five largest and shows one
 * image per denomination from chipDrawableRes. ChipPile puts the first images in a bottom row and
 * the rest in a top row that half overlaps it. CHIP_VALUES must stay largest-first, because both
 * the greedy split and the five-chip cut depend on that order.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Samples from zero up to six figures, including a fraction and one pot, to check the one-, two-
 * and three-wide piles.
 */
@Preview
@Composable
private fun ChipsViewPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
        ChipsView(amountText = "$0", realBalance = 0.0)
        ChipsView(amountText = "$50", realBalance = 50.0, showOneChip = false)
        ChipsView(amountText = "$61", realBalance = 61.0, showOneChip = false)
        ChipsView(amountText = "$371", realBalance = 371.0, showOneChip = false)
        ChipsView(amountText = "$111.61", realBalance = 111.61, showOneChip = false)
        ChipsView(amountText = "$1,700", realBalance = 1_700.0, showOneChip = false)
        ChipsView(amountText = "$123,456", realBalance = 123_456.0, showOneChip = false)
        ChipsView(
            amountText = "$2,000",
            realBalance = 2_000.0,
            showOneChip = false,
            isPotView = true,
        )
    }
}

/**
 * Puts the chips above the label. With the default showOneChip, realBalance does not affect what
 * is drawn, so callers must pass false to get the real pile.
 */
@Composable
fun ChipsView(
    amountText: String,
    realBalance: Double,
    modifier: Modifier = Modifier,
    isPotView: Boolean = false,
    showOneChip: Boolean = true,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ChipStack(
            realBalance = realBalance,
            isPotView = isPotView,
            showOneChip = showOneChip,
        )
        Box(
            modifier = Modifier.padding(top = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (isPotView) {
                // matchParentSize stretches the pot background to the text's measured size with
                // FillBounds, so the image never sets the Box size.
                PokerImage(
                    modifier = Modifier.matchParentSize(),
                    painter = AppTheme.res.painter(resId = R.drawable.text_background_pot),
                    contentScale = ContentScale.FillBounds,
                )
            }
            // In pot view the image behind already serves as the background, so
            // pokerTextBackground is applied only in the player style. The text is yellow only for
            // the pot.
            PokerText(
                modifier = Modifier
                    .then(
                        if (isPotView) Modifier else Modifier.pokerTextBackground()
                    )
                    .padding(horizontal = 2.dp),
                text = amountText,
                maxLines = 1,
                customTextColor = if (isPotView) AppTheme.colors.yellow else Color.Unspecified,
            )
        }
    }
}

@Composable
private fun ChipStack(
    realBalance: Double,
    isPotView: Boolean,
    showOneChip: Boolean,
) {
    // In this mode a single blank chip stands in for any amount, including zero.
    if (showOneChip) {
        PokerImage(
            painter = AppTheme.res.painter(
                resId = if (isPotView) R.drawable.chip_pot_blank else R.drawable.chip_blank
            ),
        )
        return
    }

    // Kept until realBalance changes. Because the list is largest-first, take keeps the five
    // largest denominations. For 123,456 the list has seven entries (100000, 10000, 1000, 100, 50,
    // 5, 1), and the 5 and 1 chips are dropped.
    val chips = remember(realBalance) { chipInfoList(realBalance).take(MaxVisibleChips) }
    // A balance of zero or less yields no denominations, so nothing is drawn above the label.
    if (chips.isEmpty()) return

    // Up to four chips sit in the bottom row as pairs, five split as three below and two on top.
    val bottomCount = when (chips.size) {
        0, 1 -> chips.size
        // For example, 1,700 gives 1000, 500 and 100x2, which is two chips below and one on top.
        2, 3, 4 -> 2
        else -> 3
    }

    // The chips are emitted in list order, and ChipPile splits them by index, so the largest
    // denominations form the bottom row.
    ChipPile(
        bottomCount = bottomCount,
        topCount = chips.size - bottomCount,
    ) {
        chips.forEach { chip ->
            PokerImage(
                painter = AppTheme.res.painter(
                    resId = chipDrawableRes(chip.value, chip.count)
                )
            )
        }
    }
}

@Composable
private fun ChipPile(
    bottomCount: Int,
    topCount: Int,
    content: @Composable () -> Unit,
) {
    val measurePolicy = remember(bottomCount, topCount) {
        // Rebuilt only when the row split changes, so the split counts captured here always match
        // the current pile.
        MeasurePolicy { measurables, _ ->
            val placeables = measurables.map { measurable ->
                measurable.measure(Constraints())
            }
            val bottomRow = placeables.take(bottomCount)
            val topRow = placeables.drop(bottomCount).take(topCount)

            val bottomWidth = bottomRow.sumOf { it.width }
            val bottomHeight = bottomRow.maxOfOrNull { it.height } ?: 0
            val topWidth = topRow.sumOf { it.width }
            val topHeight = topRow.maxOfOrNull { it.height } ?: 0
            // With 40 px chips, overlap is 20, so totalHeight is 40 + 20 = 60. The bottom row
            // spans 20..60 and the top row spans 0..40.
            val overlap = (topHeight * ChipSpacingRatio).toInt()

            val totalWidth = maxOf(bottomWidth, topWidth)
            // When there is no top row, topHeight is 0 and the height is just the bottom row. The
            // clamp stops the height from shrinking if ChipSpacingRatio ever goes above 1.
            val totalHeight = bottomHeight + (topHeight - overlap).coerceAtLeast(0)

            layout(totalWidth, totalHeight) {
                // Bottom row: centered, bottom-aligned
                var x = (totalWidth - bottomWidth) / 2
                // Placing the row reversed puts the first chip, the largest denomination, at the
                // right end. placeRelative mirrors this in right-to-left layouts.
                bottomRow.asReversed().forEach { placeable ->
                    placeable.placeRelative(x, totalHeight - placeable.height)
                    x += placeable.width
                }
                // Top row: centered above bottom row
                x = (totalWidth - topWidth) / 2
                // The top row is placed after the bottom row, so it draws over the overlapping
                // half. Each chip is bottom-aligned within the top row's height.
                topRow.asReversed().forEach { placeable ->
                    placeable.placeRelative(x, topHeight - placeable.height)
                    x += placeable.width
                }
            }
        }
    }

    Layout(content = content, measurePolicy = measurePolicy)
}

// Splits the balance into chip counts per denomination, largest first.
// Denominations below 1 are computed on the amount scaled by 1000.
fun chipInfoList(realBalance: Double): List<ChipInfo> {
    var remaining = realBalance
    val result = mutableListOf<ChipInfo>()

    for (chipValue in CHIP_VALUES) {
        // Rounding to thousandths at each pass clears subtraction drift, such as 11.609999 after
        // taking 100 from 111.61, so that a chip that exactly fits is not skipped.
        remaining = Math.round(remaining * 1000.0) / 1000.0
        if (remaining < chipValue) continue

        val count = if (chipValue >= 1.0) {
            (remaining / chipValue).toLong().also { remaining -= it * chipValue }
        } else {
            // Below 1, the division uses whole thousandths, so 0.61 / 0.5 becomes 610 / 500 = 1
            // with exactly 110 left.
            val scale = 1000.0
            val remainingScaled = Math.round(remaining * scale).toDouble()
            val chipValueScaled = Math.round(chipValue * scale).toDouble()
            (remainingScaled / chipValueScaled).toLong()
                .also { remaining = (remainingScaled - it * chipValueScaled) / scale }
        }
        result += ChipInfo(value = chipValue, count = count)
    }
    return result
}

/**
 * Returns the drawable for one denomination, with an image of one to four stacked chips. Matching
 * is by exact Double equality, which holds for values taken from CHIP_VALUES.
 */
fun chipDrawableRes(value: Double, count: Long): Int {
    // Counts above 4 show the four-chip image, and counts of 1 or less show the single image.
    val imageCount = when {
        count >= 4 -> 4
        count == 3L -> 3
        count == 2L -> 2
        else -> 1
    }
    return when (value) {
        100_000_000.0 -> when (imageCount) { 2 -> R.drawable.chip100000000x2; 3 -> R.drawable.chip100000000x3; 4 -> R.drawable.chip100000000x4; else -> R.drawable.chip100000000 }
        50_000_000.0  -> when (imageCount) { 2 -> R.drawable.chip50000000x2;  3 -> R.drawable.chip50000000x3;  4 -> R.drawable.chip50000000x4;  else -> R.drawable.chip50000000 }
        10_000_000.0  -> when (imageCount) { 2 -> R.drawable.chip10000000x2;  3 -> R.drawable.chip10000000x3;  4 -> R.drawable.chip10000000x4;  else -> R.drawable.chip10000000 }
        5_000_000.0   -> when (imageCount) { 2 -> R.drawable.chip5000000x2;   3 -> R.drawable.chip5000000x3;   4 -> R.drawable.chip5000000x4;   else -> R.drawable.chip5000000 }
        1_000_000.0   -> when (imageCount) { 2 -> R.drawable.chip1000000x2;   3 -> R.drawable.chip1000000x3;   4 -> R.drawable.chip1000000x4;   else -> R.drawable.chip1000000 }
        500_000.0     -> when (imageCount) { 2 -> R.drawable.chip500000x2;     3 -> R.drawable.chip500000x3;     4 -> R.drawable.chip500000x4;     else -> R.drawable.chip500000 }
        100_000.0     -> when (imageCount) { 2 -> R.drawable.chip100000x2;     3 -> R.drawable.chip100000x3;     4 -> R.drawable.chip100000x4;     else -> R.drawable.chip100000 }
        50_000.0      -> when (imageCount) { 2 -> R.drawable.chip50000x2;      3 -> R.drawable.chip50000x3;      4 -> R.drawable.chip50000x4;      else -> R.drawable.chip50000 }
        10_000.0      -> when (imageCount) { 2 -> R.drawable.chip10000x2;      3 -> R.drawable.chip10000x3;      4 -> R.drawable.chip10000x4;      else -> R.drawable.chip10000 }
        5_000.0       -> when (imageCount) { 2 -> R.drawable.chip5000x2;       3 -> R.drawable.chip5000x3;       4 -> R.drawable.chip5000x4;       else -> R.drawable.chip5000 }
        1_000.0       -> when (imageCount) { 2 -> R.drawable.chip1000x2;       3 -> R.drawable.chip1000x3;       4 -> R.drawable.chip1000x4;       else -> R.drawable.chip1000 }
        500.0         -> when (imageCount) { 2 -> R.drawable.chip0500x2;       3 -> R.drawable.chip0500x3;       4 -> R.drawable.chip0500x4;       else -> R.drawable.chip0500 }
        100.0         -> when (imageCount) { 2 -> R.drawable.chip0100x2;       3 -> R.drawable.chip0100x3;       4 -> R.drawable.chip0100x4;       else -> R.drawable.chip0100 }
        50.0          -> when (imageCount) { 2 -> R.drawable.chip0050x2;       3 -> R.drawable.chip0050x3;       4 -> R.drawable.chip0050x4;       else -> R.drawable.chip0050 }
        10.0          -> when (imageCount) { 2 -> R.drawable.chip0010x2;       3 -> R.drawable.chip0010x3;       4 -> R.drawable.chip0010x4;       else -> R.drawable.chip0010 }
        5.0           -> when (imageCount) { 2 -> R.drawable.chip0005x2;       3 -> R.drawable.chip0005x3;       4 -> R.drawable.chip0005x4;       else -> R.drawable.chip0005 }
        1.0           -> when (imageCount) { 2 -> R.drawable.chip0001x2;       3 -> R.drawable.chip0001x3;       4 -> R.drawable.chip0001x4;       else -> R.drawable.chip0001 }
        0.5           -> when (imageCount) { 2 -> R.drawable.chip000050x2;     3 -> R.drawable.chip000050x3;     4 -> R.drawable.chip000050x4;     else -> R.drawable.chip000050 }
        0.1           -> when (imageCount) { 2 -> R.drawable.chip00001x2;      3 -> R.drawable.chip00001x3;      4 -> R.drawable.chip00001x4;      else -> R.drawable.chip00001 }
        0.05          -> when (imageCount) { 2 -> R.drawable.chip000005x2;     3 -> R.drawable.chip000005x3;     4 -> R.drawable.chip000005x4;     else -> R.drawable.chip000005 }
        0.01          -> when (imageCount) { 2 -> R.drawable.chip000001x2;     3 -> R.drawable.chip000001x3;     4 -> R.drawable.chip000001x4;     else -> R.drawable.chip000001 }
        else          -> if (count == 2L) R.drawable.chip_double_blank else R.drawable.chip_blank
    }
}

// Chip denominations, largest first.
private val CHIP_VALUES = listOf(
    100_000_000.0, 50_000_000.0, 10_000_000.0, 5_000_000.0, 1_000_000.0,
    500_000.0, 100_000.0, 50_000.0, 10_000.0, 5_000.0, 1_000.0,
    500.0, 100.0, 50.0, 10.0, 5.0, 1.0, 0.5, 0.1, 0.05, 0.01
)

// Maximum number of chip images shown in a pile.
private const val MaxVisibleChips = 5

// Fraction of the top row's height that overlaps the bottom row.
private const val ChipSpacingRatio = 0.5f
