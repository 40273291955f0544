/*
 * Renders the lobby's pop-up dialogs from two UI states. The banner state drives up to three
 * feature-banner dialogs, and the dialog state drives the currency, legend, logout, call-time,
 * jackpot, ring mix and table details dialogs. Each dialog is composed only while its sub-state is
 * non-null or its flag is true, and each check is independent, so several can show at once. Every
 * user choice becomes a LobbyAction passed to onLobbyAction, so closing is only a request: a
 * dialog stays on screen until the state owner clears its state.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog

import androidx.compose.runtime.Composable
import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.mobilepoker.app_compose.compose.dialog.calltime.CallTimeDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.currency.ChangeCurrencyDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.jackpot.JackpotDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.legend.LobbyLegendDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.logout.LogoutDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.ringdetails.RingTableDetailsDialog
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog.RingMixDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerUiState

@Composable
fun LobbyDialogs(
    uiBannerState: BannerUiState,
    uiDialogState: LobbyDialogUiState,
    onLobbyAction: (LobbyAction) -> Unit,
) {
    // Translates banner dialog events into lobby actions, so the banner dialog never sees
    // LobbyAction. ShouldShow forwards the banner with its always-show choice, and OnCloseDialog
    // forwards only the banner.
    val onFeatureBannerAction = { action: FeatureBannerAction ->
        when (action) {
            is FeatureBannerAction.ShouldShow -> onLobbyAction(
                LobbyAction.AlwaysShowBanner(action.banner, action.alwaysShow)
            )

            is FeatureBannerAction.OnCloseDialog -> onLobbyAction(
                LobbyAction.CloseFeatureBannerDialog(action.banner)
            )
        }
    }
    // A null slot shows nothing. A filled slot shows a dialog only if featureBanners holds a
    // matching entry whose show flag is set.
    uiBannerState.lobbyToolbarFeatureBanner?.let {
        ShowFeatureBanner(it, uiBannerState, onFeatureBannerAction)
    }
    uiBannerState.lobbyRingChatFeatureBanner?.let {
        ShowFeatureBanner(it, uiBannerState, onFeatureBannerAction)
    }
    uiBannerState.lobbyTournamentChatFeatureBanner?.let {
        ShowFeatureBanner(it, uiBannerState, onFeatureBannerAction)
    }
    // Inside apply, currencies resolves on the currency sub-state, not on uiDialogState.
    uiDialogState.currencyUiState?.apply {
        ChangeCurrencyDialog(
            currencies = currencies,
            onChangeCurrency = { currency -> onLobbyAction(LobbyAction.OnChangeCurrency(currency)) },
            onDismissRequest = {
                onLobbyAction(LobbyAction.CloseCurrenciesDialog())
            },
        )
    }

    if (uiDialogState.showLegendDialog) {
        LobbyLegendDialog {
            onLobbyAction(LobbyAction.CloseLegendDialog())
        }
    }

    if (uiDialogState.showLogoutDialog) {
        LogoutDialog(
            onLogout = {
                onLobbyAction(LobbyAction.Logout())
            },
            onDismissRequest = {
                onLobbyAction(LobbyAction.CloseLogoutDialog())
            }
        )
    }

    uiDialogState.callTimeDialogUiState?.apply {
        CallTimeDialog(
            callTimeSettings = callTimeSettings,
            onDismissRequest = { onLobbyAction(LobbyAction.CloseCallTimeDialog()) }
        )
    }

    uiDialogState.jackpotDialogUiState?.apply {
        JackpotDialog(
            jackpots = jackpots,
            currency = currency,
            onDismissRequest = {
                onLobbyAction(LobbyAction.CloseJackpotDialog())
            },
        )
    }

    // Confirming sends a join request for the ring held in this sub-state. The buttons are forced
    // on so that confirm is reachable.
    uiDialogState.mixDialogState?.apply {
        RingMixDialog(
            ring = ring,
            currency = currency,
            showDialogButtons = true,
            onConfirm = {
                onLobbyAction(LobbyAction.JoinRingTable(ring))
            },
            onDismissRequest = {
                onLobbyAction(LobbyAction.CloseRingMixDialog())
            }
        )
    }

    uiDialogState.tableDetailsDialogState?.apply {
        RingTableDetailsDialog(
            ring = ring,
            onDismissRequest = {
                onLobbyAction(LobbyAction.CloseRingTableDetailsDialog())
            }
        )
    }
}

// Shows the dialog of the banner's matching state, if that state asks for it
@Composable
private fun ShowFeatureBanner(
    banner: FeatureBanner,
    uiBannerState: BannerUiState,
    onFeatureBannerAction: (FeatureBannerAction) -> Unit,
) {
    // Entries are matched by bannerId rather than by object equality, so the slot's banner and the
    // list entry may be different instances. The first match wins, and no match shows nothing.
    uiBannerState.featureBanners.firstOrNull { it.featureBanner.bannerId == banner.bannerId }
        ?.apply {
            if (showFeatureBannerDialog) {
                // featureBanner here comes from the matched list entry's receiver, not from the
                // banner parameter.
                FeatureBannerDialog(
                    featureBanner = featureBanner,
                    alwaysShowBanner = alwaysShowFeatureBannerDialogFlag,
                    onFeatureBannerAction = onFeatureBannerAction
                )
            }
        }
}
