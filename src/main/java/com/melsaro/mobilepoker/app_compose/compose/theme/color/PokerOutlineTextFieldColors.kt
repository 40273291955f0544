/*
 * Builds the color set for Material 3 outlined text fields from the app theme's palette, so each
 * field styled with it takes its colors from one place. The single composable function reads
 * AppTheme.colors at call time. It hands a color for each focused, unfocused, disabled and error
 * state to OutlinedTextFieldDefaults.colors, which returns the TextFieldColors the field uses to
 * pick colors for its current state.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.color

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

object PokerOutlineTextFieldColors {

    /**
     * Must be called during composition because it reads AppTheme.colors, and each call builds a
     * fresh set from the palette in effect then. Containers are transparent in all four states, so
     * only the outline marks the field. Selection handles are transparent, while selected text is
     * highlighted with primary at 40% alpha. Focused and unfocused placeholders use
     * Color.Unspecified, so no placeholder color is set here for those states. Error-state leading
     * and trailing icons keep icons_color instead of the error color.
     */
    @Composable
    fun colors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppTheme.colors.activeText,
        unfocusedTextColor = AppTheme.colors.activeText,
        disabledTextColor = AppTheme.colors.inactiveText,
        errorTextColor = AppTheme.colors.errorColorText,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = AppTheme.colors.primary,
        errorCursorColor = AppTheme.colors.errorColorText,

        selectionColors = TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = AppTheme.colors.primary.copy(alpha = 0.4f)
        ),

        focusedBorderColor = AppTheme.colors.primary,
        unfocusedBorderColor = AppTheme.colors.outlineColorText,
        disabledBorderColor = AppTheme.colors.inactiveText,
        errorBorderColor = AppTheme.colors.errorColorText,

        focusedLeadingIconColor = AppTheme.colors.icons_color,
        unfocusedLeadingIconColor = AppTheme.colors.icons_color,
        disabledLeadingIconColor = AppTheme.colors.inactiveText,
        errorLeadingIconColor = AppTheme.colors.icons_color,
        focusedTrailingIconColor = AppTheme.colors.icons_color,
        unfocusedTrailingIconColor = AppTheme.colors.icons_color,
        disabledTrailingIconColor = AppTheme.colors.inactiveText,
        errorTrailingIconColor = AppTheme.colors.icons_color,
        focusedLabelColor = AppTheme.colors.primary,
        unfocusedLabelColor = AppTheme.colors.icons_color,
        disabledLabelColor = AppTheme.colors.inactiveText,
        errorLabelColor = AppTheme.colors.errorColorText,
        focusedPlaceholderColor = Color.Unspecified,
        unfocusedPlaceholderColor = Color.Unspecified,
        disabledPlaceholderColor = AppTheme.colors.inactiveText,
        errorPlaceholderColor = AppTheme.colors.errorColorText,
        focusedSupportingTextColor = AppTheme.colors.activeText,
        unfocusedSupportingTextColor = AppTheme.colors.activeText,
        disabledSupportingTextColor = AppTheme.colors.inactiveText,
        errorSupportingTextColor = AppTheme.colors.errorColorText,
        focusedPrefixColor = AppTheme.colors.activeText,
        unfocusedPrefixColor = AppTheme.colors.activeText,
        disabledPrefixColor = AppTheme.colors.inactiveText,
        errorPrefixColor = AppTheme.colors.errorColorText,
        focusedSuffixColor = AppTheme.colors.activeText,
        unfocusedSuffixColor = AppTheme.colors.activeText,
        disabledSuffixColor = AppTheme.colors.inactiveText,
        errorSuffixColor = AppTheme.colors.errorColorText,
    )
}
