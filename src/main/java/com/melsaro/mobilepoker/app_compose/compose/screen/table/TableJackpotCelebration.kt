/*
 * Shows a jackpot celebration overlay: a rotating rays image behind a frame-animated title and
 * chip, then possibly a winners dialog. TableJackpotCelebration derives an end time from the
 * JackpotWon receipt timestamp and calls onDismiss once that time passes. While it runs, a 100 ms
 * tick counter picks drawables through titleFrameResId and chipFrameResId, and JackpotTitleAndChip
 * stacks them. After a delay, TableJackpotWinnersDialog lists the winners unless this jackpot's
 * popup was already dismissed.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.JackpotWinner
import com.melsaro.lib.domain.model.table.common.JackpotWon
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.rememberRemainingMillis
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import kotlinx.coroutines.delay

/**
 * Renders the celebration with dummy model data, as a fresh push with no earlier popup dismissal
 * and no-op callbacks.
 */
@Composable
private fun TableJackpotCelebrationPreview() {
    TableJackpotCelebration(
        jackpotWon = JackpotWon.dummyJackpotWon,
        currency = Currency.dummyCurrency,
        isFreshPush = true,
        winnersPopupDismissedAtMillis = null,
        onDismiss = {},
        onDismissWinnersPopup = {}
    )
}

/**
 * The tick is taken modulo this count, so the chip index runs 0..24 and the chip loop repeats
 * every 2.5 s at 100 ms per frame.
 */
private const val CHIP_FRAME_COUNT = 25
/**
 * With 100 ms frames the title loop repeats every second, independently of the chip loop.
 */
private const val TITLE_FRAME_COUNT = 10
private const val FRAME_DURATION_MILLIS = 100L
/**
 * Measured from jackpotReceivedTimeInMillis, not from when this composable appears, and applied
 * only to fresh pushes.
 */
private const val WINNERS_POPUP_DELAY_MILLIS = 2_500L
/**
 * One full 0→360° turn per 5 s, repeated with linear easing so the speed stays constant across the
 * wrap.
 */
private const val RAYS_ROTATION_DURATION_MILLIS = 5_000

/**
 * Indices 0..8 map to title frames 01..09, and any other value, including negatives, falls through
 * to frame 10; for example, frame 9 gives jackpot_title_10.
 */
@DrawableRes
private fun titleFrameResId(frame: Int): Int = when (frame) {
    0 -> R.drawable.jackpot_title_01
    1 -> R.drawable.jackpot_title_02
    2 -> R.drawable.jackpot_title_03
    3 -> R.drawable.jackpot_title_04
    4 -> R.drawable.jackpot_title_05
    5 -> R.drawable.jackpot_title_06
    6 -> R.drawable.jackpot_title_07
    7 -> R.drawable.jackpot_title_08
    8 -> R.drawable.jackpot_title_09
    else -> R.drawable.jackpot_title_10
}

/**
 * Indices 0..23 map to chip frames 01..24, and every other value gives frame 25, so callers keep
 * the index in 0..24 with a modulo.
 */
@DrawableRes
private fun chipFrameResId(frame: Int): Int = when (frame) {
    0 -> R.drawable.jackpot_chip_01
    1 -> R.drawable.jackpot_chip_02
    2 -> R.drawable.jackpot_chip_03
    3 -> R.drawable.jackpot_chip_04
    4 -> R.drawable.jackpot_chip_05
    5 -> R.drawable.jackpot_chip_06
    6 -> R.drawable.jackpot_chip_07
    7 -> R.drawable.jackpot_chip_08
    8 -> R.drawable.jackpot_chip_09
    9 -> R.drawable.jackpot_chip_10
    10 -> R.drawable.jackpot_chip_11
    11 -> R.drawable.jackpot_chip_12
    12 -> R.drawable.jackpot_chip_13
    13 -> R.drawable.jackpot_chip_14
    14 -> R.drawable.jackpot_chip_15
    15 -> R.drawable.jackpot_chip_16
    16 -> R.drawable.jackpot_chip_17
    17 -> R.drawable.jackpot_chip_18
    18 -> R.drawable.jackpot_chip_19
    19 -> R.drawable.jackpot_chip_20
    20 -> R.drawable.jackpot_chip_21
    21 -> R.drawable.jackpot_chip_22
    22 -> R.drawable.jackpot_chip_23
    23 -> R.drawable.jackpot_chip_24
    else -> R.drawable.jackpot_chip_25
}

/**
 * winnersPopupDismissedAtMillis is compared with the jackpot's receipt timestamp, so a dismissal
 * recorded for one jackpot does not hide the popup of another.
 */
@Composable
fun TableJackpotCelebration(
    jackpotWon: JackpotWon,
    currency: Currency,
    isFreshPush: Boolean,
    winnersPopupDismissedAtMillis: Long?,
    onDismiss: () -> Unit,
    onDismissWinnersPopup: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Phase 1: the celebration — shown until displayAnimationTime seconds after the jackpot was
    // received and then dismissed. Shown whether or not isFreshPush is set.
    val totalAnimationTimeMillis = jackpotWon.jackpotReceivedTimeInMillis + jackpotWon.displayAnimationTime * 1000
    // Example: received at 1_000_000 ms with displayAnimationTime 8 gives a target of 1_008_000
    // ms, polled on a 500 ms tick.
    val remainingAnimationMillis = rememberRemainingMillis(
        targetTimestampMillis = totalAnimationTimeMillis,
        tickMillis = 500
    )

    // Keyed on the boolean rather than the raw millis, so the effect restarts only when the
    // countdown crosses zero or the jackpot changes, not on every tick, and onDismiss fires once
    // per crossing.
    LaunchedEffect(jackpotWon, remainingAnimationMillis <= 0) {
        if (remainingAnimationMillis <= 0) {
            onDismiss()
        }
    }
    // Returning here also skips Phase 2, so the winners dialog is composed only while the
    // celebration time has not run out.
    if (remainingAnimationMillis <= 0) return

    // Frame counter used to sequentially cycle through the animation drawables.
    // tick is incremented every FRAME_DURATION_MILLIS and will be used as...
    val tick = remember(jackpotWon) { mutableIntStateOf(0) }
    // The loop runs until the effect is cancelled, which happens when this composable leaves
    // composition or jackpotWon changes.
    LaunchedEffect(jackpotWon) {
        while (true) {
            delay(FRAME_DURATION_MILLIS)
            tick.intValue++
        }
    }

    // Rays spin continuously behind the title and chip, and the rotation is independent of the
    // frame tick.
    val transition = rememberInfiniteTransition(label = "jackpotRays")
    val raysRotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(RAYS_ROTATION_DURATION_MILLIS, easing = LinearEasing)),
        label = "jackpotRaysRotation"
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // ...index to cycle the animated drawables.
        // This way, the chip and the title can be animated with independent cycles.
        PokerImage(
            modifier = Modifier.rotate(raysRotation),
            painter = AppTheme.res.painter(R.drawable.spin_rays),
        )
        // Example: at tick 27 the title index is 27 % 10 = 7 (jackpot_title_08) and the chip index
        // is 27 % 25 = 2 (jackpot_chip_03).
        JackpotTitleAndChip(
            titleResId = titleFrameResId(tick.intValue % TITLE_FRAME_COUNT),
            chipResId = chipFrameResId(tick.intValue % CHIP_FRAME_COUNT)
        )
    }

    // Phase 2: the winners popup. The delay is computed once per jackpot (not subscribed to a ticker).
    // A latched state flips true when the delay elapses; keyed by event so it resets for each new jackpot.
    val popupDelayMillis = remember(jackpotWon, isFreshPush) {
        // A replayed, non-fresh jackpot skips the wait. Example: received at 10_000 and now 11_000
        // gives 10_000 + 2_500 − 11_000 = 1_500 ms, and a negative result is clamped to 0.
        if (!isFreshPush) 0L
        else (jackpotWon.jackpotReceivedTimeInMillis + WINNERS_POPUP_DELAY_MILLIS - System.currentTimeMillis())
            .coerceAtLeast(0L)
    }
    // Starts true when no wait is needed, so the popup can appear in the first composition without
    // a frame of delay.
    val popupTimeReached = remember(jackpotWon) { mutableStateOf(popupDelayMillis <= 0L) }
    // Skipped entirely when the delay is zero, because the state already started true.
    LaunchedEffect(jackpotWon) {
        if (popupDelayMillis > 0L) {
            delay(popupDelayMillis)
            popupTimeReached.value = true
        }
    }

    val winners = jackpotWon.jackpotWinners
    val receivedAt = jackpotWon.jackpotReceivedTimeInMillis
    // All three must hold: the delay has elapsed, the dismissal timestamp does not match this
    // jackpot's receipt time, and the winners list is neither null nor empty.
    if (popupTimeReached.value && winnersPopupDismissedAtMillis != receivedAt && !winners.isNullOrEmpty()) {
        // Frame 0 shows the first title drawable as a static heading inside the dialog.
        TableJackpotWinnersDialog(
            titleFrame = 0,
            winners = winners,
            currency = currency,
            onDismissRequest = onDismissWinnersPopup
        )
    }
}

@Composable
private fun JackpotTitleAndChip(
    @DrawableRes titleResId: Int,
    @DrawableRes chipResId: Int,
    modifier: Modifier = Modifier
) {
    // Lays out two children in a fixed order, with the title first and the chip second, which the
    // measure policy reads by index.
    Layout(
        modifier = modifier,
        content = {
            PokerImage(painter = AppTheme.res.painter(titleResId))
            PokerImage(painter = AppTheme.res.painter(chipResId))
        },
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Empty Constraints() are unbounded, so both images take their own size and ignore
                // the parent's limits.
                val titlePlaceable = measurables[0].measure(Constraints())
                val chipPlaceable = measurables[1].measure(Constraints())

                // Example: a title 40 tall and a chip 100 tall give a height of 180, placing the
                // chip at 40..140 with its center at 90, the layout's center.
                val width = maxOf(titlePlaceable.width, chipPlaceable.width)
                // The extra title height below the chip keeps the chip at the layout's center.
                val height = titlePlaceable.height * 2 + chipPlaceable.height

                return layout(width, height) {
                    // Each child's x centers it within the widest child, and because the offset is
                    // symmetric, RTL mirroring by placeRelative gives the same position.
                    titlePlaceable.placeRelative(
                        x = (width - titlePlaceable.width) / 2,
                        y = 0,
                    )
                    // The chip sits directly under the title, and the empty band of title height
                    // below it is what keeps the chip centered.
                    chipPlaceable.placeRelative(
                        x = (width - chipPlaceable.width) / 2,
                        y = titlePlaceable.height
                    )
                }
            }
        }
    )
}

@Composable
private fun TableJackpotWinnersDialog(
    @Suppress("SameParameterValue") titleFrame: Int,
    winners: List<JackpotWinner>,
    currency: Currency,
    onDismissRequest: () -> Unit
) {
    // Declared non-cancelable, with dismissal routed through onDismissRequest to the caller, which
    // records the dismissal timestamp.
    PokerDialog(
        background = R.drawable.jackpot_popup,
        onDismissRequest = onDismissRequest,
        title = null,
        cancelable = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PokerImage(
                modifier = Modifier.fillMaxWidth(),
                painter = AppTheme.res.painter(titleFrameResId(titleFrame))
            )
            // One row per winner in list order, with weights 2:1:1, so the name gets half the row
            // width and the label and prize a quarter each.
            for (winner in winners) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PokerText(
                        modifier = Modifier.weight(2f),
                        text = winner.name,
                        textStyle = AppTheme.typography.titleSmall.copy(fontSize = 18.sp),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    PokerText(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.has_won),
                        textStyle = AppTheme.typography.titleSmall.copy(fontSize = 18.sp),
                        textAlign = TextAlign.End,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        customTextColor = AppTheme.colors.grey
                    )
                    // The prize is formatted through the table currency and right-aligned in the
                    // accent color, while the "has won" label uses grey.
                    PokerText(
                        modifier = Modifier.weight(1f),
                        text = currency.userFriendlyValue(value = winner.prize),
                        textStyle = AppTheme.typography.titleSmall.copy(fontSize = 18.sp),
                        textAlign = TextAlign.End,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        customTextColor = AppTheme.colors.accent
                    )
                }
            }
        }
    }
}
