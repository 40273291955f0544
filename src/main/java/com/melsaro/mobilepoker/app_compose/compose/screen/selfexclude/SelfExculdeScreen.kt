/*
 * Shows the self-exclusion screen: the public composable places the internal body inside a
 * back-toolbar screen whose title comes from a string resource.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.selfexclude

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Preview
@Composable
private fun SelfExcludeScreenPreview() {
    // The preview shows only the internal body, without the toolbar and its title lookup.
    SelfExcludeScreenInternal()
}

@Composable
fun SelfExcludeScreen() {
    PokerScreenWithBackToolbar(title = stringResource(R.string.self_exclude)) {
        SelfExcludeScreenInternal()
    }
}

// TODO: implement
@Composable
internal fun SelfExcludeScreenInternal() {

}
