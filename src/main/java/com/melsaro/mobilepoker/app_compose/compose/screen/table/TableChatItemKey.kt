/*
 * Maps a list index to the key that the wrapped lambda computes for the chat message at that
 * position.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import com.melsaro.lib.domain.model.common.ChatMessage

class TableChatItemKey(
    private val key: (ChatMessage) -> Any,
    private val items: List<ChatMessage>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
