package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.mobilepoker.app_compose.compose.screen.table.displayText
import com.melsaro.mobilepoker.app_compose.compose.screen.table.isText
import com.melsaro.mobilepoker.app_compose.compose.shared.playerChatBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import kotlinx.coroutines.delay

// Draws a player's chat message as a text bubble or an emoticon image,
// shown for a few seconds when the matching chat kind is allowed.
@Composable
private fun BoxScope.PlayerChatMessage(
    message: ChatMessage,
    plainChatAllowed: Boolean,
    chatBubblesAllowed: Boolean,
    chatGifAllowed: Boolean,
    onAction: (PlayerAction) -> Unit,
) {
    // Comparing with false keeps this false when there is no emoticon, since null == false is
    // false.
    val isGif = message.emoticonInfo?.isText == false

    // Plain messages need plain chat, image emoticons need GIF chat and text emoticons need chat
    // bubbles.
    val requiredChatPermission =
        if (message.emoticonInfo == null) {
            plainChatAllowed
        } else if (isGif) {
            chatGifAllowed
        } else {
            chatBubblesAllowed
        }

    // Keyed on the message so each new message starts hidden until the effect runs, instead of
    // inheriting the previous message's visibility.
    var isVisible by remember(message) { mutableStateOf(false) }

    // Keyed on the message and the permission, so a new message or a permission change cancels any
    // running delay. Revoking hides the message at once, and allowing it again shows it for a
    // fresh 5 seconds.
    LaunchedEffect(message, requiredChatPermission) {
        if (!requiredChatPermission) {
            isVisible = false
            return@LaunchedEffect
        }

        isVisible = true
        delay(5000L)
        isVisible = false
    }

    if (isVisible) {
        val emoticon = message.emoticonInfo
        if (emoticon != null && isGif) {
            AsyncImage(
                model = emoticon.imageUrl,
                contentDescription = emoticon.title,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .size(80.dp)
                        .clickable { onAction(PlayerAction.ChatBubbleClick) },
            )
        } else {
            // Plain messages and text emoticons both use this bubble, at most 60% of the width and
            // two lines.
            Box(
                modifier =
                    Modifier
                        .padding(bottom = 32.dp)
                        .align(Alignment.Center)
                        .clickable { onAction(PlayerAction.ChatBubbleClick) },
                contentAlignment = Alignment.TopStart,
            ) {
                PokerText(
                    modifier =
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(0.6f)
                            .playerChatBackground()
                            .padding(2.dp),
                    text = message.displayText(),
                    color = PokerTextColor.Inverse,
                    maxLines = 2,
                )
            }
        }
    }
}
