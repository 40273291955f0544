/*
 * Draws a checkbox row with an optional text label. When checked, the box is a rounded square
 * filled with a gradient; when unchecked, it is an outlined square. The whole Row is one
 * toggleable target. It flips a checked flag held locally with remember, then reports the new
 * value through onCheckedChange. The Row's interaction source also supplies the pressed state,
 * which picks either the pressed or the default gradient from the theme's main button colours.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Stacks a checked and an unchecked instance so both visual states can be compared in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPokerCheckbox() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PokerCheckbox(
            initialState = true,
            text = "Checkbox Label",
            onCheckedChange = {},
        )
        Spacer(modifier = Modifier.height(16.dp))
        PokerCheckbox(
            initialState = false,
            text = "Checkbox Label",
            onCheckedChange = {},
        )
    }
}

@Suppress("LongMethod")
@Composable
fun PokerCheckbox(
    modifier: Modifier = Modifier,
    initialState: Boolean,
    text: String? = null,
    type: PokerTextColor? = PokerTextColor.Main,
    onCheckedChange: (Boolean) -> Unit
) {
    // The same source is passed to toggleable below, so pressing anywhere on the Row, not only on
    // the box, sets isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // remember keeps the flag across recompositions, so initialState seeds it only on first
    // composition; the effect that follows covers later changes.
    var checkedState by remember { mutableStateOf(initialState) }

    // Keep the local state in sync when the caller changes initialState.
    LaunchedEffect(initialState) { checkedState = initialState }
    // A null type yields Color.Unspecified for the label.
    val textColor = type?.textColor(true) ?: Color.Unspecified
    val pokerButtonColor = AppTheme.res.buttonColor(PokerButtonType.Main)
    // While the Row is held down, the pressed start/end pair replaces the default pair, so the
    // checked box's gradient changes during the press.
    val (colorStart, colorEnd) = if (isPressed) {
        pokerButtonColor.pressedButtonColor.startColor to
                pokerButtonColor.pressedButtonColor.endColor
    } else {
        pokerButtonColor.defaultButtonColor.startColor to
                pokerButtonColor.defaultButtonColor.endColor
    }

    // Both branches apply the same 2.dp padding so the box keeps its size when toggled. The
    // gradient list puts colorEnd first, so it appears at the top and colorStart at the bottom.
    val stateModifier = if (checkedState) {
        Modifier
            .padding(2.dp)
            .clip(PokerRoundedCornerShape.checkboxDefault)
            .background(Brush.verticalGradient(listOf(colorEnd, colorStart)))
    } else {
        Modifier
            .padding(2.dp)
            .border(
                width = 2.dp,
                color = AppTheme.colors.outlineColorText,
                shape = PokerRoundedCornerShape.checkboxDefault,
            )
    }

    // onValueChange ignores its argument and negates checkedState itself, updating the flag before
    // calling back. For example, false becomes true and onCheckedChange(true) is called.
    Row(
        modifier = modifier
            .toggleable(
                value = checkedState,
                role = Role.Checkbox,
                interactionSource = interactionSource,
                onValueChange = {
                    checkedState = !checkedState
                    onCheckedChange(checkedState)
                },
            )
            .padding(end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clicks and accessibility come only from the Row's toggleable, so this Checkbox takes no
        // callback and is disabled. Its colours are transparent so the gradient or border from
        // stateModifier shows through.
        Checkbox(
            checked = checkedState,
            onCheckedChange = null,
            modifier = stateModifier,
            enabled = false,
            colors = CheckboxDefaults.colors(
                checkedColor = Color.Transparent,
                uncheckedColor = Color.Transparent,
                disabledCheckedColor = Color.Transparent,
                disabledUncheckedColor = Color.Transparent,
            ),
        )
        // Without text, only the box is drawn, with no label or 8.dp gap.
        text?.let { txt ->
            PokerText(
                modifier = Modifier.padding(start = 8.dp),
                text = txt,
                customTextColor = textColor,
            )
        }
    }
}
