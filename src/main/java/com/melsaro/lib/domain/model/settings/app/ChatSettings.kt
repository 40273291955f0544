/*
 * Immutable value holding chat settings; each flag defaults to false and each count to 0, so a
 * no-argument instance leaves every option off.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * This annotation keeps copy() internal like the constructor, so other modules can only read
 * instances.
 */
@ConsistentCopyVisibility
data class ChatSettings internal constructor(
    val chatDisabled: Boolean = false,
    val chatEmoticonsDisabled: Boolean = false,
    val chatTextBubbleDisabled: Boolean = false,
    val chatTextDisabled: Boolean = false,
    val sitoutPlayerChatEnabled: Boolean = false,
    val observerChatEnabled: Boolean = false,
    val lobbyChatEnabled: Boolean = false,
    val lobbyChatAdminOnly: Boolean = false,
    val emoticonDelayPerPlayer: Int = 0,
    val emoticonDelayGlobal: Int = 0,
    val extraEmoticonCost: Int = 0,
    val extraBubbleCost: Int = 0,
    val chargeExtraEmoticon: Boolean = false
)
