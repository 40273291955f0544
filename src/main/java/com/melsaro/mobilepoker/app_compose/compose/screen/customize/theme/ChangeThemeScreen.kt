/*
 * Sets up the theme-change screen, where the public entry point and the preview share one private
 * content composable.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.customize.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

/**
 * The preview calls the content directly, skipping the toolbar wrapper and its string resource
 * lookup.
 */
@Preview
@Composable
private fun ChangeThemeScreenPreview() {
    ChangeThemeScreenInternal()
}

@Composable
fun ChangeThemeScreen() {
    PokerScreenWithBackToolbar(
        title = stringResource(id = R.string.change_skin)
    ) {
        ChangeThemeScreenInternal()
    }
}

@Composable
private fun ChangeThemeScreenInternal() {

}
