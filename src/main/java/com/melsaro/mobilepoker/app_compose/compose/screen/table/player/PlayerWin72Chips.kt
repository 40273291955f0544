/*
 * Shows a player's win or loss amount as floating text that fades in, drifts and fades out. All
 * animation state is keyed to the event, so each new event object restarts the sequence. Wins rise
 * vertically; losses slide sideways, to the left when isLeftSide is true. One LaunchedEffect
 * drives the timeline, and composition reads the animated values to place and fade the text.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72ChipsEvent
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
@Preview()
private fun PlayerWin72ChipsPreview() {
    PlayerWin72Chips(
        PlayerWin72ChipsEvent(2_000, System.currentTimeMillis()),
        true,
        Currency.dummyCurrency,
    )
}

/**
 * Используется для анимации появления и удаления (выигрыш/проигрыш) на игроке.
 */
@Composable
fun PlayerWin72Chips(
    event: PlayerWin72ChipsEvent?,
    isLeftSide: Boolean,
    currency: Currency,
    modifier: Modifier = Modifier,
) {
    // A null event renders nothing.
    event ?: return

    val isWin = event.amount > 0

    val density = LocalDensity.current
    // Pixel constants become dp numbers here and are turned back into pixels by roundToPx when
    // placed, so distances stay fixed in pixels. At density 2, 50px becomes 25dp and places as
    // 50px.
    val translateDistanceDp = with(density) { TRANSLATE_DISTANCE_PX.toDp().value }
    val translateSidewaysDistanceDp =
        with(density) { TRANSLATE_SIDEWAYS_DISTANCE_PX.toDp().value }
    // Keyed on event, so a new event gets fresh visibility and animation state instead of
    // continuing the old one.
    var visible by remember(event) { mutableStateOf(true) }
    val alpha = remember(event) { Animatable(0f) }
    // A win starts one distance below its spot and ends one distance above it, moving 100px up in
    // total. A loss starts at zero and moves 150px sideways.
    val startTranslate = if (isWin) translateDistanceDp else 0f
    val translate = remember(event) { Animatable(startTranslate) }
    LaunchedEffect(event) {
        visible = true
        // Resetting here makes every run start transparent at the start position.
        alpha.snapTo(0f)
        translate.snapTo(startTranslate)
        // Fade-in and the delayed move run as child coroutines, so they overlap the fade-out timer
        // below.
        launch {
            alpha.animateTo(1f, animationSpec = tween(durationMillis = FADE_DURATION_MILLIS))
        }
        launch {
            delay(TRANSLATE_START_OFFSET_MILLIS)
            val targetTranslate = if (isWin) {
                -translateDistanceDp
            } else {
                if (isLeftSide) -translateSidewaysDistanceDp else translateSidewaysDistanceDp
            }

            translate.animateTo(targetTranslate, animationSpec = tween(durationMillis = TRANSLATE_DURATION_MILLIS))
        }
        // Fade-out runs from 800ms to 1100ms. The text is hidden then, before the 1700ms move
        // finishes.
        delay(FADE_OUT_START_OFFSET_MILLIS)
        alpha.animateTo(0f, tween(durationMillis = FADE_DURATION_MILLIS))
        visible = false
    }

    if (!visible) return

    var modifier = modifier.alpha(alpha.value)
    modifier = if (isWin) {
        // The lambda form of offset reads translate.value during placement.
        modifier.offset {
            IntOffset(
                x = 0,
                y = translate.value.dp.roundToPx(),
            )
        }
    } else {
        modifier.offset {
            IntOffset(
                x = translate.value.dp.roundToPx(),
                y = 0,
            )
        }
    }

    val amount = currency.userFriendlyValue(event.amount, true)
    val textColor = if (isWin) AppTheme.colors.blue else AppTheme.colors.red
    PokerText(
        modifier = modifier,
        text = amount,
        maxLines = 1,
        customTextColor = textColor,
    )
}

private const val TRANSLATE_START_OFFSET_MILLIS = 200L
private const val TRANSLATE_DISTANCE_PX = 50f
private const val TRANSLATE_SIDEWAYS_DISTANCE_PX = 150f
private const val TRANSLATE_DURATION_MILLIS = 1500

private const val FADE_DURATION_MILLIS = 300
private const val FADE_OUT_START_OFFSET_MILLIS = 800L
