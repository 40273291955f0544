/*
 * Builds the lobby screen's state by merging lobby storage flows and the account, settings, theme,
 * currency, chat, summary and online-player snapshots into five MutableStateFlows, which uiState
 * groups together. Each launch block in init maps one source onto copies of one or more of these
 * states through update, so one source can change several parts of the screen. The filters flow is
 * itself collected, and each new filters value re-filters the latest summary into ring,
 * tournament, sit-n-go and spin-n-go lists. Public methods write to the filters, the tables state
 * or lobbyStorage, or pass table requests to lobbyTablesHandler and tournament requests to
 * sendRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model

import com.melsaro.lib.data.request.ws.WsTournamentRegistrationRequest
import com.melsaro.lib.data.request.ws.WsTournamentUnregistrationRequest
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.account.BugReporting
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.compose.screen.livechat.LobbyUiChatState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.filterRing
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.filterTournament
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings.LobbyUiSettingsState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.LobbyUiTablesState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.toolbar.LobbyUiToolbarState
import com.melsaro.mobilepoker.app_compose.compose.shared.currency
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Uses repository for its base class and both handlers, and appController for lobbyStorage and the
 * app name shown in the toolbar.
 */
class LobbyViewModel(
    repository: Repository,
    appController: AppController,
) : RepoViewModel(repository) {

    /**
     * Holds the selected currency id and the stored value behind Run2TimesState. This class reads
     * them back through flows and writes them through selectCurrency and updateR2TGlobalState.
     */
    private val lobbyStorage = appController.lobbyStorage

    private val accountHandler = AccountHandler(repository)
    /**
     * Used by changeCurrency, onTabChange and refreshTables to request tables, and by
     * openRingTable to join a ring.
     */
    private val lobbyTablesHandler = LobbyTablesHandler(repository)

    // Backing state flows, updated by the snapshot collectors below
    private val _uiTablesState = MutableStateFlow(LobbyUiTablesState())
    private val _uiFiltersState = MutableStateFlow(LobbyUiFiltersState())
    /**
     * The toolbar starts with the app name and an empty currency state; its currencies are filled
     * in later by the currencySnapshot block.
     */
    private val _uiToolbarState = MutableStateFlow(LobbyUiToolbarState(clientName = appController.appName))
    private val _uiSettingsState = MutableStateFlow(LobbyUiSettingsState())
    private val _uiChatState = MutableStateFlow(LobbyUiChatState())

    // Is used in compose like interface for data fetch
    val uiState = LobbyUiState(
        filtersState = _uiFiltersState,
        settingsState = _uiSettingsState,
        toolbarState = _uiToolbarState,
        chatState = _uiChatState,
        tablesState = _uiTablesState,
    )

    init {
        // Filters and toolbar keep the raw id, while settings get a Currency resolved from the
        // toolbar's current currency list. If that list has not arrived yet, the result depends on
        // what currency() returns for an id it cannot find.
        launch(lobbyStorage.selectedCurrencyFlow) { selectedCurrencyId ->
            _uiFiltersState.update { it.copy(selectedCurrency = selectedCurrencyId) }
            _uiToolbarState.update { it.copy(selectedCurrency = selectedCurrencyId) }
            _uiSettingsState.update {
                it.copy(
                    selectedCurrency = _uiToolbarState.value.currencies.currency(selectedCurrencyId),
                )
            }
        }
        // The stored value is turned into a Run2TimesState with fromValue. updateR2TGlobalState
        // writes r2t.value back, so a change made in settings returns here through storage.
        launch(lobbyStorage.r2tGlobalStateFlow) { state ->
            _uiSettingsState.update { it.copy(r2t = Run2TimesState.fromValue(state)) }
        }

        launch(lobbyStorage.r2tGlobalStateFlow) { state ->
            _uiSettingsState.update { it.copy(r2t = Run2TimesState.fromValue(state)) }
        }

        launch(accountSnapshot) {
            // The handler gets the filters as they are when the account value arrives. Later
            // filter changes do not call it again.
            accountHandler.onAccountChanged(_uiFiltersState.value, it)

            _uiTablesState.update { state ->
                state.copy(
                    myPlayerId = it.details.id,
                )
            }
            // A null avatarUrl becomes an empty string. showReportIssue is true for every bug
            // reporting status except Disabled.
            _uiSettingsState.update { state ->
                state.copy(
                    username = it.details.username,
                    accountStatus = it.details.accountStatus,
                    avatarUrl = it.details.avatarUrl.orEmpty(),
                    verified = it.details.userVerified,
                    showReportIssue = it.settings.bugReportingStatus != BugReporting.Disabled,
                    balances = it.balances,
                    playerLevelStatuses = it.playerLevelStatus,
                )
            }
        }

        launch(settingsSnapshot) {
            // makeFromSettings derives the filters from the app settings. Because _uiFiltersState
            // is collected below, any change it makes also re-filters the current summary. A
            // StateFlow does not emit a value equal to its current one, so an unchanged result
            // causes no re-filtering.
            _uiFiltersState.update { state ->
                state.makeFromSettings(it.appSettings)
            }
            _uiTablesState.update { state ->
                state.copy(
                    enableRing = it.appSettings.lobbySettings.shouldHaveRing,
                    enableSitNGo = it.appSettings.lobbySettings.shouldHaveSitNGo,
                    enableSpinNGo = it.appSettings.lobbySettings.shouldHaveSpinNGo,
                    enableTournament = it.appSettings.lobbySettings.shouldHaveTournament,
                    showTabTitle = it.appSettings.lobbySettings.showLobbyTabTitlePortrait
                )
            }
            _uiToolbarState.update { state ->
                state.copy(
                    showCurrencyIcon = it.appSettings.lobbySettings.showCurrencyIcon,
                )
            }
            _uiChatState.update { state ->
                state.copy(
                    globalChatEnabled = it.appSettings.chatSettings.lobbyChatEnabled
                )
            }
            // showChangeTheme requires both the showChangeSkin setting and at least one enabled
            // theme. It is computed here from the current themesSnapshot and again in the
            // themesSnapshot block, so whichever of the two arrives last decides it.
            _uiSettingsState.update { state ->
                state.copy(
                    useDocumentsVerification = it.appSettings.withdrawalRequireVerification,
                    showVerified = it.appSettings.shouldShowVerifiedStatus,
                    showTrueRakeback = it.appSettings.featuresSettings.isTrueRakebackEnabled,
                    rafBonusesEnabled = it.appSettings.featuresSettings.rafBonuses,
                    rakeBackStructure = it.appSettings.lobbySettings.skinConfiguration.rakebackLevelStructures,
                    showCashier = it.appSettings.featuresSettings.showCashier,
                    isRakeBackEnabled = it.appSettings.featuresSettings.rakebackEnabled,
                    showShop = it.appSettings.featuresSettings.isShopDialogEnabled,
                    showLegal = it.appSettings.featuresSettings.shouldShowLegalUrlsInDrawer,
                    showChangeTheme = it.appSettings.featuresSettings.showChangeSkin && themesSnapshot.value.themes.any { skin -> skin.isEnabled },
                    showSliderShortcutsCustomization = it.appSettings.featuresSettings.showCustomizeButtons,
                    showChangePassword = it.appSettings.featuresSettings.shouldShowChangePassword,
                    showSelfExclude = it.appSettings.featuresSettings.isSelfExclusionEnabled,
                    showAbout = it.appSettings.featuresSettings.showAbout,
                    showLeaderboard = it.appSettings.featuresSettings.showLeaderboard,
                    showContactSupport = it.appSettings.featuresSettings.showContactUs,
                    leaderboardUrl = it.appSettings.featuresSettings.leaderboardLink,
                    responsibleGamingUrl = it.appSettings.featuresSettings.responsibleGamingUrl,
                    termsUrl = it.loginSettings.termsAndConditionsLink,
                    privacyUrl = it.appSettings.featuresSettings.privacyPolicyUrl,
                )
            }
        }

        // Mirrors the settings rule: it reads the current showChangeSkin flag and combines it with
        // the themes that just arrived.
        launch(themesSnapshot) { themes ->
            val showChangeSkin = settingsSnapshot.value.appSettings.featuresSettings.showChangeSkin
            _uiSettingsState.update { state ->
                state.copy(
                    showChangeTheme = showChangeSkin && themes.themes.any { skin -> skin.isEnabled },
                )
            }
        }

        launch(currencySnapshot) {
            // Reads the stored selection once. The stored id is kept if it is still in the new
            // list; otherwise the first currency is chosen. For example, stored id 3 with currency
            // ids [1, 2] selects 1. An empty list passes null to selectCurrency.
            val selectedCurrencyId = lobbyStorage.selectedCurrencyFlow.first()
            val newSelectedCurrencyId = it.currencies.find { c -> c.id == selectedCurrencyId }?.id
                ?: it.currencies.firstOrNull()?.id

            // Writing the selection to storage triggers the selectedCurrencyFlow block, which
            // resolves the settings currency from the toolbar list. That list is replaced on the
            // next statement.
            lobbyStorage.selectCurrency(newSelectedCurrencyId)
            _uiToolbarState.update { state ->
                state.copy(currencies = it.currencies)
            }
            _uiSettingsState.update { state ->
                state.copy(
                    // Currency with id 255
                    virtualCurrency = it.currencies.currency(Currency.VIRTUAL_CURRENCY_ID),
                )
            }
        }

        launch(globalChatSnapshot) {
            // Each emission replaces the whole message list rather than appending to it.
            _uiChatState.update { state -> state.copy(chatMessages = it.messages) }
        }

        launch(summarySnapshot) {
            val rings = it.rings
            val tournaments = it.tournaments

            // The lists are rebuilt when the user is logged in or when either list is empty. For
            // example, logged out with 5 rings and 0 tournaments rebuilds them, while logged out
            // with both lists non-empty keeps the previous lists. playersOnTables below is updated
            // in every case.
            if (accountSnapshot.value.isLoggedIn || rings.isEmpty() || tournaments.isEmpty()) {
                // One filters value is read and used for both the ring and the tournament lists,
                // so the two always match the same filters.
                _uiFiltersState.value.let { filters ->
                    updateRingTablesState(
                        filters,
                        rings,
                        it.ringVersion,
                    )
                    updateTournamentTablesState(
                        filters,
                        tournaments,
                        it.tournamentVersion,
                    )
                }
            }

            // Counts rings whose table has at least two players; a null table or a null player
            // list counts as 0. For example, rings with 3 players, 1 player and a null table give
            // 1.
            _uiSettingsState.update { state ->
                state.copy(
                    playersOnTables = rings.count { ring -> (ring.table?.players?.size ?: 0) >= 2 },
                )
            }
        }

        launch(onlinePlayersSnapshot) {
            // The four counters are copied as they are, with no derivation.
            _uiSettingsState.update { state ->
                state.copy(
                    onlinePlayers = it.connected,
                    idlePlayers = it.idle,
                    playersPlayingRing = it.ring,
                    playersPlayingTournaments = it.tournament
                )
            }
        }

        launch(_uiFiltersState) {
            // Re-filter the current summary with the changed filters
            val summaryState = summarySnapshot.value

            // Each helper writes only its own fields plus its own refresh flags, so calling them
            // in this order gives the same result as the reverse order.
            updateTournamentTablesState(it, summaryState.tournaments, summaryState.tournamentVersion)
            updateRingTablesState(it, summaryState.rings, summaryState.ringVersion)

            // Lets the tables screen know that filters are active, separately from the lists
            // themselves.
            _uiTablesState.update { state -> state.copy(hasActiveFilters = it.hasActiveFilters) }
        }
    }

    fun updateR2TGlobalState(
        r2t: Run2TimesState
    ) {
        lobbyStorage.updateR2TGlobalState(r2t.value)
    }

    /**
     * Copies only the fields the user can edit. selectedCurrency, activeTableType and any fields
     * set by makeFromSettings keep their current values. The filter change re-filters the current
     * summary locally; no table request is sent.
     */
    fun updateFilters(
        uiFiltersState: LobbyUiFiltersState
    ) {
        _uiFiltersState.update { state ->
            state.copy(
                showPrivate = uiFiltersState.showPrivate,
                hideEmptyTables = uiFiltersState.hideEmptyTables,
                hideFullTables = uiFiltersState.hideFullTables,
                limit = uiFiltersState.limit,
                speed = uiFiltersState.speed,
                variant = uiFiltersState.variant,
                ringStakes = uiFiltersState.ringStakes,
                tournamentStakes = uiFiltersState.tournamentStakes,
                searchedTableName = uiFiltersState.searchedTableName
            )
        }
    }

    fun changeCurrency(
        currency: Currency
    ) {
        // Storage then sends the new id to the filters, toolbar and settings. The id is passed to
        // getTables directly because the filters may still hold the old currency at this point.
        lobbyStorage.selectCurrency(currency.id)

        _uiFiltersState.value.let {
            lobbyTablesHandler.getTables(it, currency.id, it.activeTableType)
        }
    }

    fun openRingTable(
        ring: Ring,
        seatPosition: Int? = null,
    ) {
        // A null seatPosition is passed through unchanged to joinTable.
        lobbyTablesHandler.joinTable(ring, seatPosition)
    }

    fun onTabChange(
        tableType: TableType
    ) {
        // Both states are given the new type before the fetch, so the filters value passed to
        // getTables already holds it.
        _uiFiltersState.update { state -> state.copy(activeTableType = tableType) }
        _uiTablesState.update { state -> state.copy(activeTableType = tableType) }

        _uiFiltersState.value.let {
            lobbyTablesHandler.getTables(it, it.selectedCurrency, tableType)
        }
    }
    fun refreshTables(
        tableType: TableType
    ) {
        // Within this class, the refresh flags are cleared only by updateRingTablesState and
        // updateTournamentTablesState. They therefore stay true until the next summary or filter emission.
        _uiTablesState.update { state ->
            when (tableType) {
                // Any type other than SitNGo, SpinNGo and Tournament sets the ring refresh flag.
                TableType.SitNGo -> state.copy(isPullToRefreshSitNGo = true)
                TableType.SpinNGo -> state.copy(isPullToRefreshSpinNGo = true)
                TableType.Tournament -> state.copy(isPullToRefreshTournament = true)
                else -> state.copy(isPullToRefreshRing = true)
            }
        }

        _uiFiltersState.value.let {
            lobbyTablesHandler.getTables(it, it.selectedCurrency, tableType)
        }
    }

    /**
     * Sends the tournament id together with a fixed 0L second argument.
     */
    fun registerOnTournament(id: Int) {
        sendRequest { WsTournamentRegistrationRequest(id, 0L) }
    }

    fun unregisterFromTournament(id: Int) {
        sendRequest { WsTournamentUnregistrationRequest(id) }
    }

    private fun updateRingTablesState(
        filters: LobbyUiFiltersState,
        rings: List<Ring>,
        ringVersion: Long
    ) {
        // noRingTables is true only when the filtered list is empty and either the version is
        // non-zero or filters are active. For example, an empty result with version 7 gives true,
        // and an empty result with version 0 and no filters gives false.
        val ring = rings.filterRing(filters, TableType.Ring)

        _uiTablesState.update { state ->
            state.copy(
                isPullToRefreshRing = false,
                noRingTables = ring.isEmpty() && (ringVersion != 0L || filters.hasActiveFilters),
                ringTables = ring
            )
        }
    }

    private fun updateTournamentTablesState(
        filters: LobbyUiFiltersState,
        tournaments: List<Tournament>,
        tournamentVersion: Long,
    ) {
        // All three tabs are filtered from the same tournament list, each by its own TableType.
        val tournament = tournaments.filterTournament(filters, TableType.Tournament)
        val sitNGo = tournaments.filterTournament(filters, TableType.SitNGo)
        val spinNGo = tournaments.filterTournament(filters, TableType.SpinNGo)

        // The same version check applies to all three empty flags. Each flag is true only when its
        // list is empty and either this value is true or filters are active.
        val isTournamentVersion = tournamentVersion != 0L

        _uiTablesState.update { state ->
            state.copy(
                isPullToRefreshSitNGo = false,
                isPullToRefreshSpinNGo = false,
                isPullToRefreshTournament = false,
                noTournamentTables = tournament.isEmpty() && (isTournamentVersion || filters.hasActiveFilters),
                noSitNGoTables = sitNGo.isEmpty() && (isTournamentVersion || filters.hasActiveFilters),
                noSpinNGoTables = spinNGo.isEmpty() && (isTournamentVersion || filters.hasActiveFilters),
                sitNGoTables = sitNGo,
                tournamentTables = tournament,
                spinNGoTables = spinNGo,
            )
        }
    }
}
