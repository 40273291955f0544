/*
 * Fetches lobby data from the server when the account snapshot changes, and only for a logged-in
 * account. The table list and its filter options are both requested for the currency selected in
 * the lobby filters.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model

import com.melsaro.lib.data.request.ws.Filters
import com.melsaro.lib.data.request.ws.WsGetTableFiltersRequest
import com.melsaro.lib.data.request.ws.WsGetTablesRequest
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.AccountSnapshot
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState

class AccountHandler(private val repository: Repository) {
    fun onAccountChanged(filters: LobbyUiFiltersState, account: AccountSnapshot) {
        // A logged-out snapshot sends no request.
        if (account.isLoggedIn) {
            repository.sendRequest(
                WsGetTablesRequest(
                    currencyId = filters.selectedCurrency,
                    filters = Filters(
                        tableType = filters.activeTableType.value,
                        showPrivate = filters.showPrivate
                    )
                )
            )
            // Unlike the tables request, this one carries no table type or privacy flag.
            repository.sendRequest(
                WsGetTableFiltersRequest(
                    currencyId = filters.selectedCurrency
                )
            )
        }
    }
}
