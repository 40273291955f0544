/*
 * Sends table-list requests and joins ring tables through the shared repository.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model

import com.melsaro.lib.data.request.ws.Filters
import com.melsaro.lib.data.request.ws.WsGetTablesRequest
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.joinTable

class LobbyTablesHandler(private val repository: Repository) {

    /**
     * Currency and table type come from the arguments, not from filters. Only the private-table
     * flag is read from the filter state, so callers can request tables other than the ones the
     * filters select.
     */
    fun getTables(filters: LobbyUiFiltersState, currencyId: Int, tableType: TableType) {
        repository.sendRequest(
            WsGetTablesRequest(
                currencyId = currencyId,
                filters = Filters(
                    tableType = tableType.value,
                    showPrivate = filters.showPrivate,
                )
            )
        )
    }

    /**
     * A null seatPosition is passed unchanged to the repository's joinTable.
     */
    fun joinTable(ring: Ring, seatPosition: Int?) {
        repository.joinTable(ring, seatPosition)
    }
}
