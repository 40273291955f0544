/*
 * Renders the centre of the poker table: one pot label, a tilted row of community card slots, and
 * a row of chip stacks for the pots. TableCardsAndPot adds up the pot amounts from potDetails, the
 * donation and every player's bid for the label. It lays out five card slots, where the main board
 * comes first and the R2T1 and R2T2 lists fill the slots after it. The label and each chip stack
 * are formatted by potText, and every pot amount is read through amountWithRakeIfEnabled, so both
 * views count the same figure.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.PotDetail
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.formatBbAmount
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardType
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValueAsNumber

/**
 * Composable displaying the cards on the poker table, including flop, turn, and river cards.
 *
 * This function renders the community cards for the current stage of the hand—flop (first three cards),
 * turn (4th card), and river (5th card)—and lays them out on the poker table using a
 * Row to simulate a horizontal card layout. If fewer than 5 cards are available, blank spaces are
 * rendered to maintain the layout.
 *
 * @param modifier modifier
 * @param communityCards A list of [Card] objects representing the visible community cards. These can be dealt three (flop),
 * four (turn), or five (river) cards.
 * @param currency The currency model used to display monetary values on the table.
 */
@Composable
fun TableCardsAndPot(
  communityCards: List<Card>,
  communityCardsR2T1: List<Card>,
  communityCardsR2T2: List<Card>,
  potDetails: List<PotDetail>,
  potDonation: Long,
  players: List<Player>,
  currency: Currency,
  modifier: Modifier = Modifier,
  showOneChip: Boolean = true,
  isTournament: Boolean = false,
  showPotWithRakeAmount: Boolean = false,
  bbDisplayModeEnabled: Boolean = false,
  bigBlind: Long = 0L,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Calculate total amounts from pots
    val amountsInPots = potDetails.sumOf { potDetail -> potDetail.amountWithRakeIfEnabled(showPotWithRakeAmount) }
    // With the third preview's data, the pots give 8000 + 2500 = 10500, and the donation of 100
    // brings this to 10600. Adding bids of 500 + 1000 makes a label value of 12100.
    val totalWithDonation: Long = amountsInPots + potDonation
    
    // Calculate total bids (betting amounts) from all players
    val totalBids = players.sumOf { it.bid }
    
    // Always show only one pot value: total pots + bids
    val totalPotValue = totalWithDonation + totalBids
    
    // When the total is zero, alpha 0 only hides the row from drawing. It keeps its measured
    // height, so the card row below does not jump up and down as the pot goes from empty to
    // filled.
    Row(
      modifier =
        Modifier
          .pokerTextBackground()
          .padding(2.dp)
          .alpha(if (totalPotValue > 0L) 1f else 0f),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      PokerText(Modifier.padding(end = 4.dp), stringResource(R.string.pot_colon), maxLines = 1)
      PokerText(
        text = potText(
          amount = totalPotValue,
          bbDisplayModeEnabled = bbDisplayModeEnabled,
          bigBlind = bigBlind,
          currency = currency,
          isTournament = isTournament
        ),
        maxLines = 1,
        fontWeight = FontWeight.Bold
      )
    }

    // graphicsLayer changes only how the row is drawn, not its layout size, so the column still
    // reserves space for the untilted cards. cameraDistance is multiplied by density so the
    // perspective depth scales with screen density rather than staying a fixed pixel count.
    Row(
      modifier =
        Modifier.graphicsLayer {
          // Flatten the board toward the table perspective.
          rotationX = BOARD_CARDS_PERSPECTIVE_ROTATION_X
          // Compensate for perceived size loss after perspective projection.
          scaleX = BOARD_CARDS_PERSPECTIVE_SCALE_X
          scaleY = BOARD_CARDS_PERSPECTIVE_SCALE_Y
          cameraDistance = BOARD_CARDS_PERSPECTIVE_CAMERA_DISTANCE * density
        },
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      // Each of the five slots is always emitted, so the row keeps the same width whatever the
      // deal. Any communityCards beyond the fifth are never shown.
      for (i in 0 until COMMUNITY_CARD_SLOTS) {
        Column(
          modifier = Modifier,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          val card = communityCards.getOrNull(i)
          // The R2T lists are indexed from the first slot after the main board. With 3 main cards,
          // slot 3 reads R2T1 index 0 and slot 4 reads index 1. Slots 0 to 2 give negative
          // indexes, for which getOrNull returns null.
          val cardR2T1 = communityCardsR2T1.getOrNull(i - communityCards.size)
          // A main board card wins over an R2T1 card, so a slot shows at most one card in this top
          // position.
          if (card != null) {
            CardView(
              modifier = Modifier.padding(2.dp),
              card = card,
              cardType = CardType.Table,
              cardSize = CardSize.TableNormal,
              cardVariant = null
            )
          } else if (cardR2T1 != null) {
            CardView(
              modifier = Modifier.padding(2.dp),
              card = cardR2T1,
              cardType = CardType.Table,
              cardSize = CardSize.SmallR2T,
              cardVariant = null
            )
          } else {
            // An empty slot keeps a full TableNormal footprint, so the dealt cards stay in place
            // and centred as more are added.
            Spacer(Modifier
              .padding(2.dp)
              .size(CardSize.TableNormal.width, CardSize.TableNormal.height)
            )
          }
          
          // The second R2T row is drawn only when R2T2 has cards. It then fills every slot, with
          // SmallR2T-sized spacers under the main board cards, so each R2T2 card lines up below
          // its R2T1 partner.
          if (communityCardsR2T2.isNotEmpty()) {
            val cardR2T2 = communityCardsR2T2.getOrNull(i - communityCards.size)
            if (cardR2T2 != null) {
              CardView(
                modifier = Modifier.padding(2.dp),
                card = cardR2T2,
                cardType = CardType.Table,
                cardSize = CardSize.SmallR2T,
                cardVariant = null
              )
            } else {
              Spacer(Modifier
                .padding(2.dp)
                .size(CardSize.SmallR2T.width, CardSize.SmallR2T.height)
              )
            }
          }
        }
      }
    }

    // Pots whose chosen amount is zero or negative are left out. If none remain, the whole chip
    // row is skipped rather than drawn empty.
    val potsWithNonZeroNetAmount = potDetails.filter {
      it.amountWithRakeIfEnabled(showPotWithRakeAmount) > 0L
    }
    // Show chips only for pots with a non-zero amount
    if (potsWithNonZeroNetAmount.isNotEmpty()) {
      Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        potsWithNonZeroNetAmount.forEach { potDetail ->
          val displayedAmount = potDetail.amountWithRakeIfEnabled(showPotWithRakeAmount)
          // The chip view is given both the formatted text and a numeric value from
          // userFriendlyValueAsNumber. Only the text follows the big-blind display mode; the
          // number always goes through the currency.
          ChipsView(
            potText(
              amount = displayedAmount,
              bbDisplayModeEnabled = bbDisplayModeEnabled,
              bigBlind = bigBlind,
              currency = currency,
              isTournament = isTournament,
            ),
            currency.userFriendlyValueAsNumber(displayedAmount, isTournament),
            Modifier,
            true,
            showOneChip,
          )
        }
      }
    }
  }
}

/**
 * The four previews show a flop with one pot, an empty table whose pot label is invisible, and a
 * full board with two pots, a donation and bids. The last shows a flop followed by two-card R2T1
 * and R2T2 boards in slots 3 and 4.
 */
@Preview(showBackground = false)
@Composable
private fun TableCardsAndPotPreview() {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TableCardsAndPot(
      communityCards = listOf(
        Card.dummyCard,
        Card.dummyCard,
        Card.dummyCard
      ),
      communityCardsR2T1 = listOf(),
      communityCardsR2T2 = listOf(),
      potDetails = listOf(PotDetail.dummyPotDetail(15000)),
      potDonation = 0L,
      currency = Currency.dummyCurrency,
      players = listOf()
    )
    TableCardsAndPot(
      communityCards = listOf(),
      communityCardsR2T1 = listOf(),
      communityCardsR2T2 = listOf(),
      potDetails = listOf(),
      potDonation = 0L,
      currency = Currency.dummyCurrency,
      players = listOf()
    )
    TableCardsAndPot(
      communityCards = List(5) { Card.dummyCard },
      communityCardsR2T1 = listOf(),
      communityCardsR2T2 = listOf(),
      potDetails = listOf(
        PotDetail.dummyPotDetail(8000),
        PotDetail.dummyPotDetail(2500)
      ),
      potDonation = 100L,
      currency = Currency.dummyCurrency,
      players = listOf(
        Player.dummyPlayerAtRank(0, bid = 500),
        Player.dummyPlayerAtRank(1, bid = 1000)
      )
    )
    TableCardsAndPot(
      communityCards = listOf(
        Card.dummyCard,
        Card.dummyCard,
        Card.dummyCard
      ),
      communityCardsR2T1 = listOf(
        Card.dummyCardAt(10),
        Card.dummyCardAt(11),
      ),
      communityCardsR2T2 = listOf(
        Card.dummyCardAt(12),
        Card.dummyCardAt(13),
      ),
      potDetails = listOf(PotDetail.dummyPotDetail(4000)),
      potDonation = 0L,
      currency = Currency.dummyCurrency,
      players = listOf()
    )

  }
}

/**
 * The same formatter is used for the total label and for each chip stack, so both switch between
 * big-blind and currency display together.
 */
private fun potText(
  amount: Long,
  bbDisplayModeEnabled: Boolean,
  bigBlind: Long,
  currency: Currency,
  isTournament: Boolean,
): String {
  return if (bbDisplayModeEnabled) {
    formatBbAmount(amount, bigBlind)
  } else {
    currency.userFriendlyValue(amount, isTournament = isTournament)
  }
}

/**
 * The pot total and the chip filter both call this, so a pot hidden from the chips also adds
 * nothing to the label.
 */
private fun PotDetail.amountWithRakeIfEnabled(showPotWithRakeAmount: Boolean): Long {
  // With the setting off this is potAmount alone. With it on, amountIncludingRake is used in place
  // of potAmount.
  return if (showPotWithRakeAmount) amountIncludingRake else potAmount
}


/**
 * Together with the rotation and the two scales, this sets how strongly the tilted board is
 * foreshortened. It is in dp and converted to pixels at the call site.
 */
private const val BOARD_CARDS_PERSPECTIVE_CAMERA_DISTANCE = 12_000f
/**
 * The board is tilted 68 degrees around the X axis. The large scaleY of 3 makes up for the
 * vertical shrinking that this tilt causes.
 */
private const val BOARD_CARDS_PERSPECTIVE_ROTATION_X = 68f
private const val BOARD_CARDS_PERSPECTIVE_SCALE_X = 1.20f
private const val BOARD_CARDS_PERSPECTIVE_SCALE_Y = 3f
/**
 * This sets the slot count for the main board and the R2T rows alike, since R2T cards only fill
 * slots left after the main board.
 */
private const val COMMUNITY_CARD_SLOTS = 5
