package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melsaro.lib.domain.model.table.common.EmoticonSettings
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableSettings

// Drawer body of the table screen: the settings panel, or the chat tab row
// followed by the pane for the selected chat section.
@Composable
internal fun TableContentArea(
    section: TableDrawerSection,
    state: TableUiState,
    onAction: (TableAction) -> Unit,
    uiSettingsState: State<TableUiSettingsState>,
    onSectionSelected: (TableDrawerSection) -> Unit,
) {
    // Settings replaces the whole drawer body, so no chat tab row is drawn for it.
    when (section) {
        TableDrawerSection.Settings -> {
            TableSettings(
                state = uiSettingsState.value,
                tableId = state.activeTable,
                onAction = onAction,
            )
        }

        else -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every flag here is false while chatDisabled is set. The last is true if either
                // emoticons or text bubbles are still enabled.
                TableChatTabRow(
                    section,
                    !uiSettingsState.value.chatDisabled && !uiSettingsState.value.chatTextDisabled,
                    !uiSettingsState.value.chatDisabled && !uiSettingsState.value.chatTextBubbleDisabled,
                    !uiSettingsState.value.chatDisabled && !uiSettingsState.value.chatEmoticonsDisabled,
                    !uiSettingsState.value.chatDisabled && (!uiSettingsState.value.chatEmoticonsDisabled || !uiSettingsState.value.chatTextBubbleDisabled),
                    onSectionSelected,
                )
                // Settings was already handled above, so this inner match only ever sees chat
                // sections.
                when (section) {
                    TableDrawerSection.QuickChat -> {
                        // Quick chat sends the same SendEmoticon action as the GIF pane, but is
                        // given no count, cost or delay limits.
                        TableQuickChat(
                            emoticons = state.emoticons,
                            onEmoticonSelected = { id -> onAction(TableAction.SendEmoticon(tableId = state.activeTable, emoticonId = id)) },
                        )
                    }

                    TableDrawerSection.GifChat -> {
                        // With no table content yet, the remaining count falls back to
                        // EmoticonSettings.UNLIMITED_EMOTICON.
                        TableGifChat(
                            emoticons = state.emoticons,
                            remainingEmoticons = state.tableContent?.remainingEmoticonCount
                                ?: EmoticonSettings.UNLIMITED_EMOTICON,
                            extraEmoticonCost = uiSettingsState.value.extraEmoticonCost,
                            chargeExtraEmoticon = uiSettingsState.value.chargeExtraEmoticon,
                            emoticonDelayGlobal = uiSettingsState.value.emoticonDelayGlobal,
                            emoticonDelayPerPlayer = uiSettingsState.value.emoticonDelayPerPlayer,
                            onEmoticonSelected = { id -> onAction(TableAction.SendEmoticon(tableId = state.activeTable, emoticonId = id)) },
                        )
                    }

                    TableDrawerSection.Mute -> {
                        // The mute toggles go straight to onAction, so the mute states here are
                        // only read.
                        TableChatMute(
                            chatMuteDisableGifState = uiSettingsState.value.chatMuteDisableGifState,
                            chatMuteMuteGifState = uiSettingsState.value.chatMuteMuteGifState,
                            chatMuteDisableBubbleState = uiSettingsState.value.chatMuteDisableBubbleState,
                            chatMuteMuteBubbleState = uiSettingsState.value.chatMuteMuteBubbleState,
                            chatMuteDisableChatState = uiSettingsState.value.chatMuteDisableChatState,
                            onAction = onAction,
                        )
                    }

                    // History and player statistics share the same placeholder.
                    TableDrawerSection.History,
                    TableDrawerSection.PlayerStatistics,
                    -> {
                        TableChatComingSoon()
                    }

                    else -> {
                        // Any section not listed above lands here, including the plain chat tab.
                        // With no table content, allInOngoing is false.
                        TableChat(
                            chatMessages = state.chatMessages,
                            isChatBanned = uiSettingsState.value.isChatBanned,
                            chatTextDisabled = uiSettingsState.value.chatTextDisabled,
                            allInOngoing = state.tableContent?.isAllInOngoing ?: false,
                            onSendChatMessage = { message ->
                                onAction(
                                    TableAction.SendChatMessage(tableId = state.activeTable, text = message),
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
