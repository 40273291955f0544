/*
 * Shows a button whose translucent white overlay shrinks across its width over a given duration,
 * as a visual countdown. A LaunchedEffect animates an Animatable linearly from 1 to 0, and the
 * draw modifier reads its value each frame to size the overlay. The countdown only affects
 * drawing, so clicks reach onClick whatever the fraction.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

@Composable
fun PokerCountdownButton(
    modifier: Modifier = Modifier,
    colors: PokerButtonColors,
    text: String,
    durationMillis: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Keyed on the duration, so a new value gives a fresh Animatable starting full while the
    // effect below restarts with it.
    val remainingFraction = remember(durationMillis) { Animatable(1f) }
    LaunchedEffect(durationMillis) {
        // A zero or negative duration skips the animation, leaving the fraction at 1 and the
        // overlay undrawn.
        if (durationMillis > 0) {
            remainingFraction.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = durationMillis,
                    easing = LinearEasing,
                ),
            )
        }
    }

    PokerButton(
        modifier =
            modifier
                .clip(PokerRoundedCornerShape.buttonDefault(false))
                .drawWithContent {
                    // Content is drawn first so the overlay lies on top, and the clip above keeps
                    // it inside the rounded corners.
                    drawContent()
                    // Overlay width follows the remaining fraction, shrinking towards the left edge.
                    if (durationMillis > 0) {
                        // With 8_000 ms and 2_000 ms elapsed the fraction is 0.75, so the overlay
                        // spans three quarters of the width.
                        drawRect(
                            color = Color.White.copy(alpha = 0.35f),
                            size =
                                size.copy(
                                    width = size.width * remainingFraction.value,
                                ),
                        )
                    }
                },
        colors = colors,
        enabled = enabled,
        text = text,
        onClick = onClick,
    )
}

@Preview
@Composable
private fun PreviewPokerCountdownButton() {
    val colors = AppTheme.res.buttonColor(PokerButtonType.Accent)
    PokerCountdownButton(
        colors = colors,
        text = "Yes",
        durationMillis = 8_000,
        onClick = {},
    )
}
