/*
 * Turns hand-strength data into short text labels and shows them on the table screen. handTypeText
 * builds a localized phrase for each hand type from card ranks at fixed positions in the card
 * list. TableHandStrength calls it for up to two strengths, adds prefixes based on the variant and
 * on whether a second text exists, and draws only the labels that are not empty. The private
 * helpers supply English rank and suit names for those phrases.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.HandStrength
import com.melsaro.lib.domain.model.table.common.HandType
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Numbers 2 through 10 print as digits and 11 through 14 become face names. Any other number gives
 * an empty string, which leaves a blank inside the phrase.
 */
private fun rankName(card: Card): String = when (card.number) {
    in 2..10 -> card.number.toString()
    11 -> "Jack"
    12 -> "Queen"
    13 -> "King"
    14 -> "Ace"
    else -> ""
}

/**
 * Suit codes 0 through 3 map to names; any other code gives an empty string.
 */
private fun suitName(card: Card): String = when (card.suit) {
    0 -> "Heart"
    1 -> "Diamond"
    2 -> "Club"
    3 -> "Spade"
    else -> ""
}

@Composable
fun handTypeText(handType: HandType, cards: List<Card>?): String {
    val cardList = cards ?: emptyList()
    // This returns null when the list is too short. A null makes the whole branch null, and the
    // function then returns "".
    fun rank(index: Int): String? = cardList.getOrNull(index)?.let { rankName(it) }
    return when (handType) {
        HandType.High  -> rank(0)?.let { stringResource(R.string.hand_strength_high, it) }
        HandType.Pair  -> rank(0)?.let { stringResource(R.string.hand_strength_pair, it) }
        HandType.TwoPair -> {
            // Ranks are read from positions 0 and 2, so the cards K,K,7,7,x produce King and 7.
            val firstPair = rank(0); val secondPair = rank(2)
            if (firstPair != null && secondPair != null) stringResource(R.string.hand_strength_two_pairs, firstPair, secondPair) else null
        }
        HandType.Triple -> rank(0)?.let { stringResource(R.string.hand_strength_3_of_a_kind, it) }
        HandType.Straight -> rank(0)?.let { stringResource(R.string.hand_strength_straight, it) }
        HandType.Flush -> cardList.getOrNull(0)?.let {
            stringResource(R.string.hand_strength_flush, rankName(it), suitName(it))
        }
        HandType.FullHouse -> {
            // Position 0 gives the trips and position 3 gives the pair, so Q,Q,Q,5,5 produces
            // Queen and 5.
            val trips = rank(0); val pair = rank(3)
            if (trips != null && pair != null) stringResource(R.string.hand_strength_full_house, trips, pair) else null
        }
        HandType.FourOfKind -> rank(0)?.let { stringResource(R.string.hand_strength_4_of_a_kind, it) }
        HandType.StraightFlush -> cardList.getOrNull(0)?.let {
            // When the first card is 14, the royal flush text is used and it takes no rank
            // argument.
            if (it.number == 14) stringResource(R.string.hand_strength_royal_flush)
            else stringResource(R.string.hand_strength_straight_flush, rankName(it))
        }
        HandType.Badugi1Card  -> rank(0)?.let { stringResource(R.string.hand_strength_badugi_1_card, it) }
        HandType.Badugi2Cards -> {
            val first = rank(0); val second = rank(1)
            if (first != null && second != null) stringResource(R.string.hand_strength_badugi_2_card, first, second) else null
        }
        HandType.Badugi3Cards -> {
            val first = rank(0); val second = rank(1); val third = rank(2)
            if (first != null && second != null && third != null) stringResource(R.string.hand_strength_badugi_3_card, first, second, third) else null
        }
        HandType.Badugi4Cards -> {
            val first = rank(0); val second = rank(1); val third = rank(2); val fourth = rank(3)
            if (first != null && second != null && third != null && fourth != null)
                stringResource(R.string.hand_strength_badugi_4_card, first, second, third, fourth)
            else null
        }
        // This branch needs no length check because an empty list joins to "". It is not
        // localized: numbers 3, 14 and 5 sort to "A 5 3".
        HandType.Lo -> cardList.sortedByDescending { it.number }
            .joinToString(" ") { if (it.number == 14) "A" else it.number.toString() }
        // A null here falls through to the elvis operator, so these types show nothing.
        HandType.Hidden, HandType.Unknown -> null
    } ?: ""
}

@Composable
fun TableHandStrength(
    handStrength: HandStrength?,
    secondHandStrength: HandStrength?,
    variant: TableVariant,
    isPortraitMode: Boolean,
    modifier: Modifier = Modifier
) {
    // A null strength skips handTypeText and yields "".
    val firstHandText = handStrength?.let { handTypeText(it.handType, it.cards) }.orEmpty()
    val secondHandText = secondHandStrength?.let { handTypeText(it.handType, it.cards) }.orEmpty()

    // The second label is shown only when its text is not empty, and this flag also decides the
    // first label's prefix.
    val isSecondSharesExist = secondHandText.isNotEmpty()

    // When variant.isHiLo() is true, the label gets a Hi prefix. Otherwise HS1 is added only when
    // a second text follows, and a text shown alone has no prefix.
    val firstHandTextLabel = if (firstHandText.isEmpty()) {
        ""
    } else if (variant.isHiLo()) {
        "Hi: $firstHandText"
    } else if (isSecondSharesExist) {
        "HS1: $firstHandText"
    } else {
        firstHandText
    }

    val secondHandTextLabel = if (!isSecondSharesExist) {
        ""
    } else if (variant.isHiLo()) {
        "Lo: $secondHandText"
    } else {
        "HS2: $secondHandText"
    }


    // The same modifier is used for both texts. In portrait it adds the shared background and 4dp
    // padding.
    val textModifier = if (isPortraitMode) {
        Modifier
            .pokerTextBackground()
            .padding(4.dp)
    } else {
        Modifier
    }
    // The first label sits above the second, and both are left-aligned.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty labels are skipped so that no padded empty background is drawn.
        if (firstHandTextLabel.isNotEmpty()) {
            PokerText(
                modifier = textModifier,
                text = firstHandTextLabel,
                maxLines = 1,
                textStyle = AppTheme.typography.headlineSmall
            )
        }
        if (secondHandTextLabel.isNotEmpty()) {
            PokerText(
                modifier = textModifier,
                text = secondHandTextLabel,
                maxLines = 1,
                textStyle = AppTheme.typography.headlineSmall
            )
        }
    }
}

@Preview
@Composable
private fun TableHandStrengthPreview() {
    // The preview passes a Pair and a Flush, each with one dummy card, in portrait mode so that
    // both labels appear.
    val firstHandStrength = HandStrength.dummyHandStrength(
        handType = HandType.Pair,
        cards = listOf(
            Card.dummyCardAt(11)
        )
    )
    val secondHandStrength = HandStrength.dummyHandStrength(
        handType =  HandType.Flush,
        cards = listOf(
            Card.dummyCardAt(6)
        )
    )
    TableHandStrength(
        handStrength = firstHandStrength,
        secondHandStrength = secondHandStrength,
        variant = TableVariant.OmahaHiLo,
        isPortraitMode = true
    )
}
