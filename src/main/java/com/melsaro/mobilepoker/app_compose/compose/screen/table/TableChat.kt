/*
 * Builds the table's chat panels: a free-text chat with a message list and input row, a grid of
 * text emoticons, a grid of GIF emoticons under a header with limits, costs and delays, and a
 * screen of chat mute checkboxes. Callers pass in the messages, flags and emoticons, and user
 * actions leave only through callbacks: typed text through onSendMessage, emoticon choices through
 * onSendEmoticon, and setting toggles as TableAction values through onTableAction. The helpers
 * isText and displayText decide whether an emoticon counts as text or GIF and how a message reads.
 * EmptyChatState stands in whenever a filtered emoticon list turns out empty. The only state held
 * here is the draft input text and the scroll positions.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.packages.Emoticon
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.isPortraitMode
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextField
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Preview
@Composable
private fun TableChatPreview() {
  // With all three flags false the input is enabled and the hint is the type_here string.
  TableChat(
      chatMessages = ChatMessage.dummyChatMessages,
      isChatBanned = false,
      chatTextDisabled = false,
      isAllInOngoing = false,
      onSendMessage = {},
  )
}

@Preview
@Composable
private fun TableChatDisabledPreview() {
  // Only isAllInOngoing is set, so the input is disabled and the hint reads
  // chat_disabled_while_all_in.
  TableChat(
      chatMessages = ChatMessage.dummyChatMessages,
      isChatBanned = false,
      chatTextDisabled = false,
      isAllInOngoing = true,
      onSendMessage = {},
  )
}

@Preview
@Composable
private fun TableChatToggleButtonPreview() {
  TableChatToggleButton(onClick = {})
}

@Composable
fun TableChat(
    chatMessages: List<ChatMessage>,
    isChatBanned: Boolean,
    chatTextDisabled: Boolean,
    isAllInOngoing: Boolean,
    onSendMessage: (String) -> Unit,
    modifier: Modifier = Modifier,
) {

  // The checks run in priority order: ban, then disabled chat text, then all-in. For example, a
  // banned player during an all-in gets banned_from_chat with input off. Only the plain case of
  // not banned, chat on and no all-in enables typing.
  val (hintRes, inputEnabled) =
      if (isChatBanned) {
        R.string.banned_from_chat to false
      } else if (chatTextDisabled) {
        R.string.chat_disabled to false
      } else if (!isAllInOngoing) {
        R.string.type_here to true
      } else {
        R.string.chat_disabled_while_all_in to false
      }
  // Draft text typed by the user; it is held here rather than by the caller and is cleared after
  // each successful send.
  val state = remember { mutableStateOf("") }
  val listState = rememberLazyListState()

  // Both the keyboard Send action and the send icon go through this function. It does nothing
  // while input is disabled or the draft is empty. The check is isNotEmpty, so a draft of only
  // spaces is still sent.
  fun trySend() {
    if (inputEnabled && state.value.isNotEmpty()) {
      onSendMessage(state.value)
      state.value = ""
    }
  }

  // Keyed on the message count, so it reruns only when the count changes and then jumps to the
  // newest message; with 5 messages it scrolls to index 4. Replacing the list with another of the
  // same length does not rescroll. The empty check matters because lastIndex is -1 for an empty
  // list.
  LaunchedEffect(chatMessages.size) {
    if (chatMessages.isNotEmpty()) {
      listState.scrollToItem(chatMessages.lastIndex)
    }
  }

  Column(
      modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // weight(1f) lets the message list take all the height left over, which keeps the input row
    // pinned at the bottom.
    LazyColumn(
        modifier = Modifier.weight(1f).fillMaxWidth().padding(vertical = 8.dp),
        state = listState,
    ) {
      // Items are addressed by position with no key, so each row is tied to its index in
      // chatMessages.
      items(chatMessages.size) { index -> TableChatMessageRow(chatMessages[index]) }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // The field shows the rank-dependent hint as its label and is disabled under the same
      // conditions that make trySend ignore sends.
      PokerTextField(
          modifier = Modifier.weight(1f),
          text = state.value,
          label = stringResource(hintRes),
          keyboardImeAction = ImeAction.Send,
          keyboardActions = KeyboardActions(onSend = { trySend() }),
          enabled = inputEnabled,
          onValueChange = { state.value = it },
      )
      // The icon is never disabled itself; the inputEnabled check inside trySend is what blocks
      // sending.
      PokerIcon(
          modifier = Modifier.padding(start = 8.dp),
          painter = AppTheme.res.painter(R.drawable.ic_baseline_send_24),
          onIconAction = { trySend() },
      )
    }
  }
}

/**
 * Shows the sender name in bold followed by the message text, both drawn in the color chosen for
 * the sender's rank.
 */
@Composable
internal fun TableChatMessageRow(message: ChatMessage, modifier: Modifier = Modifier) {
  val rankColor = chatRankColor(message.senderRank)
  Row(
      modifier = modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
  ) {
    PokerText(
        modifier = Modifier.padding(end = 8.dp),
        text = message.senderName,
        fontWeight = FontWeight.Bold,
        customTextColor = rankColor,
    )
    PokerText(text = message.displayText(), customTextColor = rankColor)
  }
}

// Maps the sender rank code to its theme color; unknown ranks fall back to grey.
@Composable
private fun chatRankColor(rank: Int): Color {
  // For example, rank 3 yields green, while rank -1 or rank 10 falls through to grey.
  return when (rank) {
    0 -> AppTheme.colors.blue
    1 -> AppTheme.colors.red
    2 -> AppTheme.colors.orange
    3 -> AppTheme.colors.green
    4 -> AppTheme.colors.purple
    5 -> AppTheme.colors.yellow
    6 -> AppTheme.colors.pink
    7 -> AppTheme.colors.indigo
    8 -> AppTheme.colors.cyan
    9 -> AppTheme.colors.lime
    else -> AppTheme.colors.grey
  }
}

/**
 * Chooses the text shown for a message. A text-type emoticon shows its own text, any other
 * emoticon shows "GIF: " plus its title (a title of "Laugh" gives "GIF: Laugh"), and a message
 * with no emoticon shows its plain text.
 */
fun ChatMessage.displayText(): String =
    emoticonInfo?.let { emoticon ->
      if (emoticon.isText()) {
        emoticon.text
      } else {
        "GIF: ${emoticon.title}"
      }
    } ?: text

/**
 * The comparison ignores case, so "TEXT" also counts. Every other type, not only "gif", counts as
 * non-text and therefore belongs to the GIF grid.
 */
fun Emoticon.isText(): Boolean = type.equals("text", ignoreCase = true)

/**
 * Image button whose only job is to report taps through onClick.
 */
@Composable
fun TableChatToggleButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
  PokerImage(
      modifier = modifier,
      painter = AppTheme.res.painter(R.drawable.table_chat),
      onClick = onClick,
  )
}

@Preview
@Composable
private fun TableQuickChatPreview() {
  // All three sample emoticons have type "text", so the quick-chat grid shows each of them.
  val emoticons =
      listOf(
          Emoticon.dummyEmoticon(id = 1, title = "Nice hand", type = "text", text = "Nice hand!"),
          Emoticon.dummyEmoticon(id = 2, title = "Good luck", type = "text", text = "Good luck!"),
          Emoticon.dummyEmoticon(id = 3, title = "Well played", type = "text", text = "Well played"),
      )
  TableQuickChat(emoticons = emoticons, onSendEmoticon = {})
}

@Composable
fun TableQuickChat(
    emoticons: List<Emoticon>,
    onSendEmoticon: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
  // Only text emoticons are offered here. When none remain, the caller's modifier goes to the
  // empty-state view and the function returns before building the grid.
  val textEmoticons = emoticons.filter { it.isText() }
  if (textEmoticons.isEmpty()) {
    EmptyChatState(modifier = modifier.fillMaxSize())
    return
  }
  LazyVerticalGrid(
      modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
      columns = GridCells.Fixed(2),
      contentPadding = PaddingValues(8.dp),
  ) {
    // Grid keys are emoticon ids, and Compose lazy grids require unique keys, so two emoticons
    // sharing an id in this list would fail. The value returned by TableQuickEmoticonItem is
    // invoked with the item scope and the index.
    items(textEmoticons.size, key = { index -> textEmoticons[index].id }) { index ->
      TableQuickEmoticonItem(textEmoticons, onSendEmoticon)(this, index)
    }
  }
}

@Composable
private fun EmptyChatState(modifier: Modifier = Modifier) {
  // Centers the nothing_to_show text in whatever area the modifier gives it.
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    PokerText(text = stringResource(R.string.nothing_to_show))
  }
}

@Preview
@Composable
private fun TableGifChatPreview() {
  // Both sample emoticons have type "gif", so they pass the non-text filter in TableGifChat.
  val emoticons =
      listOf(
          Emoticon.dummyEmoticon(id = 4, title = "Laugh", type = "gif", imageUrl = ""),
          Emoticon.dummyEmoticon(id = 5, title = "Cry", type = "gif", imageUrl = ""),
      )
  TableGifChat(
      emoticons = emoticons,
      remainingEmoticonCount = 12,
      extraEmoticonCost = 50,
      chargeExtraEmoticon = true,
      emoticonDelayGlobal = 3,
      emoticonDelayPerPlayer = 10,
      onSendEmoticon = {},
  )
}

@Composable
fun TableGifChat(
    emoticons: List<Emoticon>,
    remainingEmoticonCount: Int,
    extraEmoticonCost: Int,
    chargeExtraEmoticon: Boolean,
    emoticonDelayGlobal: Int,
    emoticonDelayPerPlayer: Int,
    onSendEmoticon: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
  // Exact complement of the quick-chat filter, so each emoticon appears in one of the two grids,
  // never both.
  val gifEmoticons = emoticons.filter { !it.isText() }
  // Orientation is read during composition and sets the column count: 2 in portrait, 3 otherwise.
  val isPortrait = isPortraitMode

  Column(
      modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    Column {
      // The remaining count is always shown. The extra cost line appears only when
      // chargeExtraEmoticon is true, and the delay string receives the global delay first and the
      // per-player delay second.
      PokerText(
          text =
              stringResource(
                  R.string.emoticon_limit_with_number,
                  remainingEmoticonCount,
              ),
      )
      if (chargeExtraEmoticon) {
        PokerText(
            text =
                stringResource(
                    R.string.extra_emoticon_price,
                    extraEmoticonCost,
                ),
        )
      }
      PokerText(
          modifier = Modifier.padding(bottom = 4.dp),
          text =
              stringResource(
                  R.string.emoticon_delay_with_numbers,
                  emoticonDelayGlobal,
                  emoticonDelayPerPlayer,
              ),
      )
    }

    // The header stays visible even when there are no GIFs; only the grid is swapped for the empty
    // state.
    if (gifEmoticons.isEmpty()) {
      EmptyChatState(modifier = Modifier.fillMaxSize())
    } else {
      LazyVerticalGrid(
          columns = GridCells.Fixed(if (isPortrait) 2 else 3),
          modifier = Modifier.fillMaxSize(),
          contentPadding = PaddingValues(8.dp),
      ) {
        items(gifEmoticons.size, key = { index -> gifEmoticons[index].id }) { index ->
          TableGifEmoticonItem(gifEmoticons, onSendEmoticon)(this, index)
        }
      }
    }
  }
}

@Preview
@Composable
private fun TableChatMutePreview() {
  TableChatMute(
      disableGif = false,
      muteGif = true,
      disableBubble = false,
      muteBubble = false,
      disableChat = false,
      onTableAction = {},
  )
}

@Composable
fun TableChatMute(
    disableGif: Boolean,
    muteGif: Boolean,
    disableBubble: Boolean,
    muteBubble: Boolean,
    disableChat: Boolean,
    onTableAction: (TableAction) -> Unit,
    modifier: Modifier = Modifier,
) {
  // Vertical scrolling keeps every checkbox reachable when the screen is too short to show them
  // all.
  Column(
      modifier =
          modifier
              .fillMaxSize()
              .verticalScroll(rememberScrollState())
              .padding(horizontal = 32.dp, vertical = 16.dp),
  ) {
    PokerText(text = stringResource(R.string.gifs), fontWeight = FontWeight.Bold)
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 8.dp),
        thickness = 1.dp,
        color = AppTheme.colors.light_divider,
    )
    // Each checkbox starts from the value passed in. Every toggle emits a TableAction whose
    // enabled field is the new checked state, so checking "don't show" sends enabled = true.
    PokerCheckbox(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        initialState = disableGif,
        text = stringResource(R.string.don_t_show),
        onCheckedChange = {
          onTableAction(
              TableAction.ChangeChatMuteDisableGifSettings(
                  enabled = it,
              ),
          )
        },
    )
    PokerCheckbox(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        initialState = muteGif,
        text = stringResource(R.string.mute),
        onCheckedChange = {
          onTableAction(
              TableAction.ChangeChatMuteMuteGifSettings(
                  enabled = it,
              ),
          )
        },
    )
    PokerText(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(R.string.bubbles),
        fontWeight = FontWeight.Bold,
    )
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 8.dp),
        thickness = 1.dp,
        color = AppTheme.colors.light_divider,
    )
    PokerCheckbox(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        initialState = disableBubble,
        text = stringResource(R.string.don_t_show),
        onCheckedChange = {
          onTableAction(
              TableAction.ChangeChatMuteDisableBubbleSettings(
                  enabled = it,
              ),
          )
        },
    )

    PokerCheckbox(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        initialState = muteBubble,
        text = stringResource(R.string.mute),
        onCheckedChange = {
          onTableAction(
              TableAction.ChangeChatMuteMuteBubbleSettings(
                  enabled = it,
              ),
          )
        },
    )
    PokerText(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(R.string.chat_tab_name),
        fontWeight = FontWeight.Bold,
    )
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 8.dp),
        thickness = 1.dp,
        color = AppTheme.colors.light_divider,
    )
    // The chat section offers only a "don't show" option; unlike the GIF and bubble sections, it
    // has no mute checkbox.
    PokerCheckbox(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        initialState = disableChat,
        text = stringResource(R.string.don_t_show),
        onCheckedChange = {
          onTableAction(
              TableAction.ChangeChatMuteDisableChatSettings(
                  enabled = it,
              ),
          )
        },
    )
  }
}
