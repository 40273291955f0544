/*
 * Holds the dialog state for the lobby screen. Boolean flags cover the simple dialogs, and
 * nullable fields carry each detailed dialog's own UI state. The defaults are false for every flag
 * and null for every state.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog

import com.melsaro.mobilepoker.app_compose.compose.dialog.calltime.CallTimeDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.dialog.currency.LobbyCurrencyUiState
import com.melsaro.mobilepoker.app_compose.compose.dialog.jackpot.JackpotDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.dialog.rakeback.RakeBackDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog.MixDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog.TableDetailsDialogUiState

/**
 * Being a data class, it changes through copy(). For example, copy(showLogoutDialog = true) sets
 * one flag and leaves every other dialog field as it was.
 */
data class LobbyDialogUiState(
    val showGlobalChatDialog: Boolean = false,
    val showLegendDialog: Boolean = false,
    val showLogoutDialog: Boolean = false,
    val rakeBackDialogState: RakeBackDialogUiState? = null,
    val currencyUiState: LobbyCurrencyUiState? = null,
    val mixDialogState: MixDialogUiState? = null,
    val tableDetailsDialogState: TableDetailsDialogUiState? = null,
    val callTimeDialogUiState: CallTimeDialogUiState? = null,
    val jackpotDialogUiState: JackpotDialogUiState? = null,
)
