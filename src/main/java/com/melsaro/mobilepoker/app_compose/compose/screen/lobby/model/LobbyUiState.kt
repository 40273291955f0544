/*
 * Groups the lobby screen's filter, settings, toolbar, chat and table states into one holder. Each
 * part is its own StateFlow, so an observer can collect one part without the others.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model

import com.melsaro.mobilepoker.app_compose.compose.screen.livechat.LobbyUiChatState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings.LobbyUiSettingsState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.LobbyUiTablesState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.toolbar.LobbyUiToolbarState

import kotlinx.coroutines.flow.StateFlow

/**
 * This is a plain class rather than a data class, so it has no generated equality or copy.
 */
class LobbyUiState(
    val filtersState: StateFlow<LobbyUiFiltersState>,
    val settingsState: StateFlow<LobbyUiSettingsState>,
    val toolbarState: StateFlow<LobbyUiToolbarState>,
    val chatState: StateFlow<LobbyUiChatState>,
    val tablesState: StateFlow<LobbyUiTablesState>,
)
