/*
 * Draws a row with an optional label and a Material switch, and the whole row acts as one toggle.
 * The checked state is held locally so a tap flips it at once, and each new value is passed to
 * onCheckedChange. The local state starts from initialState and is reset only when initialState
 * changes. The switch has no click handler of its own, so every toggle goes through the row. The
 * label and its spacing appear only when text is non-empty.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun PokerSwitch(
    modifier: Modifier = Modifier,
    initialState: Boolean,
    text: String? = null,
    type: PokerTextColor = PokerTextColor.Main,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // If initialState stays true and the user taps, isActive becomes false and stays false,
    // because the effect below reruns only when initialState changes.
    var isActive by remember {
        mutableStateOf(initialState)
    }
    // Keep the local state in sync when the caller changes the initial state
    LaunchedEffect(initialState) {
        isActive = initialState
    }
    // Always passes enabled = true, so Main always resolves to the active text color here.
    val textColor = type.textColor(true)

    // The modifier parameter is applied to the Switch, not to this Row. The toggle handler ignores
    // the value it is given and negates isActive before reporting it.
    Row(
        modifier = Modifier
            .toggleable(
                value = isActive,
                role = Role.Checkbox,
                interactionSource = interactionSource,
                onValueChange = {
                    isActive = !isActive
                    onCheckedChange.invoke(isActive)
                }
            )
            .then(
                if (text.isNullOrEmpty().not()) {
                    // The end padding is added only when a label is shown.
                    Modifier.padding(end = 4.dp)
                } else {
                    Modifier
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (text.isNullOrEmpty().not()) {
            // The check above ensures text is non-null and non-empty, so text!! cannot fail here.
            PokerText(
                modifier = Modifier.padding(start = 8.dp),
                text = text!!,
                customTextColor = textColor
            )
            // Takes up any leftover row width so the switch sits at the end.
            Spacer(modifier = Modifier.weight(1f))
        }
        // With onCheckedChange set to null the switch only displays the state, and the row's
        // toggleable handles input.
        Switch(
            checked = isActive,
            onCheckedChange = null,
            modifier = modifier,
            thumbContent = null,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.accent,
                checkedTrackColor = AppTheme.colors.accent
            )
        )
    }
}

/**
 * Shows a checked switch with a label, an unchecked switch with a label, and a checked switch
 * without a label.
 */
@Preview
@Composable
private fun PreviewPokerSwitch() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PokerSwitch(
            initialState = true,
            text = "Switch Label",
            onCheckedChange = {
            }
        )

        Spacer(modifier = Modifier.height(16.dp))
        PokerSwitch(
            initialState = false,
            text = "Switch Label",
            onCheckedChange = {
            }
        )

        Spacer(modifier = Modifier.height(16.dp))
        PokerSwitch(
            initialState = true,
            onCheckedChange = {
            }
        )
    }
}
