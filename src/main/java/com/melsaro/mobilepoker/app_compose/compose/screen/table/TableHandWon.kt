/*
 * Builds the sentence shown when a hand is won and passes it to TableInfoBanner. Winner nicknames
 * come from the players list, the first winner's cards and hand type pick the wording, and the
 * names are coloured with the theme accent.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.HandType
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
private fun TableHandWonBannerPreview() {
    TableHandWonBanner(
        winners = listOf(
            PotWinner.dummyPotWinner(
                playerId = 1,
                amountWon = 500,
                handType = HandType.TwoPair,
                cards = listOf(
                    Card.dummyCardAt(number = 13),
                    Card.dummyCardAt(number = 13),
                    Card.dummyCardAt(number = 6),
                    Card.dummyCardAt(number = 6)
                )
            )
        ),
        players = listOf(Player.dummyPlayerAtRank(0)),
        variant = TableVariant.TexasHoldem
    )
}

@Composable
fun TableHandWonBanner(
    winners: List<PotWinner>,
    players: List<Player>,
    variant: TableVariant,
    modifier: Modifier = Modifier,
) {
    // Returning early is needed because winners.first() below would throw on an empty list, so no
    // banner is drawn.
    if (winners.isEmpty()) return

    // Winners with no matching player in the list are left out of the names.
    val playerNames = winners.mapNotNull { winner ->
        players.find { it.id == winner.playerId }?.nickName
    }

    // Each name gets a trailing space, so ["Ann", "Bob"] becomes "Ann Bob " and the sentence can
    // follow directly.
    val namesString = playerNames.joinToString("") { it + " " }

    val firstWinner = winners.first()
    // Null cards are treated like no cards, which selects the plain "won the pot" wording.
    val cards = firstWinner.cards ?: emptyList()

    val bannerText = if (cards.isNotEmpty()) {
        val handType = handTypeText(firstWinner.handType, cards)
        // Only hi-lo variants get a prefix: a Lo hand reads "Lo: " and any other hand reads "Hi:
        // ".
        val resText = if (variant.isHiLo()) {
            if (firstWinner.handType == HandType.Lo) "Lo: " else "Hi: "
        } else ""

        "${namesString}won with a $resText$handType"
    } else {
        "${namesString}won the pot"
    }

    val primaryColor = AppTheme.colors.accent

    // The styled span runs from 0 to the length of the names, covering them and their trailing
    // spaces. When no names are found, the span is empty.
    val annotatedText = buildAnnotatedString {
        append(bannerText)
        // Highlight winners names
        addStyle(
            SpanStyle(color = primaryColor),
            start = 0,
            end = namesString.length
        )
    }

    TableInfoBanner(text = annotatedText, modifier = modifier)
}
