package com.melsaro.mobilepoker.app_compose.compose.screen.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

/**
 * Like the other drawer screens, only the toolbar with its title; the body is empty.
 */
@Composable
fun AboutScreen() {
    PokerScreenWithBackToolbar(title = stringResource(R.string.about)) {
    }
}
