/*
 * Draws a Material icon with 2dp padding that becomes clickable when given an action, and can swap
 * to a second image while it is held down. One remembered interaction source feeds both the
 * clickable modifier and the pressed-state reading, so the image swap tracks the same press the
 * click responds to.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun PokerIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    pressedPainter: Painter? = null,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
    onIconAction: (() -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition; a new one on each pass would drop the
    // pressed state between frames.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // The padding sits outside the clickable modifier, so the outer 2dp ring does not take
    // touches.
    val baseModifier = modifier.padding(2.dp)

    val interactive = if (onIconAction != null) {
        // With a pressed painter the image swap is the press feedback, so no ripple is drawn
        val indication = if (pressedPainter == null) {
            ripple(bounded = false)
        } else null

        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onIconAction,
            )
    } else Modifier

    // Without an action nothing attaches the source to input, so the state stays false and the
    // base painter always shows.
    val iconPainter = if (isPressed.value && pressedPainter != null) pressedPainter else painter

    Icon(
        painter = iconPainter,
        contentDescription = contentDescription,
        modifier = baseModifier.then(interactive),
        tint = tint,
    )
}
