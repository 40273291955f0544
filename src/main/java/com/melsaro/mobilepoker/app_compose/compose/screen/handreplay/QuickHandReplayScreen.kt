/*
 * Wraps the shared content composable in the back-toolbar screen with a localized title, while the
 * preview renders that same content alone, without the toolbar.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.handreplay

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Composable
private fun QuickHandReplayScreenPreview() {
    QuickHandReplayScreenInternal()
}

@Composable
fun QuickHandReplayScreen() {
    PokerScreenWithBackToolbar(
        title = stringResource(id = R.string.quick_hand_replay),
    ) {
        QuickHandReplayScreenInternal()
    }
}

@Composable
internal fun QuickHandReplayScreenInternal() {

}
