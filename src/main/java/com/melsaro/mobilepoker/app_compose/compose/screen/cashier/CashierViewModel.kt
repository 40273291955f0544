/*
 * Exposes the cashier UI state as a read-only StateFlow, filled from the app's cashier settings
 * when the settings snapshot delivers them. The UI calls soundPlayed after playing the cashier
 * sound, because nothing here sets playSound back to true.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier

import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CashierViewModel(
    repository: Repository,
    appController: AppController,
) : RepoViewModel(repository) {

    private val _uiState = MutableStateFlow(CashierUiState())
    val uiState: StateFlow<CashierUiState> = _uiState.asStateFlow()

    init {
        launch(settingsSnapshot) { settings ->
            val cashierSettings = settings.appSettings.cashierSettings
            // The copy sets only the title and tab flags. It keeps availableBalance and playSound,
            // so a settings update never re-arms the sound.
            _uiState.update {
                it.copy(
                    showTabTitlePortrait = cashierSettings.showTabTitlePortrait,
                    showTabTitleLandscape = cashierSettings.showTabTitleLandscape,
                    enableDeposit = cashierSettings.shouldHaveDeposit,
                    enableWithdraw = cashierSettings.shouldHaveWithdraw,
                    enableHistory = cashierSettings.shouldHaveHistory,
                    enableTransfer = cashierSettings.shouldHaveTransfer,
                    enableVerify = cashierSettings.shouldHaveVerify,
                )
            }
        }
    }

    fun soundPlayed() {
        _uiState.update { it.copy(playSound = false) }
    }
}
