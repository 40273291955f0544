/*
 * Draws one fixed-size poker table seat in Compose, either as an empty seat or as a seated player
 * built from stacked layers: a press area, side cards, the avatar with its overlays, hole cards,
 * chat, the name and funds box, replaced-card counts, earned spells and a hand result badge. All
 * layers share one Box, so each later layer draws over the earlier ones. Short-lived effects (chat
 * bubble, last action, 72 win, seat change pulse, turn pulse) start from event objects in
 * PlayerExtendedData. They run on LaunchedEffect timers or infinite transitions keyed on those
 * objects, so a new event object restarts its effect. User input leaves the view as PlayerAction
 * values through onAction. The only state kept here is local UI state: the peeking flag, set by
 * the press area and read by the hole cards, plus visibility and popup flags inside single layers.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.HandType
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerBidType
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerActionEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerChipsGainedEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72ChipsEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72Event
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerBoxState
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.LaunchedEffect
import coil.compose.AsyncImage
import com.melsaro.mobilepoker.app_compose.compose.screen.table.displayText
import com.melsaro.mobilepoker.app_compose.compose.screen.table.isText
import com.melsaro.mobilepoker.app_compose.compose.shared.playerChatBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import kotlinx.coroutines.delay
import com.melsaro.mobilepoker.app_compose.compose.screen.table.CardView
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardType
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.sort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.hasPublicCards
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.avatarCircleImage
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.ui.draw.rotate
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.label
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.boxBackground
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.nameLabel
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.screen.table.handTypeText
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.toDrawableResId
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.toVpipDrawableResId

/**
 * How long a chat bubble or emoticon stays on screen after PlayerChatMessage shows it, unless the
 * message or its permission changes first.
 */
private const val CHAT_BUBBLE_VISIBLE_DURATION_MILLIS = 5_000L
internal const val CHIPS_GAINED_TRANSLATION_PX = 150f
/**
 * Unlike most constants around it, this one is not private, so code outside this file can read it.
 * It is an Int in milliseconds, while the chat and last-action durations are Long.
 */
const val CHIPS_GAINED_ANIMATION_DURATION_MILLIS = 2_500

internal const val FOLDED_CARDS_PEEK_THRESHOLD_MILLIS = 300L
/**
 * How long PlayerLastAction keeps an opponent's action label over the avatar before hiding it.
 */
private const val LAST_ACTION_VISIBLE_DURATION_MILLIS = 3_000L
/**
 * Length of one half of the seat change pulse: the icon shrinks for 400 ms and grows back for 400
 * ms, so one full cycle takes 800 ms.
 */
private const val SEAT_CHANGE_PULSE_DURATION_MILLIS = 400
/**
 * Bottom padding of the side card fan, in dp, so the cards sit slightly above the seat's bottom
 * edge.
 */
private const val SIDE_CARDS_BOTTOM_GAP_DP = 6
/**
 * Horizontal padding around each side card, given in pixels and turned into dp through the current
 * density, so the on-screen spacing stays the same on any screen.
 */
private const val SIDE_CARDS_FAN_PADDING_PX = 25f
/**
 * Gap in dp between the side cards and the seat edge they lean toward: the end edge for left and
 * other seats, the start edge for right seats.
 */
private const val SIDE_CARDS_NEAR_EDGE_GAP_DP = 16
private const val SIDE_CARDS_ROTATION_DEGREES_STEP = 15
private const val SIDE_CARDS_VERTICAL_OFFSET_DP_STEP = 4
/**
 * Length of one expand-and-fade cycle of the turn pulse echo, restarted from the beginning each
 * time.
 */
private const val TURN_PULSE_ECHO_DURATION_MILLIS = 1_400
/**
 * Largest scale the turn pulse echo reaches, relative to the avatar size, before it restarts at 1.
 */
private const val TURN_PULSE_ECHO_MAX_SCALE = 1.5f
/**
 * Length of one half of the turn ring's brightness pulse, which plays forward and then in reverse.
 */
private const val TURN_PULSE_RING_DURATION_MILLIS = 800
private const val WIN_72_RAYS_ROTATION_DURATION_MILLIS = 4_000
private const val WIN_72_RING_PULSE_COUNT = 7
private const val WIN_72_RING_PULSE_DURATION_MILLIS = 700

/**
 * Preview that stacks one seat per case in a scrolling column: normal, right side, empty, folded,
 * sitting out, rock, cap game, on turn, time bank, disconnection protection, each transient event
 * and both hand result badges.
 */
@Preview
@Composable
private fun PlayerViewPreview() {
    // Base seat data shared by every preview entry; each later entry copies it and usually clears
    // the HUD and chat so only the case under test shows.
    val state = PlayerExtendedData(
        useSideCards = true,
        cardSize = CardSize.PlayerNormal,
        playerCardSortType = PlayerCardSort.Default,
        timeToPlayMillis = 15000,
        cardVariant = 1,
        seatSide = SeatSide.Left,
        playerHudStatistic = PlayerHudStatistic.dummyStats,
        chatMessage = ChatMessage.dummyChatMessages.firstOrNull(),
        note = PlayerNote.dummyNote,
        currency = Currency.dummyCurrency,
    )
    // The column scrolls because the previews together are far taller than a preview frame.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state
        )
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                seatSide = SeatSide.Right,
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        // A null player takes the empty seat path, so this entry shows only the take-seat or
        // seat-out image.
        PlayerView(
            player = null,
            playerExtendedData = state
        )
        PlayerView(
            player = Player.dummyPlayer2,
            playerExtendedData = state.copy(
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerFolded,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerSitOut,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerRockWithRebuys,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerCapGame,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                isCapGame = true,
            )
        )
        PlayerView(
            player = Player.dummyPlayerOnTurn(),
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerOnTimeBank(),
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerDisconnectionProtection(),
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        // Events stamped with the current time are shown at once in the preview, and their timers
        // run as usual.
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                lastAction = PlayerActionEvent(
                    PlayerBidType.Raise,
                    occurredAtMillis = System.currentTimeMillis(),
                ),
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                chipsGained = PlayerChipsGainedEvent(
                    amount = 200L,
                    occurredAtMillis = System.currentTimeMillis(),
                ),
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                seatChangeExpiresAtMillis = System.currentTimeMillis() + 30000L,
            )
        )
        PlayerView(
            player = Player.dummyPlayerWithSpells,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayerWithSpells,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null)
        )
        PlayerView(
            player = Player.dummyPlayerCallTimeActivated(),
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                win72 = PlayerWin72Event(System.currentTimeMillis()),
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                win72Chips = PlayerWin72ChipsEvent(2000L, System.currentTimeMillis()),
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                handWonWinner = PotWinner.dummyPotWinner(
                    playerId = Player.dummyPlayer.id,
                    amountWon = 500L,
                    handType = HandType.Flush,
                    listOf(Card.dummyCardAt(14, 3)),
                ),
            )
        )
        PlayerView(
            player = Player.dummyPlayer,
            playerExtendedData = state.copy(
                playerHudStatistic = null,
                chatMessage = null,
                handWonLoser = PlayerHandResult.dummyPlayerHandResult(
                    playerId = Player.dummyPlayer.id,
                    handType = HandType.Pair,
                    cards = listOf(
                        Card.dummyCardAt(11, 1),
                    ),
                ),
            )
        )
    }
}


/**
 * Every layer is aligned, padded or offset relative to this 140 x 120 dp box. Changing the size
 * shifts avatar, cards and badges relative to each other.
 */
private val PLAYER_VIEW_WIDTH = 140.dp
private val PLAYER_VIEW_HEIGHT = 120.dp

/**
 * Entry point for one seat. A null player draws only EmptySeat. Otherwise the layers are placed in
 * a fixed order, where each later call draws above the earlier ones, and user input is passed up
 * through onAction.
 */
@Composable
fun PlayerView(
    player: Player?,
    playerExtendedData: PlayerExtendedData,
    onAction: (PlayerAction) -> Unit = {},
) {
    // Kept here rather than in a child because PlayerClickArea writes it and PlayerCards reads it.
    // Holding a press flips hidden cards face up until the press ends.
    var peeking by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .width(PLAYER_VIEW_WIDTH)
            .height(PLAYER_VIEW_HEIGHT),
    ) {
        // return@Box leaves only the Box content lambda, so a null player gets the empty seat
        // image and none of the player layers.
        if (player == null) {
            EmptySeat(playerExtendedData.isSeated, playerExtendedData.isTournament, onAction)
            return@Box
        }

        // Only the local player's own folded hand can be peeked. Presses on any other seat become
        // plain clicks instead.
        val peekEligible = player.isMe && player.fold

        // Added first, so it lies under every other layer and fills the whole seat. Later layers
        // that have their own click handlers cover it where they are drawn.
        PlayerClickArea(peekEligible, onAction) { peeking = it }
        SideCards(player, playerExtendedData)
        PlayerAvatar(this, player, playerExtendedData, onAction)
        PlayerCards(player, playerExtendedData, peeking)
        // The chat layer is added only for a non-null message. Whether it actually shows also
        // depends on the permission flags and a timer inside PlayerChatMessage.
        playerExtendedData.chatMessage?.let { message ->
            PlayerChatMessage(
                message,
                playerExtendedData.plainChatAllowed,
                playerExtendedData.chatBubblesAllowed,
                playerExtendedData.chatGifAllowed,
                onAction,
            )
        }
        // Drawn after the avatar, cards and chat, so the name and funds box stays on top of them
        // at the bottom of the seat.
        PlayerBox(player, playerExtendedData, onAction)
        PlayerCardsReplaced(player)
        PlayerEarnedSpells(player, playerExtendedData.isNoSpellZone, onAction)
        PlayerHandWonBadge(playerExtendedData.handWonWinner, playerExtendedData.handWonLoser)
    }
}

/**
 * A full-size transparent layer that turns presses into either a peek or a click. pointerInput is
 * keyed on peekEligible, so the gesture detector restarts when the player folds or unfolds.
 */
@Composable
private fun BoxScope.PlayerClickArea(
    peekEligible: Boolean,
    onAction: (PlayerAction) -> Unit,
    onPeekingChanged: (Boolean) -> Unit,
) {
    // Holding down on the local player's folded seat peeks at the cards until release.
    Box(
        modifier = Modifier
            .matchParentSize()
            .pointerInput(peekEligible) {
                // Only onPress is handled, so each press waits for its own release or cancellation
                // before anything else happens.
                detectTapGestures(
                    onPress = {
                        if (peekEligible) {
                            // Peeking starts on touch down, not on release, so the cards turn face
                            // up while the finger is still held.
                            onPeekingChanged(true)
                            // awaitRelease throws if the gesture is cancelled, so the finally
                            // block is what guarantees that peeking is switched off in every case.
                            try {
                                awaitRelease()
                            } finally {
                                onPeekingChanged(false)
                            }
                        } else if (tryAwaitRelease()) {
                            onAction(PlayerAction.Click)
                        }
                    },
                )
            },
    )
}

/**
 * Image for a seat with no player. The image and its click depend on whether the viewer can take
 * this seat.
 */
@Composable
private fun BoxScope.EmptySeat(
    isSeated: Boolean,
    isTournament: Boolean,
    onAction: (PlayerAction) -> Unit,
) {
    // The seat can be taken only when the viewer is not seated and the table is not a tournament.
    // For example, isSeated=false and isTournament=false gives the TakeSeat image with a click
    // handler, and any other combination gives the SeatOut image with no handler.
    val takeSeat = !isSeated && !isTournament
    PokerImage(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 8.dp)
            .then(
                if (takeSeat) Modifier.clickable { onAction(PlayerAction.Click) }
                else Modifier,
            ),
        painter = AppTheme.res.painter(
            if (takeSeat) PlayerBoxState.TakeSeat.boxResId else PlayerBoxState.SeatOut.boxResId,
        ),
    )
}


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
    // True only for a non-null emoticon whose isText() is false. A plain message has a null
    // emoticon, so null == false makes this false.
    val isGif = message.emoticonInfo?.isText() == false

    // Which permission flag applies depends on the message kind: no emoticon checks plain chat, a
    // gif emoticon checks gif chat, and a text emoticon checks chat bubbles.
    val requiredChatPermission =
        if (message.emoticonInfo == null) {
            plainChatAllowed
        } else if (isGif) {
            chatGifAllowed
        } else {
            chatBubblesAllowed
        }

    // Keyed on the message, so a new message starts hidden until the effect below turns it on.
    var isVisible by remember(message) { mutableStateOf(false) }

    // Keyed on the permission as well as the message. Turning the permission off hides the message
    // at once, and turning it back on shows the same message again for a full 5 seconds.
    LaunchedEffect(message, requiredChatPermission) {
        if (!requiredChatPermission) {
            isVisible = false
            return@LaunchedEffect
        }

        isVisible = true
        // The delay is cancelled if either key changes or the layer leaves composition, so a newer
        // message is never hidden by an older timer.
        delay(CHAT_BUBBLE_VISIBLE_DURATION_MILLIS)
        isVisible = false
    }

    if (isVisible) {
        val emoticon = message.emoticonInfo
        // The null check repeats what isGif already proved, but it lets emoticon be smart-cast to
        // non-null for imageUrl and title.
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
            // Plain messages and text emoticons both use the bubble. It is raised 32 dp and
            // limited to 60% of the seat width and two lines.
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


/**
 * Draws the player's cards as an overlapping row in the middle of the seat. It returns early in
 * exactly the case where SideCards draws instead, so only one of the two ever draws the cards.
 */
@Composable
private fun BoxScope.PlayerCards(
    player: Player,
    data: PlayerExtendedData,
    isPeeking: Boolean
) {
    // Other players' hidden cards are drawn at the side instead
    if (!player.hasPublicCards() && !player.isMe && data.useSideCards) return

    // The outer box fills the seat width and centres the inner row, so a hand of any length stays
    // centred.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center)
            .padding(bottom = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Each card starts 16 dp to the right of the previous one, so three cards start at 0, 16
        // and 32 dp and each later card covers part of the one before.
        val cardOverlap = 16
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The sorted result can be null, which is why forEach is called with ?. and a null
            // result draws no cards.
            val cards = player.cards.sort(data.playerCardSortType)
            var offset = 0
            cards?.forEach { card ->
                val cardType =
                    if (card.isHidden && !isPeeking) CardType.Hidden
                    else CardType.Player
                CardView(
                    modifier = Modifier.padding(start = offset.dp),
                    card = card,
                    cardType = cardType,
                    cardSize = data.cardSize,
                    cardVariant = data.cardVariant
                )

                offset += cardOverlap
            }
        }
    }
}


/**
 * Builds the avatar stack: photo or default image, circle frame, turn pulse, rock and rebuy
 * badges, 72 effects, call time, seat change icon, last action and disconnection protection. It
 * takes the parent BoxScope as a parameter so it can align itself inside the seat.
 */
@Composable
private fun PlayerAvatar(
    boxScope: BoxScope,
    player: Player,
    playerExtendedData: PlayerExtendedData,
    onAction: (PlayerAction) -> Unit
) {
    // Re-created whenever the win72 event object changes, starting true when an event exists.
    // PlayerWin72 sets it back to false when its animation ends, and the circle frame below reads
    // it to pick its image.
    val win72Visible = remember(playerExtendedData.win72) {
        mutableStateOf(playerExtendedData.win72 != null)
    }

    // with(boxScope) gives access to the parent Box's align, which this function could not use
    // otherwise because it is not a BoxScope extension.
    val avatarModifier = with(boxScope) {
        Modifier
            .padding(bottom = 32.dp)
            .size(84.dp)
            .align(Alignment.Center)
    }

    // The avatar becomes clickable only when the player has a positive bounty, and it then sends
    // BountyClick.
    Box(
        modifier = if (player.bounty > 0)
            avatarModifier.clickable { onAction(PlayerAction.BountyClick) }
        else
            avatarModifier,
        contentAlignment = Alignment.Center
    ) {
        // Use AsyncImage to load avatar from URL, or fallback to PokerImage for default avatar
        if (player.avatarImageUrl.isEmpty()) {
            PokerImage(
                modifier = Modifier.matchParentSize(),
                painter = AppTheme.res.painter(R.drawable.avatar_default)
            )
        } else {
            AsyncImage(
                model = player.avatarImageUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }
        // The frame is drawn over the photo. Its image switches while the 72 win effect is active.
        PokerImage(
            modifier = Modifier.matchParentSize(),
            painter = AppTheme.res.painter(player.avatarCircleImage(win72Visible.value))
        )

        // An id of -1 marks an empty seat
        PlayerTurnPulseRing(
            boxScope = this,
            isPlayerOnTurn = player.id != -1 &&
                player.id == playerExtendedData.playerOnTurn
        )

        // Rock mark in the top-left corner of the avatar.
        if (player.isRock) {
            PokerImage(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(18.dp, 20.dp),
                painter = AppTheme.res.painter(R.drawable.rock)
            )
        }

        // The rebuy count is shown only at tournaments, only when it is above zero and never on
        // the local player's own seat.
        val numberOfReBuys = player.numberOfReBuys
        if (playerExtendedData.isTournament && numberOfReBuys > 0 && !player.isMe) {
            PlayerRebuyBadge(
                modifier = Modifier.align(Alignment.TopEnd),
                count = numberOfReBuys
            )
        }

        // PlayerWin72 returns without drawing when there is no event. Its callback is how the
        // frame image above learns when the effect starts and ends.
        PlayerWin72(playerExtendedData.win72) { visible -> win72Visible.value = visible }

        // Every seat side other than Right counts as the left side here.
        PlayerWin72Chips(
            event = playerExtendedData.win72Chips,
            isLeftSide = playerExtendedData.seatSide != SeatSide.Right,
            currency = playerExtendedData.currency,
            modifier = Modifier.align(Alignment.Center)
        )
        // The remaining overlays come after the badges, so they draw above them inside the avatar
        // box.
        PlayerCallTimeView(
            player = player,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 8.dp)
        )
        // Fills the avatar box, so this icon covers the photo while it pulses.
        PlayerSeatChangeIcon(
            player = player,
            seatChangeExpiresAtMillis = playerExtendedData.seatChangeExpiresAtMillis,
            onAction = onAction
        )
        // Also fills the avatar with a dark circle, drawn over everything added before it.
        PlayerLastAction(
            player,
            playerLastAction = playerExtendedData.lastAction
        )
        PlayerDisconnectionProtection(player = player)
    }
}

/**
 * Two copies of the turn ring image. The first grows from scale 1 to 1.5 while fading from 0.6 to
 * 0 opacity, then jumps back and repeats every 1400 ms. The second stays full size and pulses its
 * opacity between 0.35 and 1.
 */
@Composable
private fun PlayerTurnPulseRing(boxScope: BoxScope, isPlayerOnTurn: Boolean) {
    // Returning before the transition is created means it is dropped as soon as the turn passes,
    // and a fresh one starts from the beginning on the next turn.
    if (!isPlayerOnTurn) return

    val transition = rememberInfiniteTransition(label = "turnPulseRing")

    // Restart mode makes the echo snap back to scale 1 at the end of each cycle instead of
    // shrinking back.
    val scale by transition.animateFloat(
        initialValue = 1f,
        targetValue = TURN_PULSE_ECHO_MAX_SCALE,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = TURN_PULSE_ECHO_DURATION_MILLIS),
            repeatMode = RepeatMode.Restart
        ),
        label = "turnPulseEchoScale"
    )

    val echoAlpha by transition.animateFloat(
        initialValue = 0.6f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = TURN_PULSE_ECHO_DURATION_MILLIS),
            repeatMode = RepeatMode.Restart
        ),
        label = "turnPulseEchoAlpha"
    )

    // Reverse mode plays 800 ms brightening then 800 ms dimming, so the ring takes 1600 ms per
    // full pulse, while the echo cycles every 1400 ms.
    val ringAlpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = TURN_PULSE_RING_DURATION_MILLIS),
            repeatMode = RepeatMode.Reverse
        ),
        label = "turnPulseRingAlpha"
    )

    PokerImage(
        modifier = with(boxScope) {
            Modifier
                .matchParentSize()
                .scale(scale)
                .alpha(echoAlpha)
        },
        painter = AppTheme.res.painter(R.drawable.ring_turn_pulse)
    )

    PokerImage(
        modifier = with(boxScope) {
            Modifier
                .matchParentSize()
                .alpha(ringAlpha)
        },
        painter = AppTheme.res.painter(R.drawable.ring_turn_pulse)
    )
}


/**
 * Number of ring scale steps in one 72 win effect, and how long each step lasts.
 */
private const val PLAYER_WIN_72_FRAMES = 7
private const val PLAYER_WIN_72_FRAME_DURATION_MS = 700
/**
 * Ring scale used on the even-numbered steps.
 */
private const val PLAYER_WIN_72_SCALE_ON = 1.1f
/**
 * Time for the rays to make one full turn.
 */
private const val PLAYER_WIN_72_ROTATION_DURATION_MS = 4000

/**
 * One-shot effect for a 72 win. For each new event it shows spinning rays and a pulsing ring over
 * the avatar for 7 steps of 700 ms, 4.9 seconds in total, and reports start and end through
 * onActiveChanged.
 */
@Composable
private fun BoxScope.PlayerWin72(
    event: PlayerWin72Event?,
    onActiveChanged: (Boolean) -> Unit,
) {
    // With no event nothing is remembered or launched, so the next event starts from a clean
    // state.
    if (event == null) return

    // Both pieces of state are keyed on the event, so a new event object gets its own visibility
    // flag and its own scale animation.
    var visible by remember(event) { mutableStateOf(true) }
    val ringScale = remember(event) { Animatable(1f) }

    // The effect restarts for each new event, cancelling any run still in progress.
    LaunchedEffect(event) {
        visible = true
        onActiveChanged(true)
        // Sets the ring back to normal size before the steps begin, so each run starts from the
        // same point.
        ringScale.snapTo(1f)
        // Pulse the ring between enlarged and normal size, then hide the effect.
        repeat(PLAYER_WIN_72_FRAMES) { index ->
            val target = if (index % 2 == 0) PLAYER_WIN_72_SCALE_ON else 1f
            // Steps 0, 2, 4 and 6 animate to 1.1 and steps 1, 3 and 5 animate back to 1, so the
            // seventh step ends with the ring enlarged just before it is hidden.
            ringScale.animateTo(
                targetValue = target,
                animationSpec = tween(durationMillis = PLAYER_WIN_72_FRAME_DURATION_MS),
            )
        }
        // Hides the effect and tells the avatar, which switches its circle frame back to the
        // normal image.
        visible = false
        onActiveChanged(false)
    }

    // This return comes after the LaunchedEffect, so the effect stays active even when nothing is
    // drawn.
    if (!visible) return

    // Linear easing with the default restart keeps the rays turning at a steady speed, 360 degrees
    // every 4000 ms, with no visible jump.
    val infiniteTransition = rememberInfiniteTransition(label = "win72Rays")
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = PLAYER_WIN_72_ROTATION_DURATION_MS,
                easing = LinearEasing,
            ),
        ),
        label = "win72RaysRotation",
    )

    // The rays are drawn first, so the ring sits on top of them.
    PokerImage(
        modifier = Modifier
            .matchParentSize()
            .rotate(rotation),
        painter = AppTheme.res.painter(R.drawable.rays_72),
    )
    PokerImage(
        modifier = Modifier
            .matchParentSize()
            .scale(ringScale.value),
        painter = AppTheme.res.painter(R.drawable.ring_72),
    )
}

/**
 * Rebuy count drawn centred over the rebuy arrow image.
 */
@Composable
private fun PlayerRebuyBadge(
    modifier: Modifier = Modifier,
    count: Int,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            painter = AppTheme.res.painter(R.drawable.rebuy_arrow),
        )
        PokerText(
            text = count.toString(),
            maxLines = 1,
            textStyle = AppTheme.typography.labelMedium,
        )
    }
}


/**
 * Pulsing seat change icon over another player's avatar until the seat change time runs out.
 * Tapping it sends SeatChangeClick.
 */
@Composable
private fun BoxScope.PlayerSeatChangeIcon(
    player: Player,
    seatChangeExpiresAtMillis: Long,
    onAction: (PlayerAction) -> Unit,
) {
    // Never shown on the local player's own seat.
    if (player.isMe) return
    // A zero or negative expiry time means no seat change is pending, so nothing is remembered or
    // animated.
    if (seatChangeExpiresAtMillis <= 0L) return
    val remainingMillis =
        rememberRemainingMillis(seatChangeExpiresAtMillis, 1000L)
    // Once the remaining time reaches zero or below, the icon disappears together with its pulse.
    if (remainingMillis <= 0L) return
    // The icon scales from 1 down to 0.85 and back, 400 ms each way.
    val infiniteTransition = rememberInfiniteTransition(label = "seatChangePulse")
    val pulseScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.85f,
        animationSpec = infiniteRepeatable(
            animation = tween(SEAT_CHANGE_PULSE_DURATION_MILLIS),
            repeatMode = RepeatMode.Reverse
        ),
        label = "seatChangePulseScale"
    )
    // The click lambda is remembered with onAction as its key, so the same instance is reused
    // until the callback changes.
    PokerImage(
        modifier = Modifier
            .matchParentSize()
            .scale(pulseScale),
        painter = AppTheme.res.painter(R.drawable.spell_seat_change_icon_active),
        onClick = remember(onAction) { { onAction(PlayerAction.SeatChangeClick) } }
    )
}

/**
 * Shows another player's latest action as a label on a dark circle over the avatar for 3 seconds
 * after each new action event.
 */
@Composable
private fun BoxScope.PlayerLastAction(
    player: Player,
    playerLastAction: PlayerActionEvent?
) {
    // A missing event or the local player's own seat shows nothing.
    if (playerLastAction == null) return
    if (player.isMe) return

    // Keyed on the event, so each new action shows again even when it has the same type as the
    // last one.
    var showAction by remember(playerLastAction) { mutableStateOf(true) }

    // Show the last action for three seconds, then hide it
    LaunchedEffect(playerLastAction) {
        showAction = true
        delay(LAST_ACTION_VISIBLE_DURATION_MILLIS)
        showAction = false
    }
    // After the timer ends nothing is drawn until a new event object arrives.
    if (!showAction) return

    // The clip gives a round, mostly opaque black backdrop the size of the avatar box, so the
    // label stays readable over the photo.
    Box(
        modifier = Modifier
            .matchParentSize()
            .clip(CircleShape)
            .background(Color(0xCC000000)),
        contentAlignment = Alignment.Center
    ) {
        // Highlighted actions use the accent text color, all others the main color.
        PokerText(
            text = playerLastAction.actionType.label(),
            color = if (playerLastAction.isHighlighted) {
                PokerTextColor.Accent
            } else {
                PokerTextColor.Main
            },
            maxLines = 1,
        )
    }
}



/**
 * Fans another player's cards out beside the seat. It draws only when side cards are enabled, the
 * player is not the local player and has no public cards, which is exactly when PlayerCards skips
 * drawing.
 */
@Composable
private fun SideCards(
    player: Player,
    playerExtendedData: PlayerExtendedData
) {
    if (!playerExtendedData.useSideCards || player.hasPublicCards() || player.isMe) return
    // The fixed pixel padding is converted to dp here because the padding modifier takes dp.
    val space = with(LocalDensity.current) { SIDE_CARDS_FAN_PADDING_PX.toDp() }
    val cardOffsetY = 4f
    val rotationMultiplier = 15f
    // Right seats use -1, which mirrors the fan by turning the rotation the other way.
    val direction = if (playerExtendedData.seatSide == SeatSide.Right) -1 else 1
    // Right seats anchor the fan at the bottom start. Left seats and any other side anchor it at
    // the bottom end.
    val alignment =
        when (playerExtendedData.seatSide) {
            SeatSide.Right -> Alignment.BottomStart
            SeatSide.Left -> Alignment.BottomEnd
            else -> {
                Alignment.BottomEnd
            }
        }
    // A null sorted list becomes empty, so the loop below draws nothing.
    val cards = player.cards.sort(playerExtendedData.playerCardSortType) ?: emptyList()

    // The cards are drawn in reverse, so the first card in sort order is drawn last and sits on
    // top. With two cards, the back card goes 8 dp down and turns 30 degrees times direction, and
    // the front card goes 4 dp down and turns 15 degrees times direction.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                end = if (playerExtendedData.seatSide == SeatSide.Right) 0.dp else SIDE_CARDS_NEAR_EDGE_GAP_DP.dp,
                bottom = SIDE_CARDS_BOTTOM_GAP_DP.dp,
                start = if (playerExtendedData.seatSide == SeatSide.Right) SIDE_CARDS_NEAR_EDGE_GAP_DP.dp else 0.dp
            ),
        contentAlignment = alignment
    ) {
        // Fan the cards out: each one further back sits lower and is rotated more
        cards.asReversed().forEachIndexed { index, card ->
            CardView(
                modifier =
                Modifier
                    .offset(y = (cardOffsetY * (cards.size - index)).dp)
                    .rotate((cards.size - index) * (rotationMultiplier * direction))
                    .padding(horizontal = space),
                card =
                card,
                cardSize = playerExtendedData.cardSize,
                cardVariant = playerExtendedData.cardVariant,
                cardType = if (card.isHidden) CardType.Hidden else CardType.Player
            )
        }
    }
}

/**
 * Draws the name and funds box at the bottom of the seat, with its blink and sweep timer, the text
 * and badges, then the bounty and chips gained overlays.
 */
@Composable
private fun BoxScope.PlayerBox(
    player: Player,
    playerExtendedData: PlayerExtendedData,
    onAction: (action: PlayerAction) -> Unit
) {
    // The timer state can be null. Every use below also checks hasExpired, so turn effects show
    // only while time is left.
    val timer =
        rememberPlayerTurnTimer(player = player, playerExtendedData = playerExtendedData)

    // The inner 8 dp padding box is sized by the box image. The badges are added to the outer box
    // and placed relative to it.
    Box(
        modifier =
        Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 6.dp)
    ) {
        Box(
            modifier =
            Modifier
                .padding(8.dp)
        ) {
            // The blink comes from tinting the image with the inactive text color on even seconds:
            // 12 seconds left tints the box, 11 shows it normally, and a null or expired timer
            // never tints it.
            PokerImage(
                modifier =
                Modifier
                    .align(Alignment.Center),
                painter =
                player.boxBackground(),
                // The box blinks on even seconds while the turn timer is running
                colorFilter =
                if (timer != null && !timer.hasExpired && timer.secondsLeft % 2 == 0) {
                    ColorFilter.tint(color = AppTheme.colors.inactiveText, blendMode = BlendMode.SrcAtop)
                } else {
                    null
                }
            )

            // The sweep is drawn only when the timer allows it. It reuses the box image so the
            // sweep matches the box shape.
            if (timer != null && !timer.hasExpired && timer.sweepEligible) {
                PlayerWaiting(
                    painter =
                    player.boxBackground(),
                    fullTimeMillis =
                    timer.fullTimeMillis,
                    remainingMillis =
                    timer.remainingMillis,
                    modifier =
                    Modifier
                        .matchParentSize()
                        .align(Alignment.Center)
                )
            }

            // The text comes after the sweep, so it stays readable on top of it.
            PlayerBoxText(
                player =
                player,
                extendedData =
                playerExtendedData,
                timerState =
                timer
            )
        }

        PlayerBoxImages(
            scope = this,
            player =
            player,
            data =
            playerExtendedData,
            onAction =
            onAction
        )
    }

    // The bounty overlay is added outside the inner box and only for a positive bounty.
    if (player.bounty > 0L) {
        PlayerBounty(
            player =
            player,
            data =
            playerExtendedData,
            callback =
            onAction
        )
    }

    // Called even when there is no chips gained event, so the null case is left to
    // PlayerChipsGained.
    PlayerChipsGained(
        event =
        playerExtendedData.chipsGained,
        currency =
        playerExtendedData.currency
    )
}


/**
 * Two text lines in the top 65% of the box: the name line, or the seconds left while the turn
 * timer runs, then the balance line.
 */
@Composable
private fun BoxScope.PlayerBoxText(
    player: Player,
    extendedData: PlayerExtendedData,
    timerState: PlayerTurnTimerState?
) {
    val label = player.nameLabel()

    // While the turn timer is running, the seconds left replace the name label
    val (nameText, nameEnabled) = if (timerState != null && !timerState.hasExpired) {
        // The seconds line is always enabled. The name line takes its enabled state from
        // nameLabel.
        stringResource(R.string.time_left_seconds, timerState.secondsLeft) to true
    } else {
        label.text to label.enabled
    }

    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth(.65f)
            .padding(top = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PokerText(
            text = nameText,
            enabled = nameEnabled,
            maxLines = 1,
            textStyle = AppTheme.typography.displayMedium.copy(fontSize = 13.sp)
        )

        Spacer(Modifier.height(4.dp))

        // Cap games show both the cap and the funds, formatted in the table currency, and allow
        // two lines. Other games show only the funds on one line.
        if (extendedData.isCapGame) {
            PokerText(
                text = stringResource(
                    R.string.player_cap_balance,
                    extendedData.currency.userFriendlyValue(player.cap),
                    extendedData.currency.userFriendlyValue(player.funds)
                ),
                color = PokerTextColor.Accent,
                maxLines = 2,
                textStyle = AppTheme.typography.labelMedium
            )
        } else {
            PokerText(
                text = extendedData.currency.userFriendlyValue(player.funds),
                color = PokerTextColor.Accent,
                maxLines = 1,
                textStyle = AppTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Pill just below the box with the number of cards the player replaced in each round, separated by
 * thin dividers.
 */
@Composable
private fun BoxScope.PlayerCardsReplaced(player: Player) {
    // A null list becomes empty and negative counts are dropped, so [2, -1, 1] shows as "2 | 1"
    // and [-1] shows nothing.
    val replaced = player.amountOfReplacedCardsPerRound
        ?.filter { it >= 0 }
        .orEmpty()

    if (replaced.isEmpty()) return

    // The offset moves the pill 14 dp below the seat's bottom edge, onto the box.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(y = 14.dp)
            .background(AppTheme.colors.red, RoundedCornerShape(10.dp))
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The divider goes before every count except the first, so n counts get n - 1 dividers.
        replaced.forEachIndexed { index, value ->
            // Divider between the counts of consecutive rounds
            if (index > 0) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(10.dp)
                        .background(AppTheme.colors.light_divider)
                )
            }
            PokerText(
                text = value.toString(),
                textStyle = AppTheme.typography.labelMedium
            )
        }
    }
}


// Shows the hand type above the player; the pot winner takes precedence over the hand result.
@Composable
private fun BoxScope.PlayerHandWonBadge(
    winner: PotWinner?,
    result: PlayerHandResult?,
) {
    // A winner entry takes precedence over a loser result. With neither one, no badge is drawn.
    val (handType, cards) = when {
        winner != null -> winner.handType to winner.cards
        result != null -> result.handType to result.cards
        else -> return
    }
    val label = handTypeText(handType, cards)
    // An empty text from handTypeText means no badge, not an empty pill.
    if (label.isEmpty()) return

    PokerText(
        text = label,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(y = (-8).dp)
            .pokerTextBackground()
            .padding(horizontal = 8.dp, vertical = 2.dp),
        maxLines = 1,
        textStyle = AppTheme.typography.bodyMedium,
    )
}

/**
 * Spell indicator under the box. Tapping it opens an activation popup, and only the local player's
 * popup can activate spells. Nothing is drawn in a no-spell zone.
 */
@Composable
private fun BoxScope.PlayerEarnedSpells(
    player: Player,
    isNoSpellZone: Boolean,
    onAction: (PlayerAction) -> Unit,
) {
    // Returning first also skips the popup state, so no popup can open in a no-spell zone.
    if (isNoSpellZone) {
        return
    }
    val spells = player.spells
    val earnedSpells = spells?.earnedSpells
    // The open flag is kept only by this layer and survives recomposition. It is set by the
    // indicator click and cleared only by dismissing the popup.
    var isPopupOpened by remember { mutableStateOf(false) }
    // Remembered once, so the indicator receives the same click lambda on every recomposition.
    val handleEarnedSpellsClick = remember {
        {
            isPopupOpened = true
        }
    }

    // The indicator gets the earned spells even when they are null or empty, before the popup
    // check below.
    PlayerEarnedSpellView(
        spells = earnedSpells,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(y = 28.dp),
        onClick = handleEarnedSpellsClick,
    )

    // The popup needs both an open request and at least one earned spell.
    if (!isPopupOpened || earnedSpells.isNullOrEmpty()) {
        return
    }
    // Other players' spells can still be listed in the popup, but isMe is false for them.
    val canActivateSpells = player.isMe

    // Activating a spell is passed up as ActivateSpell. The popup is not closed by this layer when
    // that happens.
    PlayerActivationSpellPopup(
        spells = earnedSpells,
        isMe = canActivateSpells,
        onDismissRequest = {
            isPopupOpened = false
        },
        onActivate = { activationSpell ->
            onAction(PlayerAction.ActivateSpell(activationSpell))
        }
    )
}


// Badges drawn around a player's box: dealer, straddle, age, flag, note, HUD VPIP, pro and mute marks.
@Composable
private fun PlayerBoxImages(
    scope: BoxScope,
    player: Player,
    data: PlayerExtendedData,
    onAction: (PlayerAction) -> Unit
) {
    // Every badge gets the same isLeft flag, and only SeatSide.Left makes it true.
    val isLeft = data.seatSide == SeatSide.Left

    // Each badge below is independent and drawn only when its own condition holds, so any mix of
    // them can appear at once.
    if (player.isDealer)
        PokerImage(
            modifier = PlayerBoxImageType.Dealer(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.dealer)
        )

    if (player.postedStraddle)
        PokerImage(
            modifier = PlayerBoxImageType.Straddle(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.straddle_player)
        )

    // Age badge only when the age maps to a drawable. A null resource id draws nothing.
    player.age.toDrawableResId()?.let { ageDrawable ->
        PokerImage(
            modifier = PlayerBoxImageType.PlayerAge(isLeft).modifier(scope),
            painter = AppTheme.res.painter(ageDrawable)
        )
    }

    // The flag is loaded from its URL and skipped when the URL is empty.
    if(player.countryImageUrl.isNotEmpty())
        AsyncImage(
            model = player.countryImageUrl,
            modifier = PlayerBoxImageType.PlayerFlag(isLeft).modifier(scope),
            contentDescription = null,
        )

    // Note icon only when the viewer has a note on this player. The icon is chosen from the note.
    data.note?.let { note ->
        PokerImage(
            modifier = PlayerBoxImageType.PlayerNote(isLeft).modifier(scope),
            painter = AppTheme.res.painter(note.toDrawableResId())
        )
    }

    // HUD badge with the VPIP percentage drawn over an image chosen from the statistic. Tapping it
    // sends HudVpipClick.
    data.playerHudStatistic?.let { hudStatistic ->
        Box(modifier = PlayerBoxImageType.PlayerHudVPIP(isLeft).modifier(scope).clickable {
            onAction(PlayerAction.HudVpipClick)
        }, contentAlignment = Alignment.Center) {
            PokerImage(painter = AppTheme.res.painter(hudStatistic.toVpipDrawableResId()))
            PokerText(
                text = hudStatistic.vpipPercentage.toString(),
                textStyle = AppTheme.typography.labelMedium
            )
        }
    }

    // Pro mark for players flagged as pro.
    if (player.isProPlayer)
        PokerImage(
            modifier = PlayerBoxImageType.PlayerProMark(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.pro)
        )

    // Mute mark for muted players.
    if (player.isMuted)
        PokerImage(
            modifier = PlayerBoxImageType.PlayerMute(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.mute)
        )
}


