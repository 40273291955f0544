/*
 * Bundles a jackpot list and currency, matching the parameters JackpotDialog takes.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.jackpot

import com.melsaro.lib.domain.model.common.Jackpot
import com.melsaro.lib.domain.model.currency.Currency

data class JackpotDialogUiState(
    val jackpots: List<Jackpot>,
    val currency: Currency,
)
