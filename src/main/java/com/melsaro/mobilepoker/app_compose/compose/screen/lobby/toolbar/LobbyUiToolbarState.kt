/*
 * Holds the immutable values the lobby toolbar draws; the defaults give an empty name, no
 * currencies and an inactive filter icon.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.toolbar

import com.melsaro.lib.domain.model.currency.Currency

data class LobbyUiToolbarState(
    val clientName: String = "",
    val showCurrencyIcon: Boolean = false,
    val selectedCurrency: Int = -1,
    val currencies: List<Currency> = emptyList(),
    val hasActiveFilters: Boolean = false,
) {
    companion object {
        /**
         * Turns filters on so the filter icon's active tint shows; the unnamed list fills the
         * currencies parameter by its position.
         */
        val mock =
            LobbyUiToolbarState(
                clientName = "Demo Club",
                showCurrencyIcon = false,
                selectedCurrency = Currency.dummyCurrency.id,
                listOf(
                    Currency.dummyCurrency,
                    Currency.dummyCurrency,
                    Currency.dummyCurrency,
                ),
                hasActiveFilters = true,
            )
    }
}
