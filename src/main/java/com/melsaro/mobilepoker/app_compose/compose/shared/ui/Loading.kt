/*
 * Shows a loading image by drawing the splash_animation drawable, fetched through the theme's
 * resource helper, inside a PokerImage padded 16 dp on every side.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun Loading() {
    val splashPainter = AppTheme.res.painter(R.drawable.splash_animation)
    PokerImage(
        modifier = Modifier.padding(16.dp),
        painter = splashPainter
    )
}
