/*
 * Builds a themed text input by wrapping BasicTextField in the Material3 outlined decoration and
 * container. The caller owns the text: the field shows `text` and reports every edit through
 * onValueChange, including the search field's clear action. A single remembered
 * MutableInteractionSource is shared by the text field, decoration box and container, so one focus
 * state drives the text colour, label and border together. The only state kept inside is password
 * visibility. A preview renders the field with a label, a leading icon and an error.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.collectIsFocusedAsState

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.color.PokerOutlineTextFieldColors

/**
 * A non-null `error` puts the field in error state and shows it as supporting text; even an empty
 * string counts, since only the null check is used. A null label leaves the label slot empty.
 */
@Composable
fun PokerTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    label: String? = null,
    leadingIconPainter: Painter? = null,
    error: String? = null,
    fullyRoundedCorners: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    textStyle: TextStyle = AppTheme.typography.bodyMedium,
    keyboardImeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textFieldType: PokerFieldType = PokerFieldType.Default,
    onValueChange: (String) -> Unit = {},
) {
    val isPasswordField: Boolean = textFieldType == PokerFieldType.Password
    val isSearchField: Boolean = textFieldType == PokerFieldType.Search
    // Starts false so passwords are masked at first. It is only remembered, so it resets when the
    // field leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }
    // Sharing this source is what lets focus in the inner field reach the decoration and border;
    // separate sources would leave them unaware of focus.
    val interactionSource = remember { MutableInteractionSource() }
    // For example, a Password field with passwordVisible false is masked by
    // PasswordVisualTransformation. Any other field type is never transformed. The same value goes
    // to the DecorationBox so that it lays out the same text the field shows.
    val visualTransformation = if (isPasswordField) {
        if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
    } else VisualTransformation.None
    // Only password fields ask the IME for a password keyboard; every other type leaves the
    // keyboard choice unspecified.
    val keyboardType = if (isPasswordField) KeyboardType.Password
    else KeyboardType.Unspecified
    // Password fields toggle visibility; search fields show a search icon that turns into a clear action
    val trailingIcon: @Composable () -> Unit = {
        if (isPasswordField) {
            val iconRes = if (passwordVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on
            // Flipping the state recomposes the field, which swaps both the icon and the visual
            // transformation.
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                PokerIcon(
                    painter = AppTheme.res.painter(iconRes),
                    tint = AppTheme.colors.outlineColorText,
                )
            }
        } else if (isSearchField) {
            // The icon follows the text: the clear icon while there is text, and a tap on it then
            // clears the text.
            val searchIcon = if (text.isNotEmpty()) R.drawable.close_icon else R.drawable.search_icon
            // When the text is empty, a tap on the search icon does nothing. Clearing only shows
            // once the caller passes the empty string back as `text`.
            PokerIcon(
                painter = AppTheme.res.painter(searchIcon),
                tint = AppTheme.colors.outlineColorText,
                onIconAction = {
                    if (text.isNotEmpty()) onValueChange("")
                },
            )
        }
    }
    val colors = PokerOutlineTextFieldColors.colors()
    // An explicit colour in textStyle always wins. Only when it is unspecified is a state colour
    // chosen, with disabled first, then error, then focus. For example, a disabled field with an
    // error uses disabledTextColor.
    val textColor = textStyle.color.takeOrElse {
        val focused = interactionSource.collectIsFocusedAsState().value
        when {
            !enabled -> colors.disabledTextColor
            error != null -> colors.errorTextColor
            focused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
    }
    // Merging keeps every other attribute of the caller's style and replaces only the colour.
    val resultTextStyle = textStyle.merge(TextStyle(color = textColor))
    // Gives the selection handles and highlight inside the field the theme's selection colours.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // The field is at least the outlined minimum width and 48dp high, and is always editable
        // while enabled.
        BasicTextField(
            value = text,
            modifier = modifier
                .defaultMinSize(
                    minWidth = OutlinedTextFieldDefaults.MinWidth,
                    minHeight = 48.dp
                )
                .padding(0.dp),
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = false,
            textStyle = resultTextStyle,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = keyboardImeAction
            ),
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.primary),
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = error != null,
                    label = {
                        if (label != null) {
                            Text(text = label, style = AppTheme.typography.labelLarge)
                        }
                    },
                    leadingIcon = leadingIconPainter?.let { icon ->
                        {
                            // When leadingIconPainter is null, the slot itself is null, so no
                            // space is reserved for an icon.
                            PokerIcon(
                                painter = icon,
                                tint = AppTheme.colors.outlineColorText,
                            )
                        }
                    },
                    trailingIcon = trailingIcon,
                    supportingText = {
                        if (error != null) {
                            Text(
                                text = error
                            )
                        }
                    },
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = error != null,
                            interactionSource = interactionSource,
                            focusedBorderThickness = 1.dp,
                            unfocusedBorderThickness = 0.5.dp,
                            modifier = Modifier.padding(0.dp),
                            shape = PokerRoundedCornerShape.buttonDefault(
                                fullyRoundedCorners = fullyRoundedCorners
                            ),
                            colors = colors,
                        )
                    },
                    colors = colors,
                )
            }
        )
    }
}

@Composable
@Preview
private fun PreviewPokerTextField() {
    // Shows the error state with a label and a leading icon, so the supporting text and error
    // colours are visible at once.
    PokerTextField(
        text = "Hello World",
        label = "Label",
        leadingIconPainter = AppTheme.res.painter(R.drawable.user_icon),
        error = "Error message",
        fullyRoundedCorners = true
    )
}
