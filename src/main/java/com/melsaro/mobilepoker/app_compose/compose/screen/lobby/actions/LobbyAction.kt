/*
 * Lists every intent the lobby screen can send, each as a subclass of one sealed class, so a when
 * over LobbyAction can be exhaustive without an else branch. The actions cover navigation and tab
 * changes, paired Open/Close dialog requests, and operations such as joining tables, tournament
 * registration, currency switching and logout.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.ring.CallTimeSettings
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState

/**
 * Cases with no parameters are classes, not objects, so each dispatch builds a new instance, and
 * with no equals override two of them never compare equal; match them with is, not ==.
 */
sealed class LobbyAction {
    class ChangeScreen(val screen: PokerNavKey) : LobbyAction()
    class OnTabChange(val tableType: TableType) : LobbyAction()
    class OpenFiltersDrawer() : LobbyAction()
    class OpenSettingsDrawer() : LobbyAction()
    class OpenRingMixDialog(val ring: Ring) : LobbyAction()
    class CloseRingMixDialog() : LobbyAction()
    class OpenRingTableDetailsDialog(val ring: Ring) : LobbyAction()
    class CloseRingTableDetailsDialog() : LobbyAction()
    class JoinRingTable(val ring: Ring) : LobbyAction()
    class OpenLegendDialog() : LobbyAction()
    class CloseLegendDialog() : LobbyAction()
    class CloseJackpotDialog() : LobbyAction()
    class OpenCallTimeDialog(val callTimeSettings: CallTimeSettings) : LobbyAction()
    class CloseCallTimeDialog() : LobbyAction()
    class RefreshLobbyTables(val tableType: TableType) : LobbyAction()
    class CloseBonusesAndTicketsDialog() : LobbyAction()
    class OpenBonusesAndTicketsDialog() : LobbyAction()
    class CloseRakeBackDialog() : LobbyAction()
    class OpenRakeBackDialog() : LobbyAction()
    /**
     * Bundles the selected value with the list of choices; the Int is passed as given and is not
     * checked against currencies here.
     */
    class OpenCurrenciesDialog(val selectedCurrency: Int, val currencies: List<Currency>) : LobbyAction()
    class CloseCurrenciesDialog() : LobbyAction()
    class OnChangeCurrency(val currency: Currency) : LobbyAction()
    class OpenRecentTable(val tableId: Int) : LobbyAction()
    class OpenLogoutDialog() : LobbyAction()
    class CloseLogoutDialog() : LobbyAction()
    class Logout() : LobbyAction()
    /**
     * Carries a whole LobbyUiFiltersState rather than one changed field, so the receiver gets the
     * complete filter set in a single action.
     */
    class UpdateFilters(val uiFiltersState: LobbyUiFiltersState) : LobbyAction()
    class RegisterOnTournament(val id: Int) : LobbyAction()
    class UnregisterFromTournament(val id: Int) : LobbyAction()
    class ChangeR2TGlobalState(val r2t: Run2TimesState) : LobbyAction()
    class OpenReferAFriendDialog() : LobbyAction()
    class CloseReferAFriendDialog() : LobbyAction()
    class OpenMusicVolumeDialog() : LobbyAction()
    class CloseMusicVolumeDialog() : LobbyAction()
    class BackPressed() : LobbyAction()
    class OpenGlobalChat() : LobbyAction()
    class AlwaysShowBanner(val banner: FeatureBanner, val alwaysShow: Boolean) : LobbyAction()
    class OpenFeatureBannerDialog(val banner: FeatureBanner) : LobbyAction()
    /**
     * Unlike every other Close action, this one carries its FeatureBanner, the same kind of value
     * that OpenFeatureBannerDialog takes.
     */
    class CloseFeatureBannerDialog(val banner: FeatureBanner) : LobbyAction()
    /**
     * The sender supplies the registration flag next to the tournament; this class does not derive
     * it from the Tournament.
     */
    class OpenTournamentRegistrationDialog(val tournament: Tournament, val iAmRegistered: Boolean) : LobbyAction()
    class CloseTournamentRegistrationDialog() : LobbyAction()
    class OpenJackpotDialog(val ring: Ring) : LobbyAction()
    /**
     * The url string is passed on as given; no format check happens here.
     */
    class OpenUrl(val url: String) : LobbyAction()
}
