/*
 * Draws the rabbit-hunting controls at the poker table: a button that offers a rabbit hunt and a
 * banner that says which player started one. The button keeps a per-hand flag, keyed on
 * handNumber, so it goes away after one click and comes back when the hand number changes. Its
 * label shows the charge, formatted in the given currency, only when no free hunts remain and the
 * prize is not free. The previews render each composable with fixed sample values.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.ChargeType
import com.melsaro.lib.domain.model.table.common.RabbitHuntingPrize
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

@Composable
fun TableRabbitHuntingButton(
    rabbitHuntingActive: Boolean,
    numberOfFreeRabbitHunting: Int,
    rabbitHuntingPrize: RabbitHuntingPrize?,
    currency: Currency,
    neverShowRabbitHunt: Boolean,
    handNumber: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Set once the button was clicked; reset for every new hand
    val canShow = remember(handNumber) { mutableStateOf(false) }

    // Any one of these conditions hides the button: the feature is off, the user opted out, or it
    // was already clicked in this hand. Returning early emits nothing.
    if (!rabbitHuntingActive || neverShowRabbitHunt || canShow.value) {
        return
    }

    // Example: with 0 free hunts and a non-free prize, the label includes the amount. With 1 free
    // hunt, a null prize, or a Free charge type, the plain label is used.
    val text = if (numberOfFreeRabbitHunting == 0 && rabbitHuntingPrize != null && rabbitHuntingPrize.chargeType != ChargeType.Free) {
        stringResource(
            id = R.string.rabbit_hunting_with_amount,
            currency.userFriendlyValue(rabbitHuntingPrize.amount)
        )
    } else {
        stringResource(id = R.string.rabbit_hunting)
    }

    // The flag is set before onClick runs, so the next recomposition removes the button and it can
    // be pressed only once per hand number.
    PokerButton(
        modifier = modifier,
        colors = AppTheme.res.buttonColor(PokerButtonType.TableRight1),
        onClick = {
            canShow.value = true
            onClick()
        },
        text = text
    )
}

@Composable
fun TableRabbitHuntingStartedBanner(
    playerName: String,
    modifier: Modifier = Modifier
) {
    TableInfoBanner(
        text = AnnotatedString.Builder().apply {
            val text = stringResource(id = R.string.rabbit_hunting_started_with_name, playerName)
            append(text)
            // Colors the first playerName.length characters of the formatted text. This marks the
            // name only when the string resource puts the name first.
            addStyle(
                SpanStyle(color = AppTheme.colors.accent),
                start = 0,
                end = playerName.length
            )
        }.toAnnotatedString(),
        modifier = modifier
    )
}

@Composable
@Preview
private fun TableRabbitHuntingButtonPreview() {
    // One free hunt remains, so this preview shows the plain label without an amount.
    TableRabbitHuntingButton(
        rabbitHuntingActive = true,
        numberOfFreeRabbitHunting = 1,
        rabbitHuntingPrize = null,
        currency = Currency.dummyCurrency,
        neverShowRabbitHunt = false,
        handNumber = 1,
        onClick = {}
    )
}

@Composable
@Preview
private fun TableRabbitHuntingStartedBannerPreview() {
    TableRabbitHuntingStartedBanner(
        playerName = "Alice"
    )
}
