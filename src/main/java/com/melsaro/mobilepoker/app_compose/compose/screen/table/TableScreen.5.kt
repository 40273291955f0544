package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

@Composable
private fun TableChatComingSoon(modifier: Modifier = Modifier) {
    // Fills all space the caller allows, inset by 16 dp, and centres the message within it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The box centres the text block; this also centres each line if the string wraps.
        PokerText(
            text = stringResource(R.string.coming_soon),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun TableChatTab(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection only changes the text colour, and the caller's modifier comes before clickable, so
    // any padding the caller passes lies outside the touch area.
    PokerText(
        text = title,
        modifier = modifier.clickable(onClick = onClick),
        color = if (isSelected) {
            PokerTextColor.Accent
        } else {
            PokerTextColor.Main
        },
    )

}
