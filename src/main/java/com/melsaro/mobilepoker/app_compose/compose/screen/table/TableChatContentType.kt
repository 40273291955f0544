/*
 * Turns a list index into its chat message and returns the content type the wrapped lambda gives
 * that message.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import com.melsaro.lib.domain.model.common.ChatMessage

class TableChatContentType(
    private val contentType: (ChatMessage?) -> Any?,
    private val items: List<ChatMessage>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
