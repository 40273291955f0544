/*
 * Draws a text button in one of two styles: an outlined box with a 2dp border, or a box filled
 * with a vertical gradient. Colors come from a PokerButtonColors set and depend on the button's
 * state. PokerButton owns a MutableInteractionSource and collects pressed and focused state from
 * it. It passes both flags, along with the same source, to PokerButtonInternal. A press or focus
 * change on the clickable therefore recomposes the button with new colors. The internal function
 * takes the flags as plain parameters, so the preview can show the pressed and disabled looks
 * without any input.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColorGradient
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors

/**
 * Renders seven fixed samples in a centered column spaced 8dp apart. They cover outline against
 * filled, default, pressed and disabled states, and fully rounded corners.
 */
@Composable
private fun PreviewPokerButton() {

    // One color set drives every sample, so each state's look comes from the matching main_button
    // start, end and text theme entries.
    val testButtonColors = PokerButtonColors(
        defaultButtonColor = PokerButtonColorGradient(
            startColor = AppTheme.colors.main_button_default_start,
            endColor = AppTheme.colors.main_button_default_end,
            textColor = AppTheme.colors.main_button_default_text
        ),
        pressedButtonColor = PokerButtonColorGradient(
            startColor = AppTheme.colors.main_button_pressed_start,
            endColor = AppTheme.colors.main_button_pressed_end,
            textColor = AppTheme.colors.main_button_pressed_text
        ),
        disabledButtonColor = PokerButtonColorGradient(
            startColor = AppTheme.colors.main_button_disabled_start,
            endColor = AppTheme.colors.main_button_disabled_end,
            textColor = AppTheme.colors.main_button_disabled_text
        )
    )

    // All samples share this single source. Their pressed and focused arguments are constants, so
    // touching a sample feeds the source but never changes any sample's colors.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        PokerButtonInternal(
            colors = testButtonColors,
            outline = true,
            fullyRoundedCorners = false,
            customTextColor = Color.Unspecified,
            enabled = true,
            isUppercase = true,
            text = "Outline default",
            interactionSource = interactionSource,
            onClick = { },
            pressed = false,
            focused = false
        )

        PokerButtonInternal(
            colors = testButtonColors,
            outline = true,
            fullyRoundedCorners = false,
            customTextColor = Color.Unspecified,
            enabled = true,
            isUppercase = true,
            text = "Outline pressed",
            interactionSource = interactionSource,
            onClick = { },
            pressed = true,
            focused = false
        )

        PokerButtonInternal(
            colors = testButtonColors,
            outline = true,
            fullyRoundedCorners = false,
            customTextColor = Color.Unspecified,
            enabled = false,
            isUppercase = true,
            text = "Outline disabled",
            interactionSource = interactionSource,
            onClick = { },
            pressed = false,
            focused = false
        )

        PokerButtonInternal(
            colors = testButtonColors,
            outline = false,
            fullyRoundedCorners = false,
            customTextColor = Color.Unspecified,
            enabled = true,
            isUppercase = true,
            text = "Normal default",
            interactionSource = interactionSource,
            onClick = { },
            pressed = false,
            focused = false
        )

        PokerButtonInternal(
            colors = testButtonColors,
            outline = false,
            fullyRoundedCorners = false,
            customTextColor = Color.Unspecified,
            enabled = true,
            isUppercase = true,
            text = "Normal pressed",
            interactionSource = interactionSource,
            onClick = { },
            pressed = true,
            focused = false
        )

        PokerButtonInternal(
            colors = testButtonColors,
            outline = false,
            fullyRoundedCorners = false,
            customTextColor = Color.Unspecified,
            enabled = false,
            isUppercase = true,
            text = "Normal disabled",
            interactionSource = interactionSource,
            onClick = { },
            pressed = false,
            focused = false
        )

        PokerButtonInternal(
            colors = testButtonColors,
            outline = false,
            fullyRoundedCorners = true,
            customTextColor = Color.Unspecified,
            enabled = true,
            isUppercase = true,
            text = "Fully Rounded default",
            interactionSource = interactionSource,
            onClick = { },
            pressed = false,
            focused = false
        )

    }

}

/**
 * The caller's modifier comes first in the internal chain, before clip, border and padding. A size
 * set here is therefore the outer size, with the 16dp by 4dp padding inside it.
 */
@Composable
fun PokerButton(
    modifier: Modifier = Modifier,
    colors: PokerButtonColors,
    outline: Boolean = false,
    fullyRoundedCorners: Boolean = false,
    customTextColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    isUppercase: Boolean = true,
    text: String,
    onClick: () -> Unit,
) {

    // Remembering the source keeps press and focus tracking alive across recompositions. A new
    // source on each pass would lose the ongoing interaction.
    val interactionSource = remember { MutableInteractionSource() }

    // Both values are delegated State reads, so a press or focus change recomposes this function,
    // and the internal button redraws in the pressed colors while the press lasts.
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()

    PokerButtonInternal(
        modifier = modifier,
        colors = colors,
        outline = outline,
        fullyRoundedCorners = fullyRoundedCorners,
        customTextColor = customTextColor,
        enabled = enabled,
        isUppercase = isUppercase,
        text = text,
        interactionSource = interactionSource,
        onClick = onClick,
        pressed = pressed,
        focused = focused
    )

}

/**
 * Resolves colors from the flags it is given and never reads the interaction source itself. The
 * source is only handed to clickable, which records interactions into it for the caller to
 * collect.
 */
@Composable
private fun PokerButtonInternal(
    modifier: Modifier = Modifier,
    colors: PokerButtonColors,
    outline: Boolean = false,
    fullyRoundedCorners: Boolean = false,
    customTextColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    isUppercase: Boolean = true,
    text: String,
    interactionSource: MutableInteractionSource,
    focused: Boolean,
    pressed: Boolean,
    onClick: () -> Unit,
) {

    // Clip, border and background all use this one shape, so the outline and the gradient follow
    // the same corners.
    val shape = PokerRoundedCornerShape.buttonDefault(fullyRoundedCorners)

    if (outline) {

        // Branch order sets the precedence. Disabled beats pressed or focused; for example,
        // enabled = false with pressed = true still gives the disabled start color. The outline
        // style uses only startColor from each gradient.
        val borderColor = when {
            !enabled -> colors.disabledButtonColor.startColor
            pressed || focused -> colors.pressedButtonColor.startColor
            else -> colors.defaultButtonColor.startColor
        }

        // customTextColor is tested first, so any color other than Color.Unspecified overrides the
        // text in every state, disabled included.
        val textColor = when {
            customTextColor != Color.Unspecified -> customTextColor
            !enabled -> colors.disabledButtonColor.textColor
            pressed || focused -> colors.pressedButtonColor.textColor
            else -> colors.defaultButtonColor.textColor
        }

        // Padding comes after clip and border, so the border sits on the outer edge with the
        // padding inside it. The clickable and the minimum size come after padding and apply to
        // the inner area. The box is therefore at least ButtonDefaults.MinWidth plus 32dp wide and
        // MinHeight plus 8dp tall. With indication = null there is no ripple, so state shows only
        // through color.
        Box(
            modifier = modifier
                .clip(shape = shape)
                .border(width = 2.dp, color = borderColor, shape = shape)
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clickable (
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                )
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = ButtonDefaults.MinHeight
                ),
            contentAlignment = Alignment.Center
        ) {
            // Receives the already resolved text color, so PokerText does not choose a state color
            // itself.
            PokerText(
                text = text,
                customTextColor = textColor,
                isUpperCase = isUppercase
            )
        }

    } else {

        // The filled style resolves start and end separately, with the same disabled, then pressed
        // or focused, then default precedence as the outline branch.
        val startColor = when {
            !enabled -> colors.disabledButtonColor.startColor
            pressed || focused -> colors.pressedButtonColor.startColor
            else -> colors.defaultButtonColor.startColor
        }

        // Paired with startColor from the same state gradient, so the two ends of the fill always
        // come from one state.
        val endColor = when {
            !enabled -> colors.disabledButtonColor.endColor
            pressed || focused -> colors.pressedButtonColor.endColor
            else -> colors.defaultButtonColor.endColor
        }

        // Same rule as the outline branch: a specified custom color wins over every state color.
        val textColor = when {
            customTextColor != Color.Unspecified -> customTextColor
            !enabled -> colors.disabledButtonColor.textColor
            pressed || focused -> colors.pressedButtonColor.textColor
            else -> colors.defaultButtonColor.textColor
        }

        // Only this filled branch adds the Button role in semantics, and it does so before clip.
        // The gradient list is endColor then startColor, so verticalGradient paints endColor at
        // the top and startColor at the bottom.
        Box(
            modifier = modifier
                .semantics { role = Role.Button }
                .clip(shape = shape)
                .background(
                    brush = Brush.verticalGradient(listOf(endColor, startColor))
                )
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                )
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = ButtonDefaults.MinHeight
                ),
            contentAlignment = Alignment.Center
        ) {
            // Same text call as the outline branch. Only the color passed in differs by state.
            PokerText(
                text = text,
                customTextColor = textColor,
                isUpperCase = isUppercase
            )
        }

    }

}
