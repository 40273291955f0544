package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaHandler
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.PokerSound
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.Sound
import com.melsaro.mobilepoker.app_compose.compose.shared.formattedValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalMediaPlayer
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.ResourceResolver

import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * Vertical bet-size slider with two presentations:
 * - Default mode: a colored progress track (gradient + rounded caps) with a slider head.
 * - Chip mode: a bottom-anchored chip image that rises with the fill; each new 10% step plays a
 *   chip sound.
 *
 * Controls: plus/minus step the bet size by the big blind, the close button calls [onCollapseClick],
 * and the track is dragged vertically (down = smaller, up = bigger).
 *
 * [minRaise]/[maxRaise]/[bigBlind] are in chips; [amount] is the chosen bet clamped accordingly.
 */
@Composable
internal fun TableBetSlider(
    minRaise: Long,
    maxRaise: Long,
    bigBlind: Long,
    amount: Long,
    onAmountChange: (Long) -> Unit,
    onCollapseClick: () -> Unit,
    modifier: Modifier = Modifier,
    chipSliderEnabled: Boolean = false,
) {
    // The floor of 1 keeps the percent math from dividing by zero when maxRaise equals minRaise;
    // the slider then reads 0% at minRaise.
    val range = (maxRaise - minRaise).coerceAtLeast(1L)
    val mediaPlayer = LocalMediaPlayer.current
    val resourceResolver = AppTheme.res
    // Chip-track progress-sound de-dup: the percent bucket (0..10) last announced.
    val lastPlayedChipPercent = remember { mutableIntStateOf(-1) }
    // Track height in pixels, captured from the track layout; converts the finger's vertical drag
    // distance into a slider percent.
    val trackHeightPx = remember { mutableFloatStateOf(1f) }
    // Finger position as a slider percent, taken from the amount when a drag starts.
    val dragPercent = remember { mutableFloatStateOf(0f) }
    // Rebuilt whenever amount or a limit changes, so the drag never reads a stale amount or range.
    val onDrag = remember(minRaise, maxRaise, range, bigBlind, amount, onAmountChange, chipSliderEnabled, mediaPlayer, resourceResolver) {
        { deltaPx: Float ->
            // Drag down (positive dy) lowers the percent; drag up raises it.
            val deltaPercent = deltaPx / trackHeightPx.floatValue * 100f
            // Each delta moves the stored finger position, not the percent of the rounded amount,
            // so deltas smaller than a big blind add up.
            dragPercent.floatValue -= deltaPercent
            val newAmount = percentToAmount(
                maxRaise = maxRaise,
                minRaise = minRaise,
                range = range,
                bigBlind = bigBlind,
                percent = dragPercent.floatValue,
            )
            onAmountChange(newAmount)
            // Uses newAmount rather than amount, so the sound follows the value just requested
            // before the parent recomposes.
            maybePlayChipSound(chipSliderEnabled, minRaise, range, lastPlayedChipPercent, mediaPlayer, resourceResolver, newAmount)
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val plusPainter = resourceResolver.painter(R.drawable.vertical_slider_plus)
            val plusActivePainter = resourceResolver.painter(R.drawable.vertical_slider_plus_active)
            PokerIcon(
                modifier = Modifier.padding(top = 8.dp),
                painter = plusPainter,
                pressedPainter = plusActivePainter,
                onIconAction = remember(minRaise, maxRaise, range, bigBlind, amount, onAmountChange, chipSliderEnabled, mediaPlayer, resourceResolver) { { step(bigBlind, amount, minRaise, maxRaise, onAmountChange, chipSliderEnabled, range, lastPlayedChipPercent, mediaPlayer, resourceResolver, increase = true) } },
            )
            // Fixed track height in both modes; the track content is bottom-anchored.
            Box(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .width(32.dp)
                    .height(TRACK_HEIGHT_DP.dp)
                    .onSizeChanged { trackHeightPx.floatValue = it.height.toFloat().coerceAtLeast(1f) }
                    .draggable(
                        state = rememberDraggableState(onDrag),
                        orientation = Orientation.Vertical,
                        onDragStarted = { dragPercent.floatValue = amountToPercent(minRaise, range, amount) },
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                val percent = amountToPercent(minRaise, range, amount)
                if (chipSliderEnabled) {
                    // Chip mode: a bottom-anchored chip lifted by `percent` of the track height, so it
                    // slides up as the bet grows.
                    val chipResId = chipImageResForPercent(percent)
                    PokerImage(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = -(TRACK_HEIGHT_DP * percent / 100f).dp)
                            .size(32.dp),
                        painter = resourceResolver.painter(chipResId),
                    )
                } else {
                    // Default mode: bordered background track + the bottom-anchored gradient fill.
                    val emptyTrackColor = resourceResolver.color(R.color.backgroundColor)
                    val trackBorderColor = resourceResolver.color(R.color.slider_border_color)
                    // The cached lambda is rebuilt only when percent or a colour changes; size
                    // comes from the DrawScope on each draw.
                    Canvas(modifier = Modifier.matchParentSize(), onDraw = remember<DrawScope.() -> Unit>(percent, emptyTrackColor, trackBorderColor) { {
                        // Track drawn as a vertical line with rounded caps so it renders as a
                        // pill (thickness/height set by TRACK_THICKNESS_DP/TRACK_HEIGHT_DP).
                        val trackThickness = TRACK_THICKNESS_DP.dp.toPx()
                        val centerX = size.width / 2f
                        // The fill grows from the bottom: at 25% of a 660 px track it covers the
                        // lowest 165 px, and the empty part the top 495 px.
                        val filledHeight = size.height * percent / 100f
                        val emptyHeight = size.height - filledHeight
                        // Border pass: the same line with rounded caps, one border width wider than the
                        // track on each side — drawn first so the empty part and fill sit on top.
                        drawLine(
                            color = trackBorderColor,
                            start = Offset(centerX, 0f),
                            end = Offset(centerX, size.height),
                            strokeWidth = trackThickness + 2f * TRACK_BORDER_WIDTH_DP.dp.toPx(),
                            cap = StrokeCap.Round,
                        )
                        // Empty part: flat backgroundColor down to the fill threshold. Skipped at
                        // 100%, where the fill covers the whole track.
                        if (emptyHeight > 0f) {
                            drawLine(
                                color = emptyTrackColor,
                                start = Offset(centerX, 0f),
                                end = Offset(centerX, emptyHeight),
                                strokeWidth = trackThickness,
                                cap = StrokeCap.Round,
                            )
                        }
                        // Fill part: gradient stops anchored to the whole track (0..size.height), drawn
                        // only from the fill threshold down, so only the gradient below the threshold
                        // shows. Skipped at 0%.
                        if (filledHeight > 0f) {
                            // Drawn last, so its rounded top cap overlaps the empty part at the
                            // threshold. At 25% only the last quarter of the gradient colours is
                            // visible.
                            drawLine(
                                brush = Brush.verticalGradient(
                                    colors = SliderGradientColors,
                                    startY = 0f,
                                    endY = size.height,
                                ),
                                start = Offset(centerX, emptyHeight),
                                end = Offset(centerX, size.height),
                                strokeWidth = trackThickness,
                                cap = StrokeCap.Round,
                            )
                        }
                    } })
                    PokerImage(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = -(TRACK_HEIGHT_DP * percent / 100f).dp),
                        painter = resourceResolver.painter(R.drawable.slider_head),
                    )
                }
            }
            val minusPainter = resourceResolver.painter(R.drawable.vertical_slider_minus)
            val minusActivePainter = resourceResolver.painter(R.drawable.vertical_slider_minus_active)
            PokerIcon(
                painter = minusPainter,
                pressedPainter = minusActivePainter,
                onIconAction = remember(minRaise, maxRaise, range, bigBlind, amount, onAmountChange, chipSliderEnabled, mediaPlayer, resourceResolver) { { step(bigBlind, amount, minRaise, maxRaise, onAmountChange, chipSliderEnabled, range, lastPlayedChipPercent, mediaPlayer, resourceResolver, increase = false) } },
            )
            val closePainter = resourceResolver.painter(R.drawable.vertical_slider_close)
            val closeActivePainter = resourceResolver.painter(R.drawable.vertical_slider_close_active)
            PokerIcon(
                painter = closePainter,
                pressedPainter = closeActivePainter,
                onIconAction = onCollapseClick,
            )
        }
    }
}

/**
 * Converts a drag percent (0..100) to a bet amount. Near the bottom it snaps to [minRaise] and near the top
 * to [maxRaise] so the extremes are reachable even when [range] is not a multiple of [bigBlind]; between them
 * the value is rounded down to a multiple of [bigBlind].
 */
private fun percentToAmount(maxRaise: Long, minRaise: Long, range: Long, bigBlind: Long, percent: Float): Long {
    // Worked example with minRaise 200, maxRaise 10000 and bigBlind 100 (range 9800): 50% gives
    // 4900 + 200 = 5100; 2% gives 396, rounded down to 300; 96% snaps to 10000.
    val p = percent.coerceIn(0f, 100f)
    val raw = when {
        p > SNAP_TO_MAX_ABOVE_PERCENT -> maxRaise
        p < SNAP_TO_MIN_BELOW_PERCENT -> minRaise
        else -> {
            val continuous = (p * range / 100f + minRaise).toLong()
            val clamped = continuous.coerceAtMost(maxRaise)
            // Rounds down to a multiple of bigBlind counted from zero, not from minRaise, so the
            // result can fall below minRaise (minRaise 250, bigBlind 100 gives 200). The final
            // clamp lifts it back.
            if (bigBlind > 0) clamped - (clamped % bigBlind) else clamped
        }
    }
    // Requires maxRaise >= minRaise; coerceIn throws IllegalArgumentException for an empty range.
    return raw.coerceIn(minRaise, maxRaise)
}

/** Percent for the slider track/thumb. */
private fun amountToPercent(minRaise: Long, range: Long, amount: Long): Float =
    ((amount - minRaise).toFloat() / range * 100f).coerceIn(0f, 100f)

/** Twelve-stop vertical gradient for the default track fill. */
private val SliderGradientColors: List<Color> = listOf(
    Color(0xFF33004C),
    Color(0xFFFF0000),
    Color(0xFFFF6200),
    Color(0xFFFF9500),
    Color(0xFFFFD700),
    Color(0xFFB6FF00),
    Color(0xFF48FF00),
    Color(0xFF00FF7F),
    Color(0xFF00EEFF),
    Color(0xFF0099FF),
    Color(0xFF0000FF),
    Color(0xFF33004C),
)

/**
 * At 1% of a 9800 range the continuous value would be 298; below 1.5% the amount is minRaise
 * outright.
 */
private const val SNAP_TO_MIN_BELOW_PERCENT = 1.5f  // below this percent the amount snaps to minRaise
/**
 * With range 9800, 95% gives 9510, rounded to 9500; anything above 95% jumps straight to maxRaise.
 */
private const val SNAP_TO_MAX_ABOVE_PERCENT = 95.0f  // above this percent the amount snaps to maxRaise

/** Track height in dp. */
private const val TRACK_HEIGHT_DP = 220

/**
 * Maps the fill percent to the slider_chip_NN drawable, one step per 10% (00 at 0%, 10 above 90%).
 */
private fun chipImageResForPercent(percent: Float): Int = when {
    // Exactly 0% is the only value that picks chip_00. The chip-mode preview amount 6000 in
    // 200..10000 is 59.2%, which picks chip_06.
    percent <= 0.0f -> R.drawable.slider_chip_00
    percent <= 10.0f -> R.drawable.slider_chip_01
    percent <= 20.0f -> R.drawable.slider_chip_02
    percent <= 30.0f -> R.drawable.slider_chip_03
    percent <= 40.0f -> R.drawable.slider_chip_04
    percent <= 50.0f -> R.drawable.slider_chip_05
    percent <= 60.0f -> R.drawable.slider_chip_06
    percent <= 70.0f -> R.drawable.slider_chip_07
    percent <= 80.0f -> R.drawable.slider_chip_08
    percent <= 90.0f -> R.drawable.slider_chip_09
    else -> R.drawable.slider_chip_10
}

/**
 * Sound for a chip-slider fill percent: the all-in sound above 90%, the progress sound for any other
 * positive percent, none at 0%.
 */
private fun chipProgressSound(percent: Float): Sound? = when {
    // Checked from the top down, so each branch covers an (n, n+10] band. Every progress step
    // shares one raw file; only the PokerSound key differs.
    percent > 90.0f -> Sound(PokerSound.SliderChipAllIn, R.raw.slider_chip_all_in, false, true)
    percent > 80.0f -> Sound(PokerSound.SliderChipProgress90, R.raw.slider_chip_progress_10, false, true)
    percent > 70.0f -> Sound(PokerSound.SliderChipProgress80, R.raw.slider_chip_progress_10, false, true)
    percent > 60.0f -> Sound(PokerSound.SliderChipProgress70, R.raw.slider_chip_progress_10, false, true)
    percent > 50.0f -> Sound(PokerSound.SliderChipProgress60, R.raw.slider_chip_progress_10, false, true)
    percent > 40.0f -> Sound(PokerSound.SliderChipProgress50, R.raw.slider_chip_progress_10, false, true)
    percent > 30.0f -> Sound(PokerSound.SliderChipProgress40, R.raw.slider_chip_progress_10, false, true)
    percent > 20.0f -> Sound(PokerSound.SliderChipProgress30, R.raw.slider_chip_progress_10, false, true)
    percent > 10.0f -> Sound(PokerSound.SliderChipProgress20, R.raw.slider_chip_progress_10, false, true)
    percent > 0.0f -> Sound(PokerSound.SliderChipProgress10, R.raw.slider_chip_progress_10, false, true)
    else -> null
}

/**
 * In chip mode, plays the chip progress sound when the amount enters a new 10% bucket
 * (ceil(percent/10)). The last played bucket is kept in [lastPlayedChipPercent], so a bucket plays
 * only once until the bucket changes.
 */
private fun maybePlayChipSound(
    enabled: Boolean,
    minRaise: Long,
    range: Long,
    lastPlayedChipPercent: MutableIntState,
    mediaPlayer: MediaHandler,
    resourceResolver: ResourceResolver,
    amount: Long,
) {
    // With chip mode off the stored bucket is left unchanged.
    if (!enabled) return
    val percent = amountToPercent(minRaise, range, amount)
    // ceil puts exactly 0 in bucket 0, (0, 10] in 1, up to (90, 100] in 10, matching the chip
    // image and sound bands; 59.2% is bucket 6.
    val step = ceil(percent / 10.0f).toInt()  // current visible 10% progression bucket
    // The bucket starts at -1, so the first call always records one. A 0% bucket is recorded but
    // plays nothing, because chipProgressSound returns null there.
    if (step != lastPlayedChipPercent.intValue) {
        // Stored before playing, so a bucket with no sound is still remembered.
        lastPlayedChipPercent.intValue = step
        chipProgressSound(percent)?.let { mediaPlayer.playSound(resourceResolver, it) }
    }
}

/** Steps the amount one big blind up or down, clamped to [minRaise]..[maxRaise]. */
private fun step(bigBlind: Long, amount: Long, minRaise: Long, maxRaise: Long, onAmountChange: (Long) -> Unit, chipSliderEnabled: Boolean, range: Long, lastPlayedChipPercent: MutableIntState, mediaPlayer: MediaHandler, resourceResolver: ResourceResolver, increase: Boolean) {
    // A non-positive big blind still moves the amount by one chip per press.
    val step = bigBlind.coerceAtLeast(1L)
    // Snap the current amount to a big-blind multiple first, so the first +/- press aligns to the
    // grid instead of preserving a manually typed off-grid amount.
    val snapped = if (bigBlind > 0) amount / bigBlind * bigBlind else amount
    // Increase adds one step to the snapped value. Decrease takes a full step only when the amount
    // was already on the grid; otherwise the snap itself is the step. With bigBlind 100, 250 goes
    // up to 300 or down to 200, and 300 goes down to 200.
    var newAmount = if (increase) snapped + step
                    else if (snapped == amount) amount - step else snapped
    // Same precondition as the drag: maxRaise must not be below minRaise.
    newAmount = newAmount.coerceIn(minRaise, maxRaise)
    onAmountChange(newAmount)
    maybePlayChipSound(chipSliderEnabled, minRaise, range, lastPlayedChipPercent, mediaPlayer, resourceResolver, newAmount)
}

/**
 * Bare (unit-free) BB amount for the raise-field BB mode: whole multiples keep their plain integer,
 * fractional amounts show one decimal (e.g. 350 chips @ bb 200 → "1.8").
 */
internal fun formatBbAmountBare(amount: Long, bigBlind: Long): String {
    // Without a positive big blind the amount is shown in plain chips.
    if (bigBlind <= 0L) return amount.toString()
    val whole = amount / bigBlind
    return if (amount % bigBlind == 0L) whole.toString()
    else String.format(java.util.Locale.US, "%.1f", amount.toDouble() / bigBlind)
}

/** Full "N BB" label (formatted value + unit). */
internal fun formatBbAmount(amount: Long, bigBlind: Long): String =
    if (bigBlind <= 0L) "$amount BB" else "${formattedValue(input = amount.toDouble() / bigBlind)} BB"

/**
 * Parses raise-field input into a chip amount. In BB mode the field shows bare BB values (e.g. "1.8"),
 * so the input is BB and multiplied by [bigBlind] into chips; otherwise plain chips. Null = empty /
 * malformed text.
 */
private fun parseRaiseFieldText(text: String, bigBlind: Long, bbDisplayModeEnabled: Boolean): Long? {
    // Empty text, a lone "." or more than one dot gives null.
    val parsed = text.toDoubleOrNull() ?: return null
    // BB input is rounded to the nearest chip, so "4.1" at bigBlind 50 is 205 chips although the
    // product is 204.99...; "1.8" at bigBlind 200 is 360 chips, not the 350 that produced the text.
    // A very long digit string saturates at Long.MAX_VALUE.
    return if (bbDisplayModeEnabled && bigBlind > 0L) (parsed * bigBlind).roundToLong() else parsed.toLong()
}

/**
 * Bet-amount text field on the raise value background. It shows [amount] (as a bare BB value in BB
 * mode); a typed amount within [minRaise]..[maxRaise] is passed to [onAmountChange], anything else
 * shows the error colour. The IME Done action commits the parsed amount clamped to the range.
 */
@Composable
internal fun RaiseAmountField(
    minRaise: Long,
    maxRaise: Long,
    amount: Long,
    onAmountChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
    bigBlind: Long = 0L,
    bbDisplayModeEnabled: Boolean = false,
) {
    // BB mode applies only for a positive big blind; otherwise the field stays in chips.
    val bbDisplay = bbDisplayModeEnabled && bigBlind > 0L
    // In BB mode the field edits a bare BB value; the chip amount derives from it.
    val text = remember(amount, bbDisplay) {
        // Keyed on amount, so every new amount from the parent rebuilds the text from that amount,
        // including an amount this field just reported.
        mutableStateOf(if (bbDisplay) formatBbAmountBare(amount, bigBlind) else amount.toString())
    }
    // The error flag clears whenever amount or mode changes.
    val isError = remember(amount, bbDisplay) { mutableStateOf(false) }
    val textColor = if (isError.value) AppTheme.colors.errorColorText else AppTheme.colors.activeText
    val resourceResolver = AppTheme.res
    Box(
        modifier = modifier
            .width(64.dp)
            .height(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            modifier = Modifier.matchParentSize(),
            painter = resourceResolver.painter(R.drawable.raise_value_edit_text_background),
        )
        BasicTextField(
            value = text.value,
            onValueChange = remember(bbDisplay, bigBlind, minRaise, maxRaise, onAmountChange, text, isError) { { value: String ->
                val filtered = if (bbDisplay) value.filter { it.isDigit() || it == '.' }
                               else value.filter { it.isDigit() }
                text.value = filtered
                val parsed = parseRaiseFieldText(filtered, bigBlind, bbDisplay)
                // Only in-range values reach the caller while typing; out-of-range text stays in
                // the field in the error colour.
                if (parsed != null && parsed in minRaise..maxRaise) {
                    isError.value = false
                    onAmountChange(parsed)
                } else {
                    isError.value = true
                }
            } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            textStyle = TextStyle(color = textColor, textAlign = TextAlign.Center),
            cursorBrush = SolidColor(AppTheme.colors.primary),
            singleLine = true,
            // Decimal keyboard in BB mode (fractional BB entry); commit via the IME Done action.
            keyboardOptions = KeyboardOptions(
                keyboardType = if (bbDisplay) KeyboardType.Decimal else KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(amount, bigBlind, bbDisplay, minRaise, maxRaise, onAmountChange, text, isError) { {
                    // Unedited BB text keeps the amount it shows, as its rounded value parses back
                    // to another amount.
                    val parsed = if (bbDisplay && text.value == formatBbAmountBare(amount, bigBlind)) amount
                                 else parseRaiseFieldText(text.value, bigBlind, bbDisplay)
                    // Unparseable text on Done changes nothing. A parsed value is clamped, so Done
                    // can commit a value that typing marked as an error.
                    if (parsed != null) {
                        isError.value = false
                        onAmountChange(parsed.coerceIn(minRaise, maxRaise))
                    }
                } },
            ),
        )
    }
}

/** Quick bet preset button with normal, pressed and disabled backgrounds. */
@Composable
internal fun QuickBetPresetButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // clickable has no indication, so this pressed state driving the drawable is the only press
    // feedback.
    val pressed = interactionSource.collectIsPressedAsState()
    val buttonRes = when {
        // Disabled takes priority over pressed.
        !enabled -> R.drawable.vertical_slider_button_disabled
        pressed.value -> R.drawable.vertical_slider_button_active
        else -> R.drawable.vertical_slider_button
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            modifier = Modifier.matchParentSize(),
            painter = AppTheme.res.painter(buttonRes),
        )
        PokerText(
            text = text,
            color = PokerTextColor.Main,
            textAlign = TextAlign.Center,
        )
    }
}

/** Track thickness in dp. */
private const val TRACK_THICKNESS_DP = 20

/** Track border width in dp on each side of the track. */
private const val TRACK_BORDER_WIDTH_DP = 2

@Composable
private fun TableBetSliderPreview() {
    TableBetSlider(
        minRaise = 200L,
        maxRaise = 10_000L,
        bigBlind = 100L,
        amount = 2_000L,
        onAmountChange = {},
        onCollapseClick = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun TableBetSliderChipModePreview() {
    TableBetSlider(
        minRaise = 200L,
        maxRaise = 10_000L,
        bigBlind = 100L,
        amount = 6_000L,
        onAmountChange = {},
        onCollapseClick = {},
        chipSliderEnabled = true,
    )
}

@Composable
private fun RaiseAmountFieldPreview() {
    RaiseAmountField(
        minRaise = 200L,
        maxRaise = 10_000L,
        amount = 2_000L,
        onAmountChange = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun RaiseAmountFieldBbModePreview() {
    RaiseAmountField(
        minRaise = 200L,
        maxRaise = 10_000L,
        amount = 2_000L,
        onAmountChange = {},
        bigBlind = 200L,
        bbDisplayModeEnabled = true,
    )
}

@Composable
private fun QuickBetPresetButtonPreview() {
    val label = stringResource(R.string.two_bb)
    QuickBetPresetButton(text = label, onClick = {})
}
