/*
 * Builds a screen layout that stacks a header row, holding a left-arrow icon and a title, above
 * caller-supplied content. PokerScreenWithBackToolbar connects the arrow to the navigator and
 * calls navigator.pop() when it is tapped. BackToolbar only reports taps through its onBack
 * callback, so it has no navigation dependency of its own.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator

/**
 * The preview passes a no-op onBack, so it renders without any navigator being provided.
 */
@Preview
@Composable
private fun BackToolbarPreview() {
    BackToolbar(
        title = "Title",
        onBack = {}
    )
}

@Composable
fun PokerScreenWithBackToolbar(
    title: String,
    content: @Composable () -> Unit
) {
    // The navigator is read from the composition local, so it comes from whatever the enclosing
    // composition provides.
    val navigator = LocalNavigator.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackToolbar(
            title = title,
            onBack = { navigator.pop() }
        )
        // Content is emitted after the toolbar, so it appears below it in the top-aligned column.
        content()
    }
}

@Composable
fun BackToolbar(
    title: String,
    onBack: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's tap is forwarded to onBack. The icon does not navigate by itself.
        PokerIcon(
            painter = AppTheme.res.painter(R.drawable.baseline_keyboard_arrow_left_white_36),
            onIconAction = { onBack() }
        )
        // The 16dp start padding separates the title from the icon. The row's own 16dp padding
        // already insets both of them from the edges.
        PokerText(
            modifier = Modifier.padding(start = 16.dp),
            text = title,
            color = PokerTextColor.Main,
            textStyle = AppTheme.typography.headlineMedium
        )
    }
}
