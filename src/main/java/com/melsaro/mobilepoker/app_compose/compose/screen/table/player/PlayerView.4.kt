package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.screen.table.CardView
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardType
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.sort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.hasPublicCards

@Composable
private fun BoxScope.PlayerCards(
    player: Player,
    data: PlayerExtendedData,
    isPeeking: Boolean
) {
    // Other players' hidden cards are drawn at the side instead
    if (!player.hasPublicCards() && !player.isMe && data.useSideCards) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center)
            .padding(bottom = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        val cardOverlap = 16
        // TopStart alignment makes every card's start padding count from the same left edge.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            val cards = player.cards.sort(data.playerCardSortType)
            var offset = 0
            // A null result from sort draws no cards.
            cards?.forEach { card ->
                val cardType =
                    if (card.isHidden && !isPeeking) CardType.Hidden
                    else CardType.Player
                // Hidden cards show their face only while peeking.
                CardView(
                    modifier = Modifier.padding(start = offset.dp),
                    card = card,
                    cardType = cardType,
                    cardSize = data.cardSize,
                    cardVariant = data.cardVariant
                )

                // Each card starts 16dp right of the previous one, so three cards start at 0, 16
                // and 32dp. Later cards are drawn over earlier ones.
                offset += cardOverlap
            }
        }
    }
}
