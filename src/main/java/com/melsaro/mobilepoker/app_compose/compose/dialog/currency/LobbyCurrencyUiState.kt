/*
 * Immutable lobby currency state: an Int selection defaulting to -1 and a currency list defaulting
 * to empty.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.currency

import com.melsaro.lib.domain.model.currency.Currency

data class LobbyCurrencyUiState(
    val selectedCurrency: Int = -1,
    val currencies: List<Currency> = listOf(),
)
