/*
 * Holds the open or closed state of every lobby dialog in one immutable LobbyDialogUiState inside
 * a StateFlow, which the UI collects. Each open method puts a filled sub-state or a true flag into
 * that object, and its close method puts back null or false. Dialog data, such as a ring's
 * currency or the matching jackpots, is worked out when the dialog opens, so the dialog shows
 * those values as they were then. Every change goes through update on one MutableStateFlow, so
 * changing one dialog keeps the fields of the others.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog

import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.ring.CallTimeSettings
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.compose.dialog.calltime.CallTimeDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.dialog.currency.LobbyCurrencyUiState
import com.melsaro.mobilepoker.app_compose.compose.dialog.jackpot.JackpotDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.dialog.rakeback.RakeBackDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog.MixDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog.TableDetailsDialogUiState
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LobbyDialogViewModel(
    repository: Repository,
    appController: AppController
) : RepoViewModel(repository) {

    /**
     * A null sub-state or a false flag means that dialog is hidden. Several dialogs can be open at
     * once, because no method clears the other fields.
     */
    private val _uiDialogState = MutableStateFlow(LobbyDialogUiState())
    val uiDialogState: StateFlow<LobbyDialogUiState> = _uiDialogState.asStateFlow()

    fun openCurrenciesDialog(currentCurrencyId: Int, currencies: List<Currency>) {
        // update retries its lambda if another update lands first, so the copy lambdas must have
        // no side effects. Opening again while the dialog is open replaces the earlier currency
        // state instead of stacking a second one.
        _uiDialogState.update {
            it.copy(
                currencyUiState = LobbyCurrencyUiState(
                    selectedCurrency = currentCurrencyId,
                    currencies = currencies,
                )
            )
        }
    }

    fun closeCurrenciesDialog() {
        _uiDialogState.update {
            it.copy(
                currencyUiState = null
            )
        }
    }

    fun openGlobalChat() {
        _uiDialogState.update {
            it.copy(showGlobalChatDialog = true)
        }
    }

    fun openMusicVolumeDialog() {

    }

    fun closeMusicVolumeDialog() {

    }

    fun closeMixDialog() {
        _uiDialogState.update {
            it.copy(
                mixDialogState = null,
            )
        }
    }

    /**
     * The currency id is copied from ring.details.currency when the dialog opens, so the dialog
     * state carries it next to the ring.
     */
    fun openMixDialog(ring: Ring) {
        _uiDialogState.update {
            it.copy(
                mixDialogState = MixDialogUiState(
                    ring = ring,
                    currency = ring.details.currency,
                ),
            )
        }
    }


    fun openTournamentRegistrationDialog(tournament: Tournament, iAmRegistered: Boolean) {

    }

    fun closeTournamentRegistrationDialog() {

    }

    fun openReferAFriendDialog() {

    }

    fun closeReferAFriendDialog() {

    }

    fun openBonusesAndTicketsDialog() {

    }

    fun closeBonusesAndTicketsDialog() {

    }

    /**
     * The dialog uses the same ring and currency pairing as the mix dialog, but it is stored in
     * its own field, so both dialogs can be open together.
     */
    fun openRingTableDetails(ring: Ring) {
        _uiDialogState.update {
            it.copy(
                tableDetailsDialogState = TableDetailsDialogUiState(
                    ring = ring,
                    currency = ring.details.currency,
                )
            )
        }
    }

    fun closeRingTableDetails() {
        _uiDialogState.update {
            it.copy(
                tableDetailsDialogState = null
            )
        }
    }

    /**
     * The settings are wrapped as passed in. Any later change to the ring's call time does not
     * reach an open dialog until it is opened again.
     */
    fun openCallTimeDialog(callTimeSettings: CallTimeSettings) {
        _uiDialogState.update {
            it.copy(
                callTimeDialogUiState = CallTimeDialogUiState(callTimeSettings)
            )
        }
    }

    fun closeCallTimeDialog() {
        _uiDialogState.update {
            it.copy(
                callTimeDialogUiState = null
            )
        }
    }

    fun openJackpotDialog(ring: Ring) {
        // When the ring lists no jackpots, the method returns without touching the state, so no
        // dialog opens and nothing already open changes.
        val jackpotIds = ring.details.ringSettings.jackpots ?: return
        val currencyId = ring.details.currency

        val allJackpots = jackpotsSnapshot.value.jackpots
        // Keeps only the snapshot jackpots whose id the ring lists. For example, ring ids [3, 7]
        // against a snapshot with jackpots 1, 3 and 5 leaves only jackpot 3.
        val jackpots = allJackpots.filter { jackpotIds.contains(it.id) }

        // When nothing matches, the state stays as it is instead of opening an empty dialog.
        if (jackpots.isNotEmpty()) {
            _uiDialogState.update {
                it.copy(
                    jackpotDialogUiState = JackpotDialogUiState(
                        jackpots = jackpots,
                        currency = currencyId,
                    )
                )
            }
        }
    }

    fun closeJackpotDialog() {
        _uiDialogState.update { it.copy(jackpotDialogUiState = null) }
    }

    fun openLegendDialog() {
        _uiDialogState.update { it.copy(showLegendDialog = true) }
    }

    fun closeLegendDialog() {
        _uiDialogState.update { it.copy(showLegendDialog = false) }
    }

    fun closeLogoutDialog() {
        _uiDialogState.update { it.copy(showLogoutDialog = false) }
    }

    /**
     * This pairs with closeLogoutDialog and only flips the flag.
     */
    fun showLogoutDialog() {
        _uiDialogState.update { it.copy(showLogoutDialog = true) }
    }

    fun openRakeBackDialog() {
        // Each open starts from a fresh default RakeBackDialogUiState, so anything the previous
        // rake-back dialog held is dropped.
        _uiDialogState.update { it.copy(rakeBackDialogState = RakeBackDialogUiState()) }
    }

    fun closeRakeBackDialog() {
        _uiDialogState.update { it.copy(rakeBackDialogState = null) }
    }
}
