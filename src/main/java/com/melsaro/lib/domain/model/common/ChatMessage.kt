/*
 * Describes one chat message with its sender details, an optional emoticon and a flag for the
 * local player, plus two fixed sample messages.
 */
package com.melsaro.lib.domain.model.common

import com.melsaro.lib.domain.model.packages.Emoticon

/**
 * ConsistentCopyVisibility keeps the generated copy internal like the constructor, so code outside
 * this module can neither build nor copy a message.
 */
@ConsistentCopyVisibility
data class ChatMessage internal constructor(
    val playerId: Int,
    val text: String,
    val isAdmin: Boolean,
    val senderName: String,
    val senderRank: Int,
    val senderAvatarUrl: String,
    val date: String,  // ISO 8601 formatına göre
    val emoticonId: Int,
    val emoticonCount: Int,
    val isMe: Boolean,
    val emoticonInfo: Emoticon?,
) {
    companion object {
        /**
         * Sample data with one admin and one non-admin sender; emoticonInfo is null in both even
         * though emoticonId and emoticonCount are set, so these samples carry no resolved
         * emoticon.
         */
        val dummyChatMessages = listOf(
            ChatMessage(
                playerId = 0,
                text = "Hello, this is a chat message!",
                isAdmin = false,
                senderName = "Name 1",
                senderRank = 5,
                senderAvatarUrl = "https://example.com/avatar.png",
                date = "2024-06-01T12:00:00Z", // ISO 8601
                emoticonId = 1,
                emoticonCount = 3,
                isMe = false,
                emoticonInfo = null
            ),
            ChatMessage(
                playerId = 1,
                text = "Hi Player1! Welcome to the game.",
                isAdmin = true,
                senderName = "Name 2",
                senderRank = 10,
                senderAvatarUrl = "https://example.com/admin_avatar.png",
                date = "2024-06-01T12:01:00Z", // ISO 8601
                emoticonId = 2,
                emoticonCount = 1,
                isMe = true,
                emoticonInfo = null
            )
        )
    }
}
