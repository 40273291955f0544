/*
 * Draws the ring-game chip purchase dialog and its countdown badge. TableBuyChipsDialog reads
 * everything from a BuyChipsDialogState.RingBuyChips and never changes that state; it reports the
 * outcome only through the onBuy, onCancel and onTimeout callbacks. The typed amount and its error
 * message are local Compose state keyed on the state object. The OK button runs the text through
 * parseUserFriendlyAmount and checks the result against min and max before buying. When buying
 * under the minimum is allowed, the text field is replaced by a single button that buys the whole
 * balance.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.BuyChipsDialogState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.rememberRemainingMillis
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextField
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Shows the seconds left until endTimestampMillis over a stopwatch image, and calls onTimeout once
 * the remaining time reaches zero.
 */
@Composable
fun BuyChipsCountdown(
    endTimestampMillis: Long,
    onTimeout: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundDrawableRes: Int = R.drawable.add_chips_stopwatch
) {
    // Recomposes as the remaining time changes, so the label and the expired flag below stay
    // current.
    val remainingMillis = rememberRemainingMillis(endTimestampMillis, 500L)
    // Zero counts as expired, so the timeout fires on the tick that reaches zero, not the one
    // after.
    val expired = remainingMillis <= 0L

    // Keyed on expired, so the effect restarts when expired flips and calls onTimeout once per
    // flip to true. It also re-runs for a new end timestamp, which calls onTimeout again if that
    // timestamp is already past.
    LaunchedEffect(endTimestampMillis, expired) {
        if (expired) {
            onTimeout()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        PokerImage(
            modifier = Modifier.matchParentSize(),
            painter = AppTheme.res.painter(backgroundDrawableRes),
            contentScale = ContentScale.FillBounds
        )
        // Integer division truncates, so 1999 ms shows as 1 second and anything under 1000 ms
        // shows as 0.
        PokerText(
            text = stringResource(R.string.buy_chips_time_remaining, remainingMillis / 1000L)
        )
    }
}

/**
 * Lets the player enter a buy-in between state.min and state.max, or buy the full balance when
 * buying under the minimum is allowed. Every exit goes through onBuy with an amount in currency
 * units, through onCancel, or through onTimeout.
 */
@Composable
fun TableBuyChipsDialog(
    state: BuyChipsDialogState.RingBuyChips,
    onBuy: (Long) -> Unit,
    onCancel: () -> Unit,
    onTimeout: () -> Unit,
) {
    // Dismissing the dialog is handled exactly like pressing Cancel.
    PokerDialog(
        onDismissRequest = onCancel
    ) {
        Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 8.dp, bottom = 32.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PokerText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.add_chips),
                    textStyle = AppTheme.typography.titleSmall
                )
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // With no end timestamp the Box stays empty but still takes half the row, so
                    // the title width does not change.
                    state.buyChipsEndTimestampMillis?.let { timestamp ->
                        BuyChipsCountdown(
                            endTimestampMillis = timestamp,
                            onTimeout = onTimeout,
                            modifier = Modifier.size(64.dp)
                        )
                    }
                }
            }
            // Keyed on state, so a new state object resets the field to state.default formatted
            // without a currency symbol. Ordinary recompositions keep what the user typed.
            var amount by remember(state) {
                mutableStateOf(state.currency.userFriendlyValue(state.default, withCurrencySymbol = false))
            }
            // Holds the validation message shown under the text field; null means no error. It is
            // reset together with amount whenever state changes.
            var error by remember(state) { mutableStateOf<String?>(null) }

            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    PokerText(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = stringResource(R.string.available) + " " +
                            state.currency.userFriendlyValue(state.balance),
                        color = PokerTextColor.Accent
                    )
                    // In this branch the user cannot choose an amount; the OK button below sends
                    // the entire balance.
                    if (state.shouldAllowBuyUnderMinimum) {
                        PokerText(
                            modifier = Modifier.padding(bottom = 8.dp),
                            text = stringResource(
                                R.string.add_amount_to_table,
                                state.currency.userFriendlyValue(state.balance)
                            )
                        )
                        PokerButton(
                            modifier = Modifier.fillMaxWidth(),
                            colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                            text = stringResource(android.R.string.ok),
                            onClick = { onBuy(state.balance) }
                        )
                    } else {
                        // Any edit clears a previous error, so the message only describes the text
                        // that was actually checked.
                        PokerTextField(
                            modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth(),
                            text = amount,
                            label = stringResource(R.string.buy_chips_text),
                            error = error,
                            onValueChange = {
                                amount = it
                                error = null
                            }
                        )
                        // The typed text is checked only when OK is pressed, not while typing.
                        PokerButton(
                            modifier = Modifier.fillMaxWidth(),
                            colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                            text = stringResource(android.R.string.ok),
                            onClick = {
                                val parsedAmount = state.currency.parseUserFriendlyAmount(amount)
                                if (parsedAmount > state.max) {
                                    // Too large a value is clamped in the field instead of being
                                    // bought. The user sees the maximum and must press OK again to
                                    // buy it.
                                    amount = state.currency.userFriendlyValue(state.max, withCurrencySymbol = false)
                                    error = null
                                } else if (parsedAmount < state.min) {
                                    // Unparseable or empty text parses to 0, so it lands here
                                    // whenever min is above zero.
                                    error = "Amount smaller than the minimum."
                                } else {
                                    // Reached only when min <= parsedAmount <= max. If min is 0,
                                    // empty text buys 0.
                                    onBuy(parsedAmount)
                                }
                            }
                        )
                    }
                }
                // The right column holds the Min, Max and Cancel shortcuts. Min and Max only
                // rewrite the text field; nothing is bought until OK is pressed.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    // The hidden buttons are also disabled, so the transparent buttons cannot be
                    // tapped.
                    val shouldAllowBuyUnderMinimum = state.shouldAllowBuyUnderMinimum
                    // Min/max shortcuts stay in the layout but are hidden when buying under the minimum
                    PokerButton(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                            .alpha(if (shouldAllowBuyUnderMinimum) 0f else 1f),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        enabled = state.min > 0L && !shouldAllowBuyUnderMinimum,
                        text = stringResource(R.string.min) + " " +
                            state.currency.userFriendlyValue(state.min, withCurrencySymbol = false),
                        onClick = {
                            amount = state.currency.userFriendlyValue(state.min, withCurrencySymbol = false)
                            error = null
                        }
                    )
                    // Enabled only for a positive max; it fills the field with the maximum and
                    // clears any error.
                    PokerButton(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                            .alpha(if (shouldAllowBuyUnderMinimum) 0f else 1f),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        enabled = state.max > 0L && !shouldAllowBuyUnderMinimum,
                        text = stringResource(R.string.max) + " " +
                            state.currency.userFriendlyValue(state.max, withCurrencySymbol = false),
                        onClick = {
                            amount = state.currency.userFriendlyValue(state.max, withCurrencySymbol = false)
                            error = null
                        }
                    )
                    // Does the same as dismissing the dialog.
                    PokerButton(
                        modifier = Modifier.fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        text = stringResource(R.string.cancel),
                        onClick = onCancel
                    )
                }
            }
        }
    }
}

// Keeps only digits and the decimal point, then scales by the currency multiplier
private fun Currency.parseUserFriendlyAmount(text: String): Long {
    // Strips symbols and grouping separators, e.g. "$1,234.50" becomes "1234.50". A minus sign is
    // removed too, so the result is never negative.
    val cleaned = text.filter { it.isDigit() || it == '.' }
    // Text with no digits or more than one point (e.g. "1.2.3") fails to parse and yields 0.
    val value = cleaned.toBigDecimalOrNull() ?: return 0L
    // With a multiplier of 100, "1234.50" gives 123450. toLong truncates any fraction left after
    // scaling, so "0.005" gives 0.
    return (value * multiplier.toBigDecimal()).toLong()
}

/**
 * Renders the dialog in the normal text-field layout with a fixed sample state and no-op
 * callbacks.
 */
@Preview
@Composable
private fun TableBuyChipsDialogPreview() {
    val sampleState = BuyChipsDialogState.RingBuyChips(
        1,
        Currency.dummyCurrency,
        500L,
        10000L,
        2000L,
        0L,
        false,
        50000L
    )

    TableBuyChipsDialog(
        state = sampleState,
        onBuy = {},
        onCancel = {},
        onTimeout = {}
    )
}

/**
 * Renders the under-minimum layout, where the state passes true and the Min and Max shortcuts are
 * hidden.
 */
@Preview
@Composable
private fun TableBuyChipsDialogUnderMinimumPreview() {
    val sampleState = BuyChipsDialogState.RingBuyChips(
        1,
        Currency.dummyCurrency,
        500L,
        10000L,
        300L,
        800L,
        true,
        300L
    )

    TableBuyChipsDialog(
        state = sampleState,
        onBuy = {},
        onCancel = {},
        onTimeout = {}
    )
}
