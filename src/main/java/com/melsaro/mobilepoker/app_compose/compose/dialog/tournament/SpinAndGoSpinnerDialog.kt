/*
 * Shows a dialog with the Spin & Go prize multiplier and, if the caller gives any possible
 * multipliers, an animated slot reel that lands on it. The dialog starts its own dismissal timer.
 * SpinAndGoReel builds one random strip per input pair and scrolls a clipped three-row window over
 * it. SpinAndGoReelItem draws each row. The timer and the reel animation run as separate
 * coroutines, so the timer does not wait for the reel to land.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.tournament

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Spin & Go multiplier dialog: shows the [multiplier] and, when [possibleMultipliers] is not empty, a slot-machine reel
 * that scrolls through random multipliers and lands on the result.
 *
 * Dismisses itself [AUTO_DISMISS_DELAY_MILLIS] after the multiplier is shown.
 */
@Composable
fun SpinAndGoSpinnerDialog(
    multiplier: Float,
    possibleMultipliers: List<Int>,
    onDismissRequest: () -> Unit,
) {
    // Keyed on multiplier, so a new multiplier restarts the 4000 ms countdown. A recomposition
    // with the same value does not restart it.
    LaunchedEffect(multiplier) {
        delay(AUTO_DISMISS_DELAY_MILLIS)
        onDismissRequest()
    }
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(R.string.multiplier),
    ) {
        Column(
            modifier = Modifier.padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PokerText(
                text = stringResource(R.string.number_with_multiplier, multiplier),
                textStyle = AppTheme.typography.titleLarge,
            )
            // Guards buildReelStrip, where nextInt(0) on an empty list would throw
            // IllegalArgumentException.
            if (possibleMultipliers.isNotEmpty()) {
                SpinAndGoReel(
                    result = multiplier,
                    possibleMultipliers = possibleMultipliers,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
    }
}

/**
 * Slot-machine reel showing [WINDOW_VISIBLE_ROWS] rows at a time; it scrolls through a random strip and stops with
 * [result] in the middle row.
 */
@Composable
private fun SpinAndGoReel(
    result: Float,
    possibleMultipliers: List<Int>,
    modifier: Modifier = Modifier,
) {
    // Keyed on both inputs, so recompositions keep the same random strip, and only new inputs
    // reshuffle it.
    val reelStrip = remember(possibleMultipliers, result) {
        buildReelStrip(possibleMultipliers, result)
    }
    val itemHeight = dimensionResource(R.dimen.multiplier_item_height)
    // The raw dp number as a Float, used for the timing and offset arithmetic below.
    val itemHeightDp = itemHeight.value
    // Holds the scroll offset in dp, not pixels. Keying it on reelStrip makes a new strip start
    // again from offset 0.
    val scrollOffsetDp = remember(reelStrip) { Animatable(0f) }

    // Alternates between the two slot frame images every BACKGROUND_FRAME_DURATION_MILLIS.
    val backgroundFrame = remember { mutableIntStateOf(1) }
    // Runs for as long as the reel stays in composition and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        while (true) {
            delay(BACKGROUND_FRAME_DURATION_MILLIS)
            backgroundFrame.intValue = if (backgroundFrame.intValue == 1) 2 else 1
        }
    }

    // Waits, scrolls through the strip with a duration proportional to its length, then pauses on the result.
    LaunchedEffect(reelStrip) {
        delay(SCROLL_START_DELAY_MILLIS)

        // Divides by 160 to turn dp into inches. For example, if the item height were 40dp, 60
        // rows × 40 / 160 = 15 inches.
        val scrollDistanceInches = (reelStrip.lastIndex * itemHeightDp) / NOMINAL_DP_PER_INCH
        // Continuing that example, 130 × 15 gives a 1950 ms scroll. Adding the 1000 ms start
        // delay, the reel lands at about 2950 ms, before the 4000 ms dismissal.
        val duration = (MILLISECONDS_PER_INCH * scrollDistanceInches).roundToInt().coerceAtLeast(1)

        // Scrolling by (lastIndex - 1) rows puts the last item (the result) in the middle row of the window.
        val endOffsetDp = (reelStrip.lastIndex - 1).toFloat() * itemHeightDp

        // Suspends until the target is reached. The easing slows the motion toward the end, like a
        // reel coming to rest.
        scrollOffsetDp.animateTo(
            targetValue = endOffsetDp,
            animationSpec = tween(duration, easing = LinearOutSlowInEasing),
        )
        delay(SCROLL_LANDED_PAUSE_MILLIS)
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        PokerImage(
            modifier = Modifier.fillMaxWidth(),
            painter = AppTheme.res.painter(
                if (backgroundFrame.intValue == 1) R.drawable.spin_slot_frame_1 else R.drawable.spin_slot_frame_2,
            ),
            contentScale = ContentScale.FillWidth,
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            PokerImage(painter = AppTheme.res.painter(R.drawable.spin_logo))
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .width(96.dp)
                    .height(itemHeight * WINDOW_VISIBLE_ROWS)
                    .clipToBounds(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Moves the strip up by the animated offset. The state is read inside the offset
                // lambda, so each frame affects only placement. At the end offset of 59 rows, the
                // window shows indices 59 and 60, and its bottom row is empty.
                Column(
                    modifier = Modifier.offset { IntOffset(0, -scrollOffsetDp.value.dp.roundToPx()) },
                    horizontalAlignment = Alignment.Start,
                ) {
                    reelStrip.forEach { multiplier ->
                        SpinAndGoReelItem(value = multiplier, itemHeight = itemHeight)
                    }
                }
            }
        }
    }
}

/**
 * Draws one reel row, with its background tier chosen from the value.
 */
@Composable
private fun SpinAndGoReelItem(value: Float, itemHeight: Dp) {
    // Tier thresholds: 250 gives small, 300 gives medium because 300 < 500, and 500 gives huge.
    val backgroundColorId = when {
        value < 300 -> R.drawable.small_multiplier_background
        value < 500 -> R.drawable.medium_multiplier_background
        else -> R.drawable.huge_multiplier_background
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight),
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            modifier = Modifier.fillMaxWidth(),
            painter = AppTheme.res.painter(backgroundColorId),
            contentScale = ContentScale.FillBounds,
        )
        // Uses the default locale, so 5f shows as "5.00x", or with a comma in locales that use a
        // decimal comma.
        PokerText(text = String.format("%.2fx", value), textStyle = AppTheme.typography.bodySmall)
    }
}

/** Game slot machine: [REEL_ITEM_COUNT] random items + 1 final result (the item the reel stops at). */
private fun buildReelStrip(possibleMultipliers: List<Int>, result: Float): List<Float> {
    // Seeded with the current time, so each new strip is shuffled differently.
    val random = Random(System.currentTimeMillis())
    // Starts at -1 so that the first pick can never count as a repeat.
    var index = -1
    val strip = mutableListOf<Float>()
    repeat(REEL_ITEM_COUNT) {
        // Pick a random multiplier, shifting the index when it repeats the previous pick.
        index = random.nextInt(possibleMultipliers.size).let {
            // With six entries, a repeated pick of 5 becomes (5 + 2) % 6 = 1.
            if (it == index) (it + 2) % possibleMultipliers.size else it
        }
        strip += possibleMultipliers[index].toFloat()
    }
    // The last item is the result the reel lands on.
    strip += result
    return strip
}

private const val AUTO_DISMISS_DELAY_MILLIS = 4000L
private const val BACKGROUND_FRAME_DURATION_MILLIS = 300L
/**
 * Sets the window height. The "- 1" in the end offset matches the middle of three rows.
 */
private const val WINDOW_VISIBLE_ROWS = 3
/**
 * Gives a strip of 61 entries, so lastIndex is 60 in the timing and offset math.
 */
private const val REEL_ITEM_COUNT = 60
private const val SCROLL_START_DELAY_MILLIS = 1000L
private const val SCROLL_LANDED_PAUSE_MILLIS = 2000L

/**
 * Android defines one dp as 1/160 inch at baseline density.
 */
private const val NOMINAL_DP_PER_INCH = 160f
/**
 * Scroll speed, in milliseconds of animation per inch of reel travel.
 */
private const val MILLISECONDS_PER_INCH = 130f

@Composable
private fun SpinAndGoSpinnerDialogPreview() {
    // Sample call with six possible multipliers, so the reel is shown.
    SpinAndGoSpinnerDialog(
        multiplier = 5f,
        possibleMultipliers = listOf(2, 3, 5, 10, 25, 100),
        onDismissRequest = {},
    )
}
