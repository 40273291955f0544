package com.melsaro.lib.domain.model.settings.app

/**
 * Configuration settings for lobby
 *
 * @param popupSettings Stores settings related to popups displayed in the lobby
 * @param clubSettings Stores settings related to clubs
 * @param skinConfiguration Stores settings related to the skin
 * @param tableFilters The table filter configuration
 */
@ConsistentCopyVisibility
data class LobbySettings internal constructor(
    val popupSettings: LobbyPopupSettings = LobbyPopupSettings(),
    val clubSettings: ClubSettings = ClubSettings(),
    val skinConfiguration: SkinConfiguration = SkinConfiguration(),

    val shouldHaveRing: Boolean = true,

    val shouldHaveSitNGo: Boolean = false,
    val shouldHaveSpinNGo: Boolean = false,
    val shouldHaveTournament: Boolean = false,

    val showTournamentTabTitlePortrait: Boolean = false,
    val showTournamentTabTitleLandscape: Boolean = false,
    val showLobbyTabTitleLandscape: Boolean = false,
    val showLobbyTabTitlePortrait: Boolean = false,
    val showGiftsTabTitlePortrait: Boolean = false,
    val showGiftsTabTitleLandscape: Boolean = false,
    val showCurrencyIcon: Boolean = true,
    val isTileLobbyEnabled: Boolean = false,
    val isSimpleRing: Boolean = false,
    val showBalanceInsteadOfCurrency: Boolean = false,
    val higherStakesTablesOnTop: Boolean = false,
    val accessLimitedTablesOnTop: Boolean = false,
    val isExternalAlignmentEnabled: Boolean = false,
    val tableFilters: TableFilters = TableFilters()
)
