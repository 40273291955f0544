package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

/**
 * Every constructor parameter lacks a default, so the generated serializer treats each key as
 * required and decoding fails when one is absent. The nullable strings and lists may arrive as
 * null but still need their key unless the decoder is configured otherwise. The properties are
 * private yet still serialized, because kotlinx.serialization works from the primary constructor,
 * not from visibility.
 */
@Serializable
class WsSkinSettings(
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
) {
    // Hash over every constructor field, in declaration order. This is not a data class, so a new
    // field is left out of this hash and out of toString until it is added to both by hand.
    // Keeping the same order as the constructor makes that easy to check, and reordering the lines
    // changes every resulting value.
    override fun hashCode(): Int {
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false. With
        // accessLimitedTablesOnTop = true the seed is 1231. If isShopDialogEnabled is false, the
        // next step gives 31 * 1231 + 1237 = 39398.
        var result = accessLimitedTablesOnTop.hashCode()
        // Each step multiplies by 31 and adds the next field's hash. Int arithmetic wraps silently
        // past Int.MAX_VALUE, so large or negative intermediate results are expected and harmless.
        result = 31 * result + isShopDialogEnabled.hashCode()
        result = 31 * result + isEnableLogoutAfterInactivity.hashCode()
        result = 31 * result + shouldHoldemCardsBeNextToEachOther.hashCode()
        result = 31 * result + shouldHideCurrencySymbol.hashCode()
        result = 31 * result + shouldHaveRing.hashCode()
        result = 31 * result + shouldHaveSitNGo.hashCode()
        result = 31 * result + shouldHaveSpinNGo.hashCode()
        result = 31 * result + shouldHaveTournament.hashCode()
        result = 31 * result + enableBidKeyboard.hashCode()
        result = 31 * result + shouldHaveDeposit.hashCode()
        result = 31 * result + shouldHaveWithdraw.hashCode()
        result = 31 * result + shouldHaveTransfer.hashCode()
        result = 31 * result + shouldHaveHistory.hashCode()
        result = 31 * result + shouldHaveVerify.hashCode()
        result = 31 * result + shouldHaveTournamentInfoTab.hashCode()
        result = 31 * result + shouldHavePlayersAndPrizesTab.hashCode()
        result = 31 * result + shouldHaveTournamentTablesTab.hashCode()
        result = 31 * result + shouldHaveTournamentStructureTab.hashCode()
        result = 31 * result + shouldHaveGiftsRakeBackTab.hashCode()
        result = 31 * result + shouldHaveGiftsTicketsTab.hashCode()
        result = 31 * result + showTournamentTabTitlePortrait.hashCode()
        result = 31 * result + showTournamentTabTitleLandscape.hashCode()
        result = 31 * result + showCashierTabTitlePortrait.hashCode()
        result = 31 * result + showCashierTabTitleLandscape.hashCode()
        result = 31 * result + showLobbyTabTitleLandscape.hashCode()
        result = 31 * result + showLobbyTabTitlePortrait.hashCode()
        result = 31 * result + showGiftsTabTitlePortrait.hashCode()
        result = 31 * result + showGiftsTabTitleLandscape.hashCode()
        result = 31 * result + isClubEnabled.hashCode()
        // String hashes depend on content only, so two settings objects with equal language codes
        // contribute the same value here.
        result = 31 * result + defaultLanguage.hashCode()
        result = 31 * result + isVersionBeta.hashCode()
        result = 31 * result + showTableInfo.hashCode()
        result = 31 * result + showTermsAndConditions.hashCode()
        result = 31 * result + showPotWithRakeAmount.hashCode()
        result = 31 * result + showCurrencyIcon.hashCode()
        result = 31 * result + shouldShortenNumbers.hashCode()
        result = 31 * result + shouldShowForgotPassword.hashCode()
        result = 31 * result + shouldShowSignUp.hashCode()
        // A null URL contributes 0, the same as an empty string's hash of 0. Null and empty
        // therefore cannot be told apart by this field's share of the hash.
        result = 31 * result + (webSignUpUrl?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditionsLink?.hashCode() ?: 0)
        // An Int hashes to its own value, so the inactivity minutes feed in unchanged, including
        // zero or negative numbers.
        result = 31 * result + logoutInactivityTimeMinutes.hashCode()
        result = 31 * result + shouldShowVerifiedStatus.hashCode()
        result = 31 * result + useBiometrics.hashCode()
        result = 31 * result + avatarCount.hashCode()
        result = 31 * result + useLocalAvatarUpload.hashCode()
        result = 31 * result + useServerAvatar.hashCode()
        result = 31 * result + showChangeSkin.hashCode()
        result = 31 * result + showAbout.hashCode()
        result = 31 * result + showPrivacyFilter.hashCode()
        result = 31 * result + enableTableCount.hashCode()
        result = 31 * result + enableRingCount.hashCode()
        result = 31 * result + enableTournamentCount.hashCode()
        result = 31 * result + enableIdlePlayersCount.hashCode()
        result = 31 * result + enableOnlinePlayersCount.hashCode()
        result = 31 * result + showLeaderboard.hashCode()
        result = 31 * result + (leaderboardLink?.hashCode() ?: 0)
        result = 31 * result + showContactUs.hashCode()
        // A List hash depends on element order as well as content. The same contacts delivered in
        // a different order give a different hash, and a null list adds 0 while an empty list adds
        // 1.
        result = 31 * result + (contacts?.hashCode() ?: 0)
        result = 31 * result + shouldShowChangePassword.hashCode()
        result = 31 * result + rakebackEnabled.hashCode()
        result = 31 * result + cardSortingEnabled.hashCode()
        result = 31 * result + showLauncherLogo.hashCode()
        // Same rule as contacts: the language list is order sensitive, and null adds 0 while empty
        // adds 1.
        result = 31 * result + (languages?.hashCode() ?: 0)
        result = 31 * result + showCashier.hashCode()
        result = 31 * result + (emoticonRedirectButtons?.hashCode() ?: 0)
        result = 31 * result + showCustomizeButtons.hashCode()
        result = 31 * result + showMessengerFab.hashCode()
        result = 31 * result + isSimpleRing.hashCode()
        // chipSliderMode and cardSortType are plain Ints, so every distinct mode number changes
        // the hash even where two numbers behave alike elsewhere.
        result = 31 * result + chipSliderMode.hashCode()
        result = 31 * result + isTileLobbyEnabled.hashCode()
        result = 31 * result + isDepositTileGridEnabled.hashCode()
        result = 31 * result + showBalanceInsteadOfCurrency.hashCode()
        result = 31 * result + cardSortType.hashCode()
        result = 31 * result + onlyWebSiteLoginEnabled.hashCode()
        result = 31 * result + higherStakesTablesOnTop.hashCode()
        result = 31 * result + shouldShowLegalUrlsInDrawer.hashCode()
        // privacyPolicyUrl and responsibleGamingUrl are non-null, so they are hashed directly
        // without the null fallback used for the optional links.
        result = 31 * result + privacyPolicyUrl.hashCode()
        result = 31 * result + responsibleGamingUrl.hashCode()
        result = 31 * result + enableDemoTable.hashCode()
        result = 31 * result + showOneChip.hashCode()
        result = 31 * result + isCantobyteLogin.hashCode()
        return result
    }

    // Lists every field by name in declaration order, so log output can be read against the
    // constructor. Nullable URLs and lists print as the text null, and lists print through their
    // elements' own toString. The output includes every URL the server sent, so log lines carrying
    // it also carry those addresses.
    override fun toString(): String {
        // Built by concatenating fixed literals, so a renamed property keeps its old label here
        // until that literal is edited too.
        return "WsSkinSettings(" +
                "accessLimitedTablesOnTop=$accessLimitedTablesOnTop, " +
                "isShopDialogEnabled=$isShopDialogEnabled, " +
                "isEnableLogoutAfterInactivity=$isEnableLogoutAfterInactivity, " +
                "shouldHoldemCardsBeNextToEachOther=$shouldHoldemCardsBeNextToEachOther, " +
                "shouldHideCurrencySymbol=$shouldHideCurrencySymbol, " +
                "shouldHaveRing=$shouldHaveRing, " +
                "shouldHaveSitNGo=$shouldHaveSitNGo, " +
                "shouldHaveSpinNGo=$shouldHaveSpinNGo, " +
                "shouldHaveTournament=$shouldHaveTournament, " +
                "enableBidKeyboard=$enableBidKeyboard, " +
                "shouldHaveDeposit=$shouldHaveDeposit, " +
                "shouldHaveWithdraw=$shouldHaveWithdraw, " +
                "shouldHaveTransfer=$shouldHaveTransfer, " +
                "shouldHaveHistory=$shouldHaveHistory, " +
                "shouldHaveVerify=$shouldHaveVerify, " +
                "shouldHaveTournamentInfoTab=$shouldHaveTournamentInfoTab, " +
                "shouldHavePlayersAndPrizesTab=$shouldHavePlayersAndPrizesTab, " +
                "shouldHaveTournamentTablesTab=$shouldHaveTournamentTablesTab, " +
                "shouldHaveTournamentStructureTab=$shouldHaveTournamentStructureTab, " +
                "shouldHaveGiftsRakeBackTab=$shouldHaveGiftsRakeBackTab, " +
                "shouldHaveGiftsTicketsTab=$shouldHaveGiftsTicketsTab, " +
                "showTournamentTabTitlePortrait=$showTournamentTabTitlePortrait, " +
                "showTournamentTabTitleLandscape=$showTournamentTabTitleLandscape, " +
                "showCashierTabTitlePortrait=$showCashierTabTitlePortrait, " +
                "showCashierTabTitleLandscape=$showCashierTabTitleLandscape, " +
                "showLobbyTabTitleLandscape=$showLobbyTabTitleLandscape, " +
                "showLobbyTabTitlePortrait=$showLobbyTabTitlePortrait, " +
                "showGiftsTabTitlePortrait=$showGiftsTabTitlePortrait, " +
                "showGiftsTabTitleLandscape=$showGiftsTabTitleLandscape, " +
                "isClubEnabled=$isClubEnabled, " +
                "defaultLanguage=$defaultLanguage, " +
                "isVersionBeta=$isVersionBeta, " +
                "showTableInfo=$showTableInfo, " +
                "showTermsAndConditions=$showTermsAndConditions, " +
                "showPotWithRakeAmount=$showPotWithRakeAmount, " +
                "showCurrencyIcon=$showCurrencyIcon, " +
                "shouldShortenNumbers=$shouldShortenNumbers, " +
                "shouldShowForgotPassword=$shouldShowForgotPassword, " +
                "shouldShowSignUp=$shouldShowSignUp, " +
                "webSignUpUrl=$webSignUpUrl, " +
                "termsAndConditionsLink=$termsAndConditionsLink, " +
                "logoutInactivityTimeMinutes=$logoutInactivityTimeMinutes, " +
                "shouldShowVerifiedStatus=$shouldShowVerifiedStatus, " +
                "useBiometrics=$useBiometrics, " +
                "avatarCount=$avatarCount, " +
                "useLocalAvatarUpload=$useLocalAvatarUpload, " +
                "useServerAvatar=$useServerAvatar, " +
                "showChangeSkin=$showChangeSkin, " +
                "showAbout=$showAbout, " +
                "showPrivacyFilter=$showPrivacyFilter, " +
                "enableTableCount=$enableTableCount, " +
                "enableRingCount=$enableRingCount, " +
                "enableTournamentCount=$enableTournamentCount, " +
                "enableIdlePlayersCount=$enableIdlePlayersCount, " +
                "enableOnlinePlayersCount=$enableOnlinePlayersCount, " +
                "showLeaderboard=$showLeaderboard, " +
                "leaderboardLink=$leaderboardLink, " +
                "showContactUs=$showContactUs, " +
                "contacts=$contacts, " +
                "shouldShowChangePassword=$shouldShowChangePassword, " +
                "rakebackEnabled=$rakebackEnabled, " +
                "cardSortingEnabled=$cardSortingEnabled, " +
                "showLauncherLogo=$showLauncherLogo, " +
                "languages=$languages, " +
                "showCashier=$showCashier, " +
                "emoticonRedirectButtons=$emoticonRedirectButtons, " +
                "showCustomizeButtons=$showCustomizeButtons, " +
                "showMessengerFab=$showMessengerFab, " +
                "isSimpleRing=$isSimpleRing, " +
                "chipSliderMode=$chipSliderMode, " +
                "isTileLobbyEnabled=$isTileLobbyEnabled, " +
                "isDepositTileGridEnabled=$isDepositTileGridEnabled, " +
                "showBalanceInsteadOfCurrency=$showBalanceInsteadOfCurrency, " +
                "cardSortType=$cardSortType, " +
                "onlyWebSiteLoginEnabled=$onlyWebSiteLoginEnabled, " +
                "higherStakesTablesOnTop=$higherStakesTablesOnTop, " +
                "shouldShowLegalUrlsInDrawer=$shouldShowLegalUrlsInDrawer, " +
                "privacyPolicyUrl=$privacyPolicyUrl, " +
                "responsibleGamingUrl=$responsibleGamingUrl, " +
                "enableDemoTable=$enableDemoTable, " +
                "showOneChip=$showOneChip, " +
                "isCantobyteLogin=$isCantobyteLogin" +
                ")"
    }
}
