/*
 * Holds the lobby chat UI state; because both fields have defaults, LobbyUiChatState() means chat
 * is disabled and there are no messages.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.livechat

import com.melsaro.lib.domain.model.common.ChatMessage

data class LobbyUiChatState(
    val globalChatEnabled: Boolean = false,
    val chatMessages: List<ChatMessage> = emptyList()
)
