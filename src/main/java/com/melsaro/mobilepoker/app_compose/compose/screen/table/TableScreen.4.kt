package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.R

/**
 * Tabs always appear in this fixed order, and tapping one only reports its section through
 * onSelect.
 */
@Composable
private fun TableChatTabRow(
    selected: TableDrawerSection,
    showChat: Boolean,
    showQuickChat: Boolean,
    showGifChat: Boolean,
    showMute: Boolean,
    onSelect: (TableDrawerSection) -> Unit,
    modifier: Modifier = Modifier
) {
    // The row does not scroll, so all visible tabs (up to six) share the width. With six tabs, the
    // five 16dp gaps plus 32dp of horizontal padding take 112dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A hidden tab is left out entirely rather than disabled, so if selected names a hidden
        // section, no tab shows as selected.
        if (showChat) {
            TableChatTab(
                stringResource(R.string.chat_tab_name),
                selected == TableDrawerSection.Chat,
                { onSelect(TableDrawerSection.Chat) }
            )
        }
        if (showQuickChat) {
            TableChatTab(
                stringResource(R.string.quick_chat_tab_name),
                selected == TableDrawerSection.QuickChat,
                { onSelect(TableDrawerSection.QuickChat) }
            )
        }
        if (showGifChat) {
            TableChatTab(
                stringResource(R.string.gif_chat_tab_name),
                selected == TableDrawerSection.GifChat,
                { onSelect(TableDrawerSection.GifChat) }
            )
        }
        if (showMute) {
            TableChatTab(
                stringResource(R.string.mute_chat_tab_name),
                selected == TableDrawerSection.Mute,
                { onSelect(TableDrawerSection.Mute) }
            )
        }
        // History and player statistics tabs are always shown.
        TableChatTab(
            stringResource(R.string.history_tab_name),
            selected == TableDrawerSection.History,
            { onSelect(TableDrawerSection.History) }
        )
        TableChatTab(
            stringResource(R.string.player_statistics_tab_name),
            selected == TableDrawerSection.PlayerStatistics,
            { onSelect(TableDrawerSection.PlayerStatistics) }
        )
    }
}
