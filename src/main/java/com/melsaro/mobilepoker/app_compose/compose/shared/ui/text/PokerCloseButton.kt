/*
 * Renders a 24 dp clickable close icon with an optional rounded gradient background that follows
 * the press state. One interaction source drives both the click handling and the pressed-state
 * read, so while the button is held the gradient uses the Main button type's pressed colors
 * instead of its default ones.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Shows the variant with a background at several font scales.
 */
@PreviewFontScale
@Preview
@Composable
private fun PreviewPokerCloseButton() {
    PokerCloseButton(
        onClick = {},
        hasBackground = true
    )
}

@Composable
fun PokerCloseButton(
    modifier: Modifier = Modifier,
    hasBackground: Boolean = true,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; it must be the instance passed to
    // clickable below, or isPressed would never become true.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val buttonColor = AppTheme.res.buttonColor(PokerButtonType.Main)
    // Pressed and default states each supply a start and end color, picked here by the current
    // press state.
    val mainColor = if (isPressed) {
        buttonColor.pressedButtonColor.startColor
    } else {
        buttonColor.defaultButtonColor.startColor
    }
    val middleColor = if (isPressed) {
        buttonColor.pressedButtonColor.endColor
    } else {
        buttonColor.defaultButtonColor.endColor
    }


    // The size is fixed at 24 dp regardless of the caller's modifier content.
    Box(
        modifier = modifier
            .size(24.dp)
            .clickable(
                interactionSource = interactionSource,
                onClick = onClick
            )
            .then(
                if (hasBackground) {
                    // The clip comes before the background, so the gradient is cut to the checkbox
                    // corner shape.
                    Modifier
                        .clip(PokerRoundedCornerShape.checkboxDefault)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(middleColor, mainColor)
                            )
                        )
                } else {
                    // An empty Modifier keeps the chain unchanged, leaving only the icon.
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        PokerIcon(
            painter = AppTheme.res.painter(R.drawable.close_icon)
        )
    }
}
