/*
 * Holds the settings payload that the websocket layer decodes from JSON through
 * kotlinx.serialization. Each constructor property carries a @SerialName that binds it to a
 * PascalCase wire key. Because every property has a default, a payload that omits a key still
 * decodes, and that property takes its default. Numbers default to 0 (Long fields to 0L), flags
 * default to false, and most text fields default to null. The two password fields are the
 * exception, defaulting to an empty string instead. Instances are immutable once built, so new
 * settings arrive as a new object and are never patched in place.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WsSettings(
    @SerialName("TimeToPlayFast")
    val timeToPlayFast: Int = 0,
    @SerialName("TimeToPlayNormal")
    val timeToPlayNormal: Int = 0,
    @SerialName("TimeToPlayHyper")
    val timeToPlayHyper: Int = 0,
    @SerialName("EnablePoints")
    val enablePoints: Boolean = false,
    @SerialName("PlayMoneyGiven")
    val playMoneyGiven: Int = 0,
    @SerialName("DisableCashier")
    val disableCashier: Boolean = false,
    @SerialName("Version")
    val version: Int = 0,
    @SerialName("WebSite")
    val webSite: String? = null,
    @SerialName("Port")
    val port: Int = 0,
    @SerialName("PointsName")
    val pointsName: String? = null,
    @SerialName("EmailTemplates")
    val emailTemplates: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("PointExchangeRatePoints")
    val pointExchangeRatePoints: Int = 0,
    @SerialName("TimeZone")
    val timeZone: String? = null,
    @SerialName("ReinstallUrl")
    val reinstallUrl: String? = null,
    @SerialName("ReinstallDate")
    val reinstallDate: String? = null,
    @SerialName("Currencies")
    val currencies: String? = null,
    @SerialName("PointExchangeRateValue")
    val pointExchangeRateValue: Int = 0,
    @SerialName("Banner1")
    val banner1: String? = null,
    @SerialName("Banner2")
    val banner2: String? = null,
    @SerialName("BannerMobile")
    val bannerMobile: String? = null,
    @SerialName("FeatureBanners")
    val featureBannerListString: String? = null,
    @SerialName("AddText")
    val addText: String? = null,
    @SerialName("AddLink")
    val addLink: String? = null,
    @SerialName("AddTextTournaments")
    val addTextTournaments: String? = null,
    @SerialName("Welcome")
    val welcome: String? = null,
    @SerialName("UrlLiveChat")
    val urlLiveChat: String? = null,
    @SerialName("UrlTOS")
    val urlTOS: String? = null,
    @SerialName("UrlWithdrawal")
    val urlWithdrawal: String? = null,
    @SerialName("UrlDeposit")
    val urlDeposit: String? = null,
    @SerialName("PopupBannerUrl")
    val popupBannerUrl: String? = null,
    @SerialName("PopupDescription")
    val popupDescription: String? = null,
    @SerialName("PopupTitle")
    val popupTitle: String? = null,
    @SerialName("PopupIdTournament")
    val popupIdTournament: Int = 0,
    @SerialName("PopupExpiration")
    val popupExpiration: Long = 0L,
    @SerialName("PopupExpirationDate")
    val popupExpirationDate: Long = 0L,
    @SerialName("Banners")
    val bannersString: String? = null,
    @SerialName("BannersMobilesEvery")
    val bannersMobilesEvery: Int = 0,
    @SerialName("LobbyClubLogo")
    val lobbyClubLogo: String? = null,
    @SerialName("TableClubLogo")
    val tableClubLogo: String? = null,
    @SerialName("ClubDescription")
    val clubDescription: String? = null,
    @SerialName("Club")
    val clubName: String? = null,
    @SerialName("BreakMinute")
    val tournamentBreakMinutes: Int = 0,
    @SerialName("EmailMustBeVerified")
    val emailMustBeVerified: Boolean = false,
    @SerialName("EmailRequired")
    val emailRequired: Boolean = false,
    @SerialName("UpdateProfilePriorToFirstDeposit")
    val updateProfilePriorToFirstDeposit: Boolean = false,
    @SerialName("PlayNow")
    val playNow: Boolean = false,
    @SerialName("TrustLevel")
    val trustLevel: Int = 0,
    @SerialName("SelfExclusion")
    val selfExclusion: Boolean = false,
    @SerialName("ChatDisabled")
    val chatDisabled: Boolean = false,
    @SerialName("ChatEmoticonsDisabled")
    val chatEmoticonsDisabled: Boolean = false,
    @SerialName("ChatTextBubbleDisabled")
    val chatTextBubbleDisabled: Boolean = false,
    @SerialName("ChatTextDisabled")
    val chatTextDisabled: Boolean = false,
    @SerialName("ChatSitoutPlayerCanChat")
    val sitoutPlayerChatEnabled: Boolean = false,
    @SerialName("ChatObserverCanChat")
    val observerChatEnabled: Boolean = false,
    @SerialName("ChatLobbyEnable")
    val lobbyChatEnabled: Boolean = false,
    @SerialName("ChatLobbyAdminOnly")
    val lobbyChatAdminOnly: Boolean = false,
    @SerialName("StakeFilterSetting")
    val stakeFilterSetting: String? = null,
    @SerialName("RegistrationUrl")
    val registrationUrl: String? = null,
    @SerialName("EmoDelayPerPlayer")
    val emoticonDelayPerPlayer: Int = 0,
    @SerialName("EmoDelay")
    val emoticonDelayGlobal: Int = 0,
    @SerialName("ShowPrivateTablesInMainLobby")
    val showPrivateTablesInMainLobby: Boolean = false,
    @SerialName("WebShopCurrency")
    val webShopCurrency: Int = 0,
    @SerialName("EnableEmotikens")
    val enableEmotikens: Boolean = false,
    @SerialName("EnableEmojis")
    val enableEmojis: Boolean = false,
    @SerialName("EnableTickets")
    val enableTickets: Boolean = false,
    @SerialName("EnableCurrencyPackages")
    val enableCurrencyPackages: Boolean = false,
    @SerialName("EnableShopGoods")
    val enableShopGoods: Boolean = false,
    @SerialName("RakebackLevelStructures")
    val rakebackLevelStructures: String? = null,
    @SerialName("RAFEnabled")
    val rafEnabled: String? = null,
    @SerialName("FDBEnabled")
    val fbdEnabled: String? = null,
    @SerialName("PlayerPasswordRegex")
    val playerPasswordRegex: String = "",
    @SerialName("PlayerPasswordRequirementsDescription")
    val playerPasswordRequirementsDescription: String = "",
    @SerialName("WithdrawalRequireVerification")
    val withdrawalRequireVerification: String? = null,
    @SerialName("ExtraEmoticonCost")
    val extraEmoticonCost: Int = 0,
    @SerialName("ExtraBubbleCost")
    val extraBubbleCost: Int = 0,
    @SerialName("ChargeExtraEmoticon")
    val chargeExtraEmoticon: Boolean = false,
    @SerialName("AddOnBreakDuration")
    val addOnBreakDuration: Int = 0,
    @SerialName("BreakDuration")
    val breakDuration: Int = 0,
    @SerialName("BountySpellDescriptionModel")
    val bountySpellDescriptions: String? = null,
    @SerialName("UseTrueRakeback")
    val useTrueRakeback: Boolean = false,
    @SerialName("IsCasinoEnabled")
    val isCasinoEnabled: Boolean = false,
    @SerialName("HudEnabled")
    val hudEnabled: Boolean = false,
    @SerialName("ShowPlayerTableSessionStats")
    val showPlayerTableSessionStats: Boolean = false
)
