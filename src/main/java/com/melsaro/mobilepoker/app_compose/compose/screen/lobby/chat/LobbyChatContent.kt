/*
 * Shows a compact lobby chat strip in one row: the two most recent chat messages, a chat icon, and
 * an info icon that appears only when a feature banner is given. Taps are not handled here; they
 * become LobbyAction values passed to onLobbyAction, so the caller decides what opening the chat
 * or banner dialog does.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.chat

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerRingItemsBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
private fun LobbyChatContentPreview() {
    val dummyChatMessages = ChatMessage.dummyChatMessages

    LobbyChatContent(
        show = true,
        chatMessages = dummyChatMessages,
        featureBanner = null,
        onLobbyAction = { }
    )
}

@Composable
fun LobbyChatContent(
    modifier: Modifier = Modifier,
    show: Boolean,
    chatMessages: List<ChatMessage>,
    featureBanner: FeatureBanner?,
    onLobbyAction: (LobbyAction) -> Unit,
) {
    // Returning before any layout is emitted means a hidden strip takes no space at all.
    if (!show) return

    Row(
        modifier = modifier
            .fillMaxWidth()
            .pokerRingItemsBackground()
            .padding(horizontal = 0.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 1f weight gives the message list whatever width the icons leave, which pushes the
        // icons to the row's end.
        LazyColumn(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .padding(horizontal = 12.dp),
        ) {
            // Only the last two messages are listed: with five messages, indexes 0 and 1 map to
            // the fourth and fifth, one message gives one row, and an empty list gives none. Both
            // takeLast calls read the same list, so the index stays in range.
            items(chatMessages.takeLast(2).size) { index ->
                val message = chatMessages.takeLast(2)[index]

                Row(verticalAlignment = Alignment.Top) {
                    // Admin messages show the localized administrator label instead of senderName,
                    // and the admin colour is used for both the name and the text.
                    PokerText(
                        text = if (message.isAdmin)
                            stringResource(R.string.administrator)
                        else message.senderName,
                        fontWeight = FontWeight.Normal,
                        customTextColor = if (message.isAdmin) {
                            AppTheme.colors.chat_admin_color
                        } else AppTheme.colors.message_sender_color
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    PokerText(
                        text = message.text,
                        textStyle = AppTheme.typography.displaySmall,
                        customTextColor = if (message.isAdmin) {
                            AppTheme.colors.chat_admin_color
                        } else AppTheme.colors.activeText
                    )
                }
            }
        }

        PokerIcon(
            painter = AppTheme.res.painter(R.drawable.chat),
            onIconAction = {
                onLobbyAction.invoke(LobbyAction.OpenGlobalChat())
            }
        )

        // This spacer is added even when there is no banner, so an 8dp gap always follows the chat
        // icon.
        Spacer(modifier = Modifier.width(8.dp))

        // The info icon exists only for a non-null banner, and that same banner is passed to the
        // dialog action.
        featureBanner?.let { banner ->
            PokerIcon(
                painter = AppTheme.res.painter(R.drawable.outline_info),
                onIconAction = {
                    onLobbyAction.invoke(LobbyAction.OpenFeatureBannerDialog(banner))
                }
            )
        }
    }
}
