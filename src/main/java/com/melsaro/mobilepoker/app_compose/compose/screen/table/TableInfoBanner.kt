/*
 * Renders a one-line banner of caller-styled text by passing the AnnotatedString unchanged to
 * PokerText, with the shared pokerTextBackground and inner padding. The preview shows the expected
 * input: a name span tinted with the theme accent, followed by plain text.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Preview
@Composable
private fun TableInfoBannerPreview() {
    // The theme colour is read into a local, and the span built below captures that value.
    val accent = AppTheme.colors.accent
    TableInfoBanner(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = accent)) { append("Alice ") }
            append("requested rabbit hunting")
        },
    )
}

/**
 * In-table info banner showing a single line of [text] on the poker text background.
 * The caller builds the [text], e.g. highlighting user names with an accent-coloured span.
 */
@Composable
fun TableInfoBanner(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    // pokerTextBackground is applied before padding, so whatever it draws spans the 16 dp by 2 dp
    // padded area. maxLines = 1 limits longer text to a single line.
    PokerText(
        modifier = modifier
            .pokerTextBackground()
            .padding(
                start = 16.dp,
                top = 2.dp,
                end = 16.dp,
                bottom = 2.dp,
            ),
        text = text,
        maxLines = 1,
    )
}
