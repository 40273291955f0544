/*
 * Shows the first jackpot of a list in a PokerDialog. Its name is the title, and below it come its
 * description and its prize pool formatted by the given currency, in a centered column with fixed
 * spacing. Dismissal is handed to the caller's callback. A preview renders it with dummy jackpots
 * and a dummy currency.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.jackpot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.common.Jackpot
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Preview
@Composable
private fun CallTimeDialogPreview() {
    JackpotDialog(
        jackpots = Jackpot.dummyJackpots,
        currency = Currency.dummyCurrency,
        onDismissRequest = {}
    )
}

@Composable
fun JackpotDialog(
    jackpots: List<Jackpot>,
    currency: Currency,
    onDismissRequest: () -> Unit,
) {
    // Only the first entry is read, so an empty list throws IndexOutOfBoundsException and callers
    // must pass at least one jackpot.
    val jackpot = jackpots[0]
    PokerDialog(
        title = jackpot.name,
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 32dp gap comes before the description, and the spacer after the description adds
            // 16dp before the prize amount.
            Spacer(modifier = Modifier.height(height = 32.dp))
            PokerText(
                text = jackpot.description,
                textStyle = AppTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(height = 16.dp))

            // The raw prize pool is turned into display text by the currency's userFriendlyValue
            // extension, so the formatting follows the currency passed in.
            PokerText(
                text = currency.userFriendlyValue(
                    jackpot.prizePool
                ),
                textStyle = AppTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
