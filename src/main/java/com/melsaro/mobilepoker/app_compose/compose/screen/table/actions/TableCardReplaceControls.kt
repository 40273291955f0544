/*
 * Compose UI for the draw phase of a hand, where the player marks cards to throw away and then
 * commits the choice. Both public composables draw the cards through DrawCardsRow, which reports
 * each tap as a ToggleCardToDiscard action carrying that card's list index. Neither composable
 * keeps its own selection: the caller holds selectedCardsToDiscard and passes it back in, and the
 * highlights and labels follow it. TableCardReplaceControls commits through SendReplaceCards,
 * while TableCardReplacePreAction only emits a toggle through its checkbox. isCardReplaceAdjacent
 * sorts round statuses, and roundNameResId turns them into label resources.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.CardView
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardType
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * On-table controls for the draw (replace-cards) phase. Shows the round name, the player's
 * cards (tap to mark for discard), and two buttons: "Stand pat" (discard nothing) and
 * "Discard" (discard the marked cards).
 */
@Composable
fun TableCardReplaceControls(
    tableId: Int,
    handNumber: Int,
    cards: List<Card>,
    roundStatus: RoundStatus,
    selectedCardsToDiscard: Set<Int>,
    onTableAction: (TableAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The label is drawn only when roundNameResId finds a resource; for example,
        // REPLACE_CARDS_2 shows the drawing-round-2 string, and any status outside the seven
        // mapped ones shows no label at all.
        val roundNameRes = roundNameResId(roundStatus)
        if (roundNameRes != null) {
            PokerText(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 4.dp)
                    .pokerTextBackground()
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                text = stringResource(roundNameRes),
                textStyle = AppTheme.typography.labelSmall
            )
        }
        // A tap does not change the highlight here. It only emits ToggleCardToDiscard, and the
        // overlay moves once the caller passes in an updated selectedCardsToDiscard.
        DrawCardsRow(
            cards = cards,
            selectedCardsToDiscard = selectedCardsToDiscard,
            onToggleCard = { index -> onTableAction(TableAction.ToggleCardToDiscard(index)) }
        )
        Column(
            modifier = Modifier.padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Stand pat always sends an empty set, whatever is marked, so any cards the player has
            // marked are ignored on this path.
            PokerButton(
                colors = AppTheme.res.buttonColor(PokerButtonType.TableRight1),
                text = stringResource(R.string.stand_pat),
                onClick = {
                    onTableAction(
                        TableAction.SendReplaceCards(
                            tableId = tableId,
                            handNumber = handNumber,
                            cardIndices = emptySet(),
                        )
                    )
                }
            )
            // This button is disabled while nothing is marked, so it never sends an empty set;
            // discarding nothing is left to the Stand pat button above.
            PokerButton(
                modifier = Modifier.padding(top = 8.dp),
                colors = AppTheme.res.buttonColor(PokerButtonType.TableRight1),
                enabled = selectedCardsToDiscard.isNotEmpty(),
                text = if (selectedCardsToDiscard.isEmpty()) {
                    stringResource(R.string.discard)
                } else {
                    // The number in the label is the size of the set; for example, setOf(1, 3)
                    // produces the discard string formatted with 2.
                    stringResource(R.string.discard_with_number, selectedCardsToDiscard.size)
                },
                onClick = {
                    onTableAction(
                        TableAction.SendReplaceCards(
                            tableId = tableId,
                            handNumber = handNumber,
                            cardIndices = selectedCardsToDiscard,
                        )
                    )
                }
            )
        }
    }
}

/**
 * Pre-action controls for drawing: the player's cards (tap to mark for discard) and an
 * end-aligned checkbox that arms the draw before the round opens.
 */
@Composable
fun TableCardReplacePreAction(
    cards: List<Card>,
    selectedCardsToDiscard: Set<Int>,
    armed: Boolean,
    onTableAction: (TableAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        DrawCardsRow(
            cards = cards,
            selectedCardsToDiscard = selectedCardsToDiscard,
            onToggleCard = { index -> onTableAction(TableAction.ToggleCardToDiscard(index)) }
        )
        // The new checked value passed to onCheckedChange is ignored and a toggle action is sent
        // instead, so the caller decides the armed state and feeds it back through armed. The
        // label follows the selection: stand pat when nothing is marked, otherwise discard with
        // the count.
        PokerCheckbox(
            modifier = Modifier.padding(top = 4.dp),
            initialState = armed,
            text = if (selectedCardsToDiscard.isEmpty()) {
                stringResource(R.string.stand_pat)
            } else {
                stringResource(R.string.discard_with_number, selectedCardsToDiscard.size)
            },
            onCheckedChange = { onTableAction(TableAction.ToggleCardReplacePreAction()) }
        )
    }
}

@Composable
private fun DrawCardsRow(
    cards: List<Card>,
    selectedCardsToDiscard: Set<Int>,
    onToggleCard: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .pokerTextBackground()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The index is the card's position in cards. The same number is stored in
        // selectedCardsToDiscard and sent as cardIndices, so reordering cards between taps would
        // change which cards are marked.
        cards.forEachIndexed { index, card ->
            Box {
                CardView(
                    modifier = Modifier.clickable { onToggleCard(index) },
                    card = card,
                    cardType = CardType.Player,
                    cardSize = CardSize.PlayerLarge,
                    cardVariant = null,
                )
                // matchParentSize makes the overlay the same size as the Box that the CardView
                // measured, so it covers the card without changing the row's layout.
                if (index in selectedCardsToDiscard) {
                    PokerImage(
                        modifier = Modifier.matchParentSize(),
                        painter = AppTheme.res.painter(R.drawable.select_overlay)
                    )
                }
            }
        }
    }
}

/**
 * Indices 1 and 3 are marked, so the preview shows an enabled Discard button whose label carries
 * the count 2, plus the drawing-round-1 label.
 */
@Composable
private fun TableCardReplaceControlsPreview() {
    TableCardReplaceControls(
        tableId = 1,
        handNumber = 100,
        cards = PREVIEW_CARDS,
        roundStatus = RoundStatus.REPLACE_CARDS_1,
        selectedCardsToDiscard = setOf(1, 3),
        onTableAction = { }
    )
}

/**
 * With indices 0 and 2 marked and armed set to true, the checkbox label uses the discard string
 * with the count 2 rather than stand pat.
 */
@Composable
private fun TableCardReplacePreActionPreview() {
    TableCardReplacePreAction(
        cards = PREVIEW_CARDS,
        selectedCardsToDiscard = setOf(0, 2),
        armed = true,
        onTableAction = { }
    )
}

/**
 * Betting rounds 1 and 3 always count, round 2 counts only when the variant is not a single-draw
 * one, and betting round 4 falls to the else branch and returns false.
 */
fun isCardReplaceAdjacent(roundStatus: RoundStatus, variant: TableVariant): Boolean = when (roundStatus) {
    // All three drawing rounds count as adjacent whatever the variant is, so the variant is read
    // only in the round-2 betting case.
    RoundStatus.REPLACE_CARDS_1, RoundStatus.REPLACE_CARDS_2, RoundStatus.REPLACE_CARDS_3 -> true
    RoundStatus.TRIPLE_DRAW_BETTING_ROUND_1, RoundStatus.TRIPLE_DRAW_BETTING_ROUND_3 -> true
    RoundStatus.TRIPLE_DRAW_BETTING_ROUND_2 -> !variant.isDrawVariantWithOnly1Draw()
    else -> false
}

/**
 * Returns null for every status outside these seven, and TableCardReplaceControls takes that null
 * as a sign to leave out the round label.
 */
private fun roundNameResId(roundStatus: RoundStatus): Int? = when (roundStatus) {
    RoundStatus.REPLACE_CARDS_1 -> R.string.triple_draw_drawing_round_1
    RoundStatus.REPLACE_CARDS_2 -> R.string.triple_draw_drawing_round_2
    RoundStatus.REPLACE_CARDS_3 -> R.string.triple_draw_drawing_round_3
    RoundStatus.TRIPLE_DRAW_BETTING_ROUND_1 -> R.string.triple_draw_betting_round_1
    RoundStatus.TRIPLE_DRAW_BETTING_ROUND_2 -> R.string.triple_draw_betting_round_2
    RoundStatus.TRIPLE_DRAW_BETTING_ROUND_3 -> R.string.triple_draw_betting_round_3
    RoundStatus.TRIPLE_DRAW_BETTING_ROUND_4 -> R.string.triple_draw_betting_round_4
    else -> null
}

/**
 * Five cards give valid indices 0 to 4, and the preview selections above index into this list.
 */
private val PREVIEW_CARDS = listOf(
    Card.dummyCardAt(12, 1),
    Card.dummyCardAt(5, 2),
    Card.dummyCardAt(9, 3),
    Card.dummyCardAt(14, 1),
    Card.dummyCardAt(2, 0),
)
