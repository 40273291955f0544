package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Skin settings sent by the server: flags that switch skin features, tabs and counters
 * on or off, along with related links and values.
 */
@Serializable
internal data class WsSkinSettings(
    @SerialName("displayTournamentsOnTop")
    val accessLimitedTablesOnTop: Boolean,
    val isShopDialogEnabled: Boolean,
    val isEnableLogoutAfterInactivity: Boolean,
    val shouldHoldemCardsBeNextToEachOther: Boolean,
    val shouldHideCurrencySymbol: Boolean,
    val shouldHaveRing: Boolean,
    val shouldHaveSitNGo: Boolean,
    val shouldHaveSpinNGo: Boolean,
    val shouldHaveTournament: Boolean,
    @SerialName("getSuggestedBetSize")
    val enableBidKeyboard: Boolean,
    val shouldHaveDeposit: Boolean,
    val shouldHaveWithdraw: Boolean,
    val shouldHaveTransfer: Boolean,
    val shouldHaveHistory: Boolean,
    val shouldHaveVerify: Boolean,
    val shouldHaveTournamentInfoTab: Boolean,
    val shouldHavePlayersAndPrizesTab: Boolean,
    val shouldHaveTournamentTablesTab: Boolean,

    val shouldHaveTournamentStructureTab: Boolean,
    val shouldHaveGiftsRakeBackTab: Boolean,
    val shouldHaveGiftsTicketsTab: Boolean,
    val showTournamentTabTitlePortrait: Boolean,
    val showTournamentTabTitleLandscape: Boolean,
    val showCashierTabTitlePortrait: Boolean,
    val showCashierTabTitleLandscape: Boolean,
    val showLobbyTabTitleLandscape: Boolean,
    val showLobbyTabTitlePortrait: Boolean,
    val showGiftsTabTitlePortrait: Boolean,
    val showGiftsTabTitleLandscape: Boolean,
    val isClubEnabled: Boolean,
    val defaultLanguage: String,
    val isVersionBeta: Boolean,
    val showTableInfo: Boolean,

    val showTermsAndConditions: Boolean,
    val showPotWithRakeAmount: Boolean,
    val showCurrencyIcon: Boolean,
    val shouldShortenNumbers: Boolean,
    val shouldShowForgotPassword: Boolean,
    val shouldShowSignUp: Boolean,
    val webSignUpUrl: String,
    val termsAndConditionsLink: String,
    val logoutInactivityTimeMinutes: Int,
    val shouldShowVerifiedStatus: Boolean,
    val useBiometrics: Boolean,
    @SerialName("user_avatars_count")
    val avatarCount: Int,
    @SerialName("UseUserAvatarsFromLocalStorage")
    val useLocalAvatarUpload: Boolean,
    @SerialName("UseUserAvatarsFromServer")
    val useServerAvatar: Boolean,
    val showChangeSkin: Boolean,
    val showAbout: Boolean,
    val showPrivacyFilter: Boolean,
    val enableTableCount: Boolean,
    val enableRingCount: Boolean,
    val enableTournamentCount: Boolean,
    val enableIdlePlayersCount: Boolean,
    val enableOnlinePlayersCount: Boolean,
    val showLeaderboard: Boolean,
    val leaderboardLink: String,
    val showContactUs: Boolean,
    val contacts: List<WsContact>,
    val shouldShowChangePassword: Boolean,
    val rakebackEnabled: Boolean,
    val cardSortingEnabled: Boolean,
    val showLauncherLogo: Boolean,
    val languages: List<WsLanguage>,
    @SerialName("ShouldHaveCashier")
    val showCashier: Boolean,
    val emoticonRedirectButtons: List<WsEmoticonRedirectButton>,
    val showCustomizeButtons: Boolean,
    val showMessengerFab: Boolean,
    val isSimpleRing: Boolean,
    val chipSliderMode: Int,
    val isTileLobbyEnabled: Boolean,
    val isDepositTileGridEnabled: Boolean,
    val showBalanceInsteadOfCurrency: Boolean,
    val cardSortType: Int,
    val onlyWebSiteLoginEnabled: Boolean,
    val higherStakesTablesOnTop: Boolean,
    val shouldShowLegalUrlsInDrawer: Boolean,
    val privacyPolicyUrl: String,
    val responsibleGamingUrl: String,
    val enableDemoTable: Boolean,
    val showOneChip: Boolean,
    val isCantobyteLogin: Boolean,
)
