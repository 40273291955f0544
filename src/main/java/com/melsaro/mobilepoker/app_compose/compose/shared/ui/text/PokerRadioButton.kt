/*
 * Draws one radio option for a generic item, with an optional label. The whole 48dp row is the
 * selectable target with radio-button semantics, and tapping anywhere on it passes the item to
 * onOptionSelected. The caller owns the selection state and passes it back in as selected. The
 * preview stacks one selected and one unselected option.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun <T> PokerRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    item: T,
    text: String? = null,
    type: PokerTextColor = PokerTextColor.Main,
    onOptionSelected: (T) -> Unit,
) {
    // The label color is asked for with true, whatever the selected value is.
    val textColor = type.textColor(true)
    Row(
        modifier
            .selectable(
                selected = selected,
                onClick = { onOptionSelected(item) },
                role = Role.RadioButton,
            )
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(AppTheme.colors.accent, AppTheme.colors.outlineColorText, AppTheme.colors.inactiveText, AppTheme.colors.inactiveText),
        )
        // Without text only the circle is shown, still inside the 48dp row.
        if (text != null) {
            PokerText(
                modifier = Modifier.padding(start = 8.dp),
                text = text,
                customTextColor = textColor)
        }
    }
}

@Preview
@Composable
private fun PreviewPokerRadioButton() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        PokerRadioButton(
            selected = true,
            item = "Option 1",
            text = "Radio Button Label",
            onOptionSelected = {}
        )
        PokerRadioButton(
            selected = false,
            item = "Option 2",
            text = "Radio Button Label",
            onOptionSelected = {}
        )
    }
}
