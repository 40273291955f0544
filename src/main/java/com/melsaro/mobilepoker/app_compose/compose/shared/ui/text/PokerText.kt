/*
 * Shows a Material 3 Text with optional uppercasing, click handling, background and link
 * annotation. PokerText first builds the string to show, then a modifier chain, then an
 * AnnotatedString, and passes all three to Text along with the colour and style settings. The
 * preview renders a long sample with linkify turned on.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.util.Android

@Composable
fun PokerText(
    modifier: Modifier = Modifier,
    text: CharSequence,
    color: PokerTextColor = PokerTextColor.Main,
    textAlign: TextAlign = TextAlign.Start,
    enabled: Boolean = true,
    addTextBackground: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textStyle: TextStyle = AppTheme.typography.displayMedium,
    fontWeight: FontWeight? = FontWeight.Normal,
    shouldLinkify: Boolean = false,
    customTextColor: Color = Color.Unspecified,
    isUpperCase: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // An AnnotatedString keeps its spans when uppercased. Any other CharSequence is turned into a
    // plain String first, so spans it carries are dropped. Both cases use the current locale list.
    val baseText = if (isUpperCase) {
        when (text) {
            is AnnotatedString -> text.toUpperCase(LocaleList.current)
            else -> text.toString().toUpperCase(LocaleList.current)
        }
    } else text

    // Order matters: clickable and its 16dp padding come before the background. So the touch area
    // reaches 16dp past the background, and the text sits 4dp inside it.
    val baseModifier = run {
        var m = modifier
        // If the text is disabled or onClick is null, no click handling and no 16dp padding are
        // added. The ripple is unbounded, so it is not clipped to the bounds.
        if (enabled && onClick != null) {
            m = m
                .clickable(
                    indication = ripple(
                        bounded = false,
                        color = AppTheme.colors.activeText.copy(alpha = 0.31f)
                    ),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { onClick() },
                )
                .padding(16.dp)
        }
        if (addTextBackground) {
            m = m.pokerTextBackground()
                .padding(4.dp)
        }
        m
    }

    // Without linkify, baseText is copied into an AnnotatedString unchanged, so Text always gets
    // an AnnotatedString.
    val annotatedText: AnnotatedString = when {
        shouldLinkify -> Android.linkify(baseText, LocalActivity.current)

        else -> {
            buildAnnotatedString {
                append(baseText)
            }
        }
    }

    Text(
        text = annotatedText,
        modifier = baseModifier,
        color = if (customTextColor == Color.Unspecified) {
            // A customTextColor other than Unspecified overrides the PokerTextColor, and then
            // enabled no longer affects the colour.
            color.textColor(enabled)
        } else customTextColor,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle,
    )
}

@Composable
@Preview()
private fun PreviewPokerText() {
    // Every other argument keeps its default, so the text is not clickable and has no background.
    PokerText(
        text = "This is a poker text. " +
                "It can be very long to show how it looks like. " +
                "This is a link: https://google.com. " +
                "This is a poker text. " +
                "It can be very long to show how it looks like.",
        shouldLinkify = true,
    )
}
