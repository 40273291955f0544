/*
 * Routes each lobby UI action to whatever acts on it: the dialog and banner view models, the lobby
 * view model, the open-tables handler, the navigator or one of the two navigation drawers. The
 * caller passes in every collaborator on each call, so the handler keeps no state of its own. Most
 * branches fall through to a coroutine that closes whichever drawer is open, so choosing a menu
 * item also dismisses the menu. Branches that open a drawer or only change lobby data return early
 * instead. Drawer calls suspend, so they run on the given scope and can finish after handleAction
 * returns.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions

import android.app.Activity
import androidx.compose.material3.DrawerState
import com.melsaro.mobilepoker.app_compose.compose.dialog.LobbyDialogViewModel
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavigator
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.recentbar.OpenTablesHandler
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import com.melsaro.mobilepoker.app_compose.util.Android
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no fields, so handleAction is used by importing it from this object and calling it on a
 * LobbyAction value.
 */
object LobbyActionHandler {

    /**
     * activity may be null and is only handed on in the OpenUrl branch. The two open branches show
     * that drawerLeft is the settings drawer and drawerRight is the filters drawer.
     */
    fun LobbyAction.handleAction(
        navigator: PokerNavigator,
        activity: Activity?,
        bannerViewModel: BannerViewModel,
        dialogViewModel: LobbyDialogViewModel,
        lobbyViewModel: LobbyViewModel,
        openTablesHandler: OpenTablesHandler,
        drawerLeft: DrawerState,
        drawerRight: DrawerState,
        scope: CoroutineScope
    ) {
        // Branches that return leave the drawers as they are.
        when (val action = this) {
            is LobbyAction.OpenFeatureBannerDialog -> bannerViewModel.openFeatureBannerDialog(action.banner)
            is LobbyAction.CloseFeatureBannerDialog -> bannerViewModel.closeFeatureBannerDialog(action.banner)
            is LobbyAction.OpenRingMixDialog -> dialogViewModel.openMixDialog(action.ring)
            is LobbyAction.CloseRingMixDialog -> dialogViewModel.closeMixDialog()
            is LobbyAction.OpenRingTableDetailsDialog -> dialogViewModel.openRingTableDetails(action.ring)
            is LobbyAction.CloseRingTableDetailsDialog -> dialogViewModel.closeRingTableDetails()
            is LobbyAction.OpenCallTimeDialog -> dialogViewModel.openCallTimeDialog(action.callTimeSettings)
            is LobbyAction.CloseCallTimeDialog -> dialogViewModel.closeCallTimeDialog()
            is LobbyAction.OpenJackpotDialog -> dialogViewModel.openJackpotDialog(action.ring)
            is LobbyAction.CloseJackpotDialog -> dialogViewModel.closeJackpotDialog()
            is LobbyAction.OpenLegendDialog -> dialogViewModel.openLegendDialog()
            is LobbyAction.CloseLegendDialog -> dialogViewModel.closeLegendDialog()
            is LobbyAction.OpenCurrenciesDialog -> dialogViewModel.openCurrenciesDialog(action.selectedCurrency, action.currencies)
            is LobbyAction.CloseCurrenciesDialog -> dialogViewModel.closeCurrenciesDialog()
            is LobbyAction.OpenLogoutDialog -> dialogViewModel.showLogoutDialog()
            is LobbyAction.CloseLogoutDialog -> dialogViewModel.closeLogoutDialog()
            is LobbyAction.OpenRakeBackDialog -> dialogViewModel.openRakeBackDialog()
            is LobbyAction.CloseRakeBackDialog -> dialogViewModel.closeRakeBackDialog()
            is LobbyAction.OpenBonusesAndTicketsDialog -> dialogViewModel.openBonusesAndTicketsDialog()
            is LobbyAction.CloseBonusesAndTicketsDialog -> dialogViewModel.closeBonusesAndTicketsDialog()
            is LobbyAction.OpenMusicVolumeDialog -> dialogViewModel.openMusicVolumeDialog()
            is LobbyAction.CloseMusicVolumeDialog -> dialogViewModel.closeMusicVolumeDialog()
            is LobbyAction.OpenReferAFriendDialog -> dialogViewModel.openReferAFriendDialog()
            is LobbyAction.CloseReferAFriendDialog -> dialogViewModel.closeReferAFriendDialog()
            is LobbyAction.OpenTournamentRegistrationDialog -> dialogViewModel.openTournamentRegistrationDialog(action.tournament, action.iAmRegistered)
            is LobbyAction.CloseTournamentRegistrationDialog -> dialogViewModel.closeTournamentRegistrationDialog()
            is LobbyAction.OpenFiltersDrawer -> {
                scope.launch { drawerRight.open() }
                // Returning here matters. Falling through would also launch the close coroutine
                // below, which could shut the filters drawer in the same pass that opens it. The
                // settings branch returns for the same reason.
                return
            }
            is LobbyAction.OpenSettingsDrawer -> {
                scope.launch { drawerLeft.open() }
                return
            }
            is LobbyAction.ChangeScreen -> navigator.push(action.screen)
            is LobbyAction.OnChangeCurrency -> {
                lobbyViewModel.changeCurrency(action.currency)
                return
            }
            is LobbyAction.OpenGlobalChat -> dialogViewModel.openGlobalChat()
            is LobbyAction.AlwaysShowBanner -> {
                bannerViewModel.alwaysShowBanner(action.banner, action.alwaysShow)
                return
            }
            is LobbyAction.BackPressed -> if (drawerLeft.isOpen.not() && drawerRight.isOpen.not()) {
                dialogViewModel.showLogoutDialog()
            }

            is LobbyAction.JoinRingTable -> {
                // The order is: mark the table selected by its id, open the ring on the lobby view
                // model, then push the Table route. OpenRecentTable below skips the middle step
                // because it carries only a table id.
                openTablesHandler.onTableSelected(action.ring.details.id)
                lobbyViewModel.openRingTable(action.ring)
                navigator.push(PokerNavKey.Table)
            }
            is LobbyAction.OpenRecentTable -> {
                openTablesHandler.onTableSelected(action.tableId)
                navigator.push(PokerNavKey.Table)
            }
            is LobbyAction.RefreshLobbyTables -> {
                lobbyViewModel.refreshTables(action.tableType)
                return
            }
            is LobbyAction.Logout -> {
                // The logout dialog is dismissed before the logout call. The branch falls through,
                // so any open drawer is closed as well.
                dialogViewModel.closeLogoutDialog()
                lobbyViewModel.logout()
            }

            is LobbyAction.OnTabChange -> lobbyViewModel.onTabChange(action.tableType)
            is LobbyAction.UpdateFilters -> {
                lobbyViewModel.updateFilters(action.uiFiltersState)
                return
            }
            is LobbyAction.ChangeR2TGlobalState -> {
                lobbyViewModel.updateR2TGlobalState(action.r2t)
                return
            }

            is LobbyAction.OpenUrl -> Android.openLink(activity, action.url)

            is LobbyAction.RegisterOnTournament -> lobbyViewModel.registerOnTournament(action.id)
            is LobbyAction.UnregisterFromTournament -> lobbyViewModel.unregisterFromTournament(action.id)
        }

        // Close any open drawer after the action is handled.
        scope.launch {
            // DrawerState.close() suspends until its animation ends, so when both drawers are open
            // the right one starts closing only after the left has finished. Each isOpen check
            // skips a drawer that is already shut.
            if (drawerLeft.isOpen) drawerLeft.close()
            if (drawerRight.isOpen) drawerRight.close()
        }
    }
}
