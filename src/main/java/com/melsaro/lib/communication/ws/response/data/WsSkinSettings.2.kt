package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

/**
 * The generated serializer matches each JSON key to a constructor parameter name, so renaming a
 * parameter changes the key it reads. No parameter has a default, so under the default Json
 * settings every key must be present or decoding throws. That holds for the nullable ones too:
 * they accept an explicit null but not a missing key. Non-null String fields such as
 * privacyPolicyUrl reject a JSON null. Int fields such as chipSliderMode, cardSortType,
 * avatarCount and logoutInactivityTimeMinutes take any value, since nothing here checks a range.
 * All properties are private, yet they still take part in serialization and in the generated
 * equals, hashCode and toString.
 */
@Serializable
data class WsSkinSettings(
    private val accessLimitedTablesOnTop: Boolean,
    private val isShopDialogEnabled: Boolean,
    private val isEnableLogoutAfterInactivity: Boolean,
    private val shouldHoldemCardsBeNextToEachOther: Boolean,
    private val shouldHideCurrencySymbol: Boolean,
    private val shouldHaveRing: Boolean,
    private val shouldHaveSitNGo: Boolean,
    private val shouldHaveSpinNGo: Boolean,
    private val shouldHaveTournament: Boolean,
    private val enableBidKeyboard: Boolean,
    private val shouldHaveDeposit: Boolean,
    private val shouldHaveWithdraw: Boolean,
    private val shouldHaveTransfer: Boolean,
    private val shouldHaveHistory: Boolean,
    private val shouldHaveVerify: Boolean,
    private val shouldHaveTournamentInfoTab: Boolean,
    private val shouldHavePlayersAndPrizesTab: Boolean,
    private val shouldHaveTournamentTablesTab: Boolean,
    private val shouldHaveTournamentStructureTab: Boolean,
    private val shouldHaveGiftsRakeBackTab: Boolean,
    private val shouldHaveGiftsTicketsTab: Boolean,
    private val showTournamentTabTitlePortrait: Boolean,
    private val showTournamentTabTitleLandscape: Boolean,
    private val showCashierTabTitlePortrait: Boolean,
    private val showCashierTabTitleLandscape: Boolean,
    private val showLobbyTabTitleLandscape: Boolean,
    private val showLobbyTabTitlePortrait: Boolean,
    private val showGiftsTabTitlePortrait: Boolean,
    private val showGiftsTabTitleLandscape: Boolean,
    private val isClubEnabled: Boolean,
    private val defaultLanguage: String,
    private val isVersionBeta: Boolean,
    private val showTableInfo: Boolean,
    private val showTermsAndConditions: Boolean,
    private val showPotWithRakeAmount: Boolean,
    private val showCurrencyIcon: Boolean,
    private val shouldShortenNumbers: Boolean,
    private val shouldShowForgotPassword: Boolean,
    private val shouldShowSignUp: Boolean,
    private val webSignUpUrl: String?,
    private val termsAndConditionsLink: String?,

    private val logoutInactivityTimeMinutes: Int,

    private val shouldShowVerifiedStatus: Boolean,

    private val useBiometrics: Boolean,

    private val avatarCount: Int,

    private val useLocalAvatarUpload: Boolean,

    private val useServerAvatar: Boolean,

    private val showChangeSkin: Boolean,

    private val showAbout: Boolean,

    private val showPrivacyFilter: Boolean,

    private val enableTableCount: Boolean,

    private val enableRingCount: Boolean,

    private val enableTournamentCount: Boolean,

    private val enableIdlePlayersCount: Boolean,

    private val enableOnlinePlayersCount: Boolean,

    private val showLeaderboard: Boolean,

    private val leaderboardLink: String?,

    private val showContactUs: Boolean,

    private val contacts: List<WsContact>?,

    private val shouldShowChangePassword: Boolean,

    private val rakebackEnabled: Boolean,

    private val cardSortingEnabled: Boolean,

    private val showLauncherLogo: Boolean,

    private val languages: List<WsLanguage>?,

    private val showCashier: Boolean,

    private val emoticonRedirectButtons: List<WsEmoticonRedirectButton>?,

    private val showCustomizeButtons: Boolean,

    private val showMessengerFab: Boolean,

    private val isSimpleRing: Boolean,

    private val chipSliderMode: Int,

    private val isTileLobbyEnabled: Boolean,

    private val isDepositTileGridEnabled: Boolean,

    private val showBalanceInsteadOfCurrency: Boolean,

    private val cardSortType: Int,

    private val onlyWebSiteLoginEnabled: Boolean,

    private val higherStakesTablesOnTop: Boolean,

    private val shouldShowLegalUrlsInDrawer: Boolean,

    private val privacyPolicyUrl: String,

    private val responsibleGamingUrl: String,

    private val enableDemoTable: Boolean,

    private val showOneChip: Boolean,

    private val isCantobyteLogin: Boolean
)
