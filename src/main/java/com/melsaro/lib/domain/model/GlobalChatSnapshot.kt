/*
 * Holds global chat messages, empty by default, and does not implement Snapshot.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.domain.model.common.ChatMessage

@ConsistentCopyVisibility
data class GlobalChatSnapshot internal constructor(
    val messages: List<ChatMessage> = emptyList()
)
