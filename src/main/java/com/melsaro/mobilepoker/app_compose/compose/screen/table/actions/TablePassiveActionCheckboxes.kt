/*
 * Renders the pre-action checkboxes a player can arm before their turn: a raise box on fixed-limit
 * tables only, then a row with fold, check/call and call-any boxes. Every label and the raise slot
 * choice are worked out from the player-on-turn bet state, the player's own bid and balance, and
 * the big blind. The component keeps no state of its own: each box's checked state comes only from
 * armedSlot, and each click is reported through onToggle, so the caller must pass the updated slot
 * back in for the highlight to change.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue

@Composable
fun TablePassiveActionCheckboxes(
    playerOnTurn: PlayerOnTurn,
    myBid: Long,
    myBalance: Long,
    bigBlind: Long,
    currency: Currency,
    limit: TableLimit,
    variant: TableVariant,
    armedSlot: PreActionSlot?,
    onToggle: (PreActionSlot) -> Unit,
    modifier: Modifier = Modifier,
    bbDisplayModeEnabled: Boolean = false,
) {
    // The player faces a bet only when the highest bet is above their current bid; for example,
    // highest 100 with bid 20 is facing a bet.
    val facingBet = playerOnTurn.theHighestBet > myBid
    // The gap is capped at the balance, so a short stack sees what it can actually put in: highest
    // 500, bid 100 and balance 250 gives 250, not 400.
    val callAmount = (playerOnTurn.theHighestBet - myBid).coerceAtMost(myBalance)
    // This is true whenever the bid equals the big blind, whatever the highest bet is.
    val isBbOption = myBid == bigBlind

    // "All-in" replaces "Raise any" when there is no minimum raise, the minimum
    // bet is negative, or a pot-limit Omaha raise would commit the player's
    // entire stack.
    val noRaiseAvailable = playerOnTurn.minimumRaise == 0L || playerOnTurn.minimumBet < 0L
    // This compares the minimum raise with playerOnTurn.playerBalance, not with myBalance.
    val potClampedAllIn =
        variant.isOmahaOrOmaha5() &&
            limit.isPotLimit() &&
            playerOnTurn.minimumRaise == playerOnTurn.playerBalance
    val isAllInRaise = noRaiseAvailable || potClampedAllIn

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // [RAISE_ANY] and [ALL_IN] are the two mutually-exclusive raise slots,
        // both rendered as the same checkbox; the label just reflects whether the
        // spot is an all-in or an open raise. The slot is highlighted when either
        // is armed. Shown on fixed-limit tables only.
        if (limit.isFixedLimit()) {
            PokerCheckbox(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 4.dp)
                    .padding(bottom = 6.dp),
                initialState = armedSlot == PreActionSlot.RAISE_ANY || armedSlot == PreActionSlot.ALL_IN,
                text = if (isAllInRaise) {
                    stringResource(R.string.all_in)
                } else {
                    stringResource(R.string.raise_any)
                },
                onCheckedChange = { checked ->
                    // Unchecking toggles the currently armed slot off.
                    val toggledSlot = if (checked) {
                        // When checking, the slot is picked by the same isAllInRaise test that
                        // chose the label, so the armed action matches the text the player saw.
                        if (isAllInRaise) PreActionSlot.ALL_IN else PreActionSlot.RAISE_ANY
                    } else {
                        // If nothing is armed, unchecking falls back to RAISE_ANY.
                        armedSlot ?: PreActionSlot.RAISE_ANY
                    }
                    onToggle(toggledSlot)
                },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checked value is ignored, so both checking and unchecking send CHECK_OR_FOLD,
            // and the caller decides whether that arms or clears it.
            PokerCheckbox(
                modifier = Modifier.padding(horizontal = 4.dp),
                initialState = armedSlot == PreActionSlot.CHECK_OR_FOLD,
                text = if (isBbOption) {
                    // The big-blind label takes precedence over the facing-bet one: with bid 20,
                    // big blind 20 and highest 60, this shows fold-to-any-bet rather than fold.
                    stringResource(R.string.fold_to_any_bet)
                } else if (facingBet) {
                    stringResource(R.string.fold)
                } else {
                    stringResource(R.string.check_fold)
                },
                onCheckedChange = { onToggle(PreActionSlot.CHECK_OR_FOLD) },
            )

            // Equal-weight spacers on both sides of the middle box spread the three boxes evenly
            // across the row.
            Spacer(Modifier.weight(1f))

            PokerCheckbox(
                modifier = Modifier.padding(horizontal = 4.dp),
                initialState = armedSlot == PreActionSlot.CHECK_OR_CALL,
                text = if (facingBet) {
                    // Amounts are shown in big blinds only when the mode is on and the big blind
                    // is positive; a zero big blind falls back to the currency format.
                    val formatted = if (bbDisplayModeEnabled && bigBlind > 0) {
                        formatBbAmount(callAmount, bigBlind)
                    } else {
                        currency.userFriendlyValue(callAmount)
                    }
                    stringResource(R.string.call_with_amount, formatted)
                } else {
                    stringResource(R.string.check)
                },
                onCheckedChange = { onToggle(PreActionSlot.CHECK_OR_CALL) },
            )

            Spacer(Modifier.weight(1f))

            // The call-any label never changes.
            PokerCheckbox(
                modifier = Modifier.padding(horizontal = 4.dp),
                initialState = armedSlot == PreActionSlot.CALL_ANY,
                text = stringResource(R.string.call_any),
                onCheckedChange = { onToggle(PreActionSlot.CALL_ANY) },
            )
        }
    }
}

@Preview
@Composable
private fun TablePassiveActionCheckboxesPreview() {
    // Here the highest bet is 100 against a bid of 0, so the player faces a call of 100. The
    // minimum raise of 0 makes the fixed-limit raise box read all-in, and because the bid of 0 is
    // not the big blind of 20, the fold box reads fold.
    TablePassiveActionCheckboxes(
        playerOnTurn = PlayerOnTurn.dummyPlayerOnTurn(
            minimumBet = 100,
            minimumRaise = 0,
            theHighestBet = 100,
        ),
        myBid = 0,
        myBalance = 10_000,
        bigBlind = 20,
        currency = Currency.dummyCurrency,
        limit = TableLimit.FixedLimit,
        variant = TableVariant.TexasHoldem,
        armedSlot = PreActionSlot.CHECK_OR_CALL,
        onToggle = remember {
            { }
        },
    )
}

@Preview
@Composable
private fun TablePassiveActionCheckboxesCheckFreePreview() {
    // Here the bid of 20 matches both the highest bet and the big blind, so the boxes read check
    // and fold-to-any-bet. On this no-limit table the raise box is not shown.
    TablePassiveActionCheckboxes(
        playerOnTurn = PlayerOnTurn.dummyPlayerOnTurn(
            minimumBet = 0,
            minimumRaise = 0,
            theHighestBet = 20,
        ),
        myBid = 20,
        myBalance = 10_000,
        bigBlind = 20,
        currency = Currency.dummyCurrency,
        limit = TableLimit.NoLimit,
        variant = TableVariant.TexasHoldem,
        armedSlot = null,
        onToggle = remember {
            { }
        },
    )
}
