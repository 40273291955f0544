/*
 * Draws one row of a lazy chat list: it takes the message at the given index and renders it with
 * TableChatMessageRow.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melsaro.lib.domain.model.common.ChatMessage

class TableChatMessageItem(private val items: List<ChatMessage>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        TableChatMessageRow(item)
    }
}
