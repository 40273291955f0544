/*
 * Draws the poker table backdrop as three stacked images: a background, the felt, and a logo in
 * the upper half. The background and felt are picked by drawable name from the orientation, and
 * the felt also from whether tipping is on. The logo uses a fixed resource ID.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Previews pass fixed flags so each felt variant can be viewed without a live table.
 */
@Composable
private fun TableFeltPortraitPreview() {
    TableFelt(isPortraitMode = true, canTip = false)
}

@Composable
private fun TableFeltLandscapePreview() {
    TableFelt(isPortraitMode = false, canTip = false)
}

@Composable
private fun TableFeltPortraitTippablePreview() {
    TableFelt(isPortraitMode = true, canTip = true)
}

@Composable
fun TableFelt(isPortraitMode: Boolean, canTip: Boolean, modifier: Modifier = Modifier) {
    // Box draws its children in order, so each later image paints over the earlier ones.
    Box(modifier = modifier.fillMaxSize()) {
        // Crop fills the whole box at any aspect ratio by trimming edges rather than leaving empty
        // bands.
        PokerImage(
            modifier = Modifier.fillMaxSize(),
            painter = AppTheme.res.painter(backgroundResourceName(isPortraitMode)),
            contentScale = ContentScale.Crop,
        )

        PokerImage(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            painter = AppTheme.res.painter(feltResourceName(isPortraitMode, canTip)),
        )

        // Logo sits centered in the upper half of the table
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
            contentAlignment = Alignment.Center,
        ) {
            PokerImage(
                modifier = Modifier.wrapContentSize(),
                painter = AppTheme.res.painter(R.drawable.table_logo),
            )
        }
    }
}

/**
 * Portrait gives "vertical_table_background" and landscape gives "table_background".
 */
private fun backgroundResourceName(isPortraitMode: Boolean): String = if (isPortraitMode) {
    "vertical_table_background"
} else {
    "table_background"
}

/**
 * For example, portrait with tipping yields "vertical_table_dealer", while landscape without
 * tipping yields "table".
 */
private fun feltResourceName(isPortraitMode: Boolean, canTip: Boolean): String {
    val name = if (canTip) "table_dealer" else "table"
    return if (isPortraitMode) "vertical_$name" else name
}
