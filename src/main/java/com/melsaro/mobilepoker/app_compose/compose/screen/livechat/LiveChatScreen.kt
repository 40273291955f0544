/*
 * Provides the live chat screen. LiveChatScreen puts the shared LiveChatScreenInternal body inside
 * PokerScreenWithBackToolbar, titled with the live_chat string resource. The private preview draws
 * that same body on its own, without the toolbar, in day and night modes.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.livechat

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar

@Preview(uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL, name = "Night mode")
@Preview(name = "Day mode")
@Composable
private fun LiveChatScreenPreview() {
    LiveChatScreenInternal()
}

@Composable
fun LiveChatScreen() {
    PokerScreenWithBackToolbar(stringResource(R.string.live_chat)) {
        LiveChatScreenInternal()
    }
}

@Composable
internal fun LiveChatScreenInternal() {
}
