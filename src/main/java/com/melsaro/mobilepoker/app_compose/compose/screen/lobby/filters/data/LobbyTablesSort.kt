/*
 * Two sort directions for lobby tables; LobbyUiFiltersState defaults to LowToHigh.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data

enum class LobbyTablesSort() {
    HighToLow,
    LowToHigh
}
