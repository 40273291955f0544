package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps the server's PascalCase keys onto Kotlin names. No constructor parameter has a default, so
 * kotlinx.serialization treats every key as required. A missing key fails decoding, even for the
 * nullable ones; those only accept an explicit null. PlayerPasswordRegex and
 * PlayerPasswordRequirementsDescription are non-null, so a null value for either also fails
 * decoding. This is a plain class, not a data class, so equals, hashCode and toString are written
 * by hand. Any property added here must also be added to all three.
 */
@Serializable
class WsSettings(
    @SerialName("TimeToPlayFast") private val timeToPlayFast: Int,
    @SerialName("TimeToPlayNormal") private val timeToPlayNormal: Int,
    @SerialName("TimeToPlayHyper") private val timeToPlayHyper: Int,
    @SerialName("EnablePoints") private val enablePoints: Boolean,
    @SerialName("PlayMoneyGiven") private val playMoneyGiven: Int,
    @SerialName("DisableCashier") private val disableCashier: Boolean,
    @SerialName("Version") private val version: Int,
    @SerialName("WebSite") private val webSite: String?,
    @SerialName("Port") private val port: Int,
    @SerialName("PointsName") private val pointsName: String?,
    @SerialName("EmailTemplates") private val emailTemplates: String?,
    @SerialName("Name") private val name: String?,
    @SerialName("PointExchangeRatePoints") private val pointExchangeRatePoints: Int,
    @SerialName("TimeZone") private val timeZone: String?,
    @SerialName("ReinstallUrl") private val reinstallUrl: String?,
    @SerialName("ReinstallDate") private val reinstallDate: String?,
    @SerialName("Currencies") private val currencies: String?,
    @SerialName("PointExchangeRateValue") private val pointExchangeRateValue: Int,
    @SerialName("Banner1") private val banner1: String?,
    @SerialName("Banner2") private val banner2: String?,
    @SerialName("BannerMobile") private val bannerMobile: String?,
    @SerialName("FeatureBannerList") private val featureBannerListString: String?,
    @SerialName("AddText") private val addText: String?,
    @SerialName("AddLink") private val addLink: String?,
    @SerialName("AddTextTournaments") private val addTextTournaments: String?,
    @SerialName("Welcome") private val welcome: String?,
    @SerialName("UrlLiveChat") private val urlLiveChat: String?,
    @SerialName("UrlTOS") private val urlTOS: String?,
    @SerialName("UrlWithdrawal") private val urlWithdrawal: String?,
    @SerialName("UrlDeposit") private val urlDeposit: String?,
    @SerialName("PopupBannerUrl") private val popupBannerUrl: String?,
    @SerialName("PopupDescription") private val popupDescription: String?,
    @SerialName("PopupTitle") private val popupTitle: String?,
    @SerialName("PopupIdTournament") private val popupIdTournament: Int,
    @SerialName("PopupExpiration") private val popupExpiration: Long,
    @SerialName("PopupExpirationDate") private val popupExpirationDate: Long,
    @SerialName("BannersList") private val bannersString: String?,
    @SerialName("BannersMobilesEvery") private val bannersMobilesEvery: Int,
    @SerialName("LobbyClubLogo") private val lobbyClubLogo: String?,
    @SerialName("TableClubLogo") private val tableClubLogo: String?,
    @SerialName("ClubDescription") private val clubDescription: String?,
    @SerialName("ClubName") private val clubName: String?,
    @SerialName("TournamentBreakMinutes") private val tournamentBreakMinutes: Int,
    @SerialName("EmailMustBeVerified") private val emailMustBeVerified: Boolean,
    @SerialName("EmailRequired") private val emailRequired: Boolean,
    @SerialName("UpdateProfilePriorToFirstDeposit") private val updateProfilePriorToFirstDeposit: Boolean,
    @SerialName("PlayNow") private val playNow: Boolean,
    @SerialName("TrustLevel") private val trustLevel: Int,
    @SerialName("SelfExclusion") private val selfExclusion: Boolean,
    @SerialName("ChatDisabled") private val chatDisabled: Boolean,
    @SerialName("ChatEmoticonsDisabled") private val chatEmoticonsDisabled: Boolean,
    @SerialName("ChatTextBubbleDisabled") private val chatTextBubbleDisabled: Boolean,
    @SerialName("ChatTextDisabled") private val chatTextDisabled: Boolean,
    @SerialName("SitoutPlayerChatEnabled") private val sitoutPlayerChatEnabled: Boolean,
    @SerialName("ObserverChatEnabled") private val observerChatEnabled: Boolean,
    @SerialName("LobbyChatEnabled") private val lobbyChatEnabled: Boolean,
    @SerialName("LobbyChatAdminOnly") private val lobbyChatAdminOnly: Boolean,
    @SerialName("StakeFilterSetting") private val stakeFilterSetting: String?,
    @SerialName("RegistrationUrl") private val registrationUrl: String?,
    @SerialName("EmoticonDelayPerPlayer") private val emoticonDelayPerPlayer: Int,
    @SerialName("EmoticonDelayGlobal") private val emoticonDelayGlobal: Int,
    @SerialName("ShowPrivateTablesInMainLobby") private val showPrivateTablesInMainLobby: Boolean,
    @SerialName("WebShopCurrency") private val webShopCurrency: Int,
    @SerialName("EnableEmotikens") private val enableEmotikens: Boolean,
    @SerialName("EnableEmojis") private val enableEmojis: Boolean,
    @SerialName("EnableTickets") private val enableTickets: Boolean,
    @SerialName("EnableCurrencyPackages") private val enableCurrencyPackages: Boolean,
    @SerialName("EnableShopGoods") private val enableShopGoods: Boolean,
    @SerialName("RakebackLevelStructures") private val rakebackLevelStructures: String?,
    @SerialName("RafEnabled") private val rafEnabled: String?,
    @SerialName("FbdEnabled") private val fbdEnabled: String?,
    @SerialName("PlayerPasswordRegex") private val playerPasswordRegex: String,
    @SerialName("PlayerPasswordRequirementsDescription") private val playerPasswordRequirementsDescription: String,
    @SerialName("WithdrawalRequireVerification") private val withdrawalRequireVerification: String?,
    @SerialName("ExtraEmoticonCost") private val extraEmoticonCost: Int,
    @SerialName("ExtraBubbleCost") private val extraBubbleCost: Int,
    @SerialName("ChargeExtraEmoticon") private val chargeExtraEmoticon: Boolean,
    @SerialName("AddOnBreakDuration") private val addOnBreakDuration: Int,
    @SerialName("BreakDuration") private val breakDuration: Int,
    @SerialName("BountySpellDescriptions") private val bountySpellDescriptions: String?,
    @SerialName("UseTrueRakeback") private val useTrueRakeback: Boolean,
    @SerialName("IsCasinoEnabled") private val isCasinoEnabled: Boolean,
    @SerialName("HudEnabled") private val hudEnabled: Boolean,
    @SerialName("ShowPlayerTableSessionStats") private val showPlayerTableSessionStats: Boolean,
)
{
	// Value equality across every property, checked in declaration order; the first mismatch
	// returns false. A property compared here but left out of hashCode still keeps the contract,
	// only with more collisions. A property hashed but not compared here breaks it, because two
	// equal objects could then hash differently.
	override fun equals(other: Any?): Boolean
	{
		// Same reference is equal without walking every field.
		if (this === other) return true
		// Also covers a null argument. The class is final, so this type check is symmetric with
		// other.equals(this).
		if (other !is WsSettings) return false

		// Int and Boolean fields compare by value. Nullable String fields use Kotlin's null-safe
		// !=, so two nulls count as equal and null never equals a non-null string.
		if (timeToPlayFast != other.timeToPlayFast) return false
		if (timeToPlayNormal != other.timeToPlayNormal) return false
		if (timeToPlayHyper != other.timeToPlayHyper) return false
		if (enablePoints != other.enablePoints) return false
		if (playMoneyGiven != other.playMoneyGiven) return false
		if (disableCashier != other.disableCashier) return false
		if (version != other.version) return false
		if (webSite != other.webSite) return false
		if (port != other.port) return false
		if (pointsName != other.pointsName) return false
		if (emailTemplates != other.emailTemplates) return false
		if (name != other.name) return false
		if (pointExchangeRatePoints != other.pointExchangeRatePoints) return false
		if (timeZone != other.timeZone) return false
		if (reinstallUrl != other.reinstallUrl) return false
		if (reinstallDate != other.reinstallDate) return false
		if (currencies != other.currencies) return false
		if (pointExchangeRateValue != other.pointExchangeRateValue) return false
		if (banner1 != other.banner1) return false
		if (banner2 != other.banner2) return false
		if (bannerMobile != other.bannerMobile) return false
		// The banner list arrives as one raw string and is compared as text. Two lists with the
		// same entries but different spacing or order are therefore unequal.
		if (featureBannerListString != other.featureBannerListString) return false
		if (addText != other.addText) return false
		if (addLink != other.addLink) return false
		if (addTextTournaments != other.addTextTournaments) return false
		if (welcome != other.welcome) return false
		if (urlLiveChat != other.urlLiveChat) return false
		if (urlTOS != other.urlTOS) return false
		if (urlWithdrawal != other.urlWithdrawal) return false
		if (urlDeposit != other.urlDeposit) return false
		if (popupBannerUrl != other.popupBannerUrl) return false
		if (popupDescription != other.popupDescription) return false
		if (popupTitle != other.popupTitle) return false
		if (popupIdTournament != other.popupIdTournament) return false
		if (popupExpiration != other.popupExpiration) return false
		if (popupExpirationDate != other.popupExpirationDate) return false
		if (bannersString != other.bannersString) return false
		if (bannersMobilesEvery != other.bannersMobilesEvery) return false
		if (lobbyClubLogo != other.lobbyClubLogo) return false
		if (tableClubLogo != other.tableClubLogo) return false
		if (clubDescription != other.clubDescription) return false
		if (clubName != other.clubName) return false
		if (tournamentBreakMinutes != other.tournamentBreakMinutes) return false
		if (emailMustBeVerified != other.emailMustBeVerified) return false
		if (emailRequired != other.emailRequired) return false
		if (updateProfilePriorToFirstDeposit != other.updateProfilePriorToFirstDeposit) return false
		if (playNow != other.playNow) return false
		if (trustLevel != other.trustLevel) return false
		if (selfExclusion != other.selfExclusion) return false
		if (chatDisabled != other.chatDisabled) return false
		if (chatEmoticonsDisabled != other.chatEmoticonsDisabled) return false
		if (chatTextBubbleDisabled != other.chatTextBubbleDisabled) return false
		if (chatTextDisabled != other.chatTextDisabled) return false
		if (sitoutPlayerChatEnabled != other.sitoutPlayerChatEnabled) return false
		if (observerChatEnabled != other.observerChatEnabled) return false
		if (lobbyChatEnabled != other.lobbyChatEnabled) return false
		if (lobbyChatAdminOnly != other.lobbyChatAdminOnly) return false
		if (stakeFilterSetting != other.stakeFilterSetting) return false
		if (registrationUrl != other.registrationUrl) return false
		if (emoticonDelayPerPlayer != other.emoticonDelayPerPlayer) return false
		if (emoticonDelayGlobal != other.emoticonDelayGlobal) return false
		if (showPrivateTablesInMainLobby != other.showPrivateTablesInMainLobby) return false
		if (webShopCurrency != other.webShopCurrency) return false
		if (enableEmotikens != other.enableEmotikens) return false
		if (enableEmojis != other.enableEmojis) return false
		if (enableTickets != other.enableTickets) return false
		if (enableCurrencyPackages != other.enableCurrencyPackages) return false
		if (enableShopGoods != other.enableShopGoods) return false
		if (rakebackLevelStructures != other.rakebackLevelStructures) return false
		if (rafEnabled != other.rafEnabled) return false
		if (fbdEnabled != other.fbdEnabled) return false
		// Non-null by declaration, so no null case arises here or in hashCode.
		if (playerPasswordRegex != other.playerPasswordRegex) return false
		if (playerPasswordRequirementsDescription != other.playerPasswordRequirementsDescription) return false
		if (withdrawalRequireVerification != other.withdrawalRequireVerification) return false
		if (extraEmoticonCost != other.extraEmoticonCost) return false
		if (extraBubbleCost != other.extraBubbleCost) return false
		if (chargeExtraEmoticon != other.chargeExtraEmoticon) return false
		if (addOnBreakDuration != other.addOnBreakDuration) return false
		if (breakDuration != other.breakDuration) return false
		if (bountySpellDescriptions != other.bountySpellDescriptions) return false
		if (useTrueRakeback != other.useTrueRakeback) return false
		if (isCasinoEnabled != other.isCasinoEnabled) return false
		if (hudEnabled != other.hudEnabled) return false
		if (showPlayerTableSessionStats != other.showPlayerTableSessionStats) return false

		return true
	}

	// Standard 31-multiplier fold over the same properties and order as equals. Int overflow wraps
	// silently, which is harmless for a hash. Worked numbers: with timeToPlayFast = 10 and
	// timeToPlayNormal = 20, the first two steps give 10, then 31 * 10 + 20 = 330. Reordering
	// these lines changes every hash value but not correctness. Persisted or compared hashes would
	// still stop matching.
	override fun hashCode(): Int
	{
		// Seeds with the first property's hash rather than a constant. An Int's hashCode is the
		// value itself.
		var result = timeToPlayFast.hashCode()
		result = 31 * result + timeToPlayNormal.hashCode()
		result = 31 * result + timeToPlayHyper.hashCode()
		result = 31 * result + enablePoints.hashCode()
		result = 31 * result + playMoneyGiven.hashCode()
		result = 31 * result + disableCashier.hashCode()
		result = 31 * result + version.hashCode()
		// A null property contributes 0. This keeps the result defined and equal for two instances
		// that both hold null there.
		result = 31 * result + (webSite?.hashCode() ?: 0)
		result = 31 * result + port.hashCode()
		result = 31 * result + (pointsName?.hashCode() ?: 0)
		result = 31 * result + (emailTemplates?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + pointExchangeRatePoints.hashCode()
		result = 31 * result + (timeZone?.hashCode() ?: 0)
		result = 31 * result + (reinstallUrl?.hashCode() ?: 0)
		result = 31 * result + (reinstallDate?.hashCode() ?: 0)
		result = 31 * result + (currencies?.hashCode() ?: 0)
		result = 31 * result + pointExchangeRateValue.hashCode()
		result = 31 * result + (banner1?.hashCode() ?: 0)
		result = 31 * result + (banner2?.hashCode() ?: 0)
		result = 31 * result + (bannerMobile?.hashCode() ?: 0)
		result = 31 * result + (featureBannerListString?.hashCode() ?: 0)
		result = 31 * result + (addText?.hashCode() ?: 0)
		result = 31 * result + (addLink?.hashCode() ?: 0)
		result = 31 * result + (addTextTournaments?.hashCode() ?: 0)
		result = 31 * result + (welcome?.hashCode() ?: 0)
		result = 31 * result + (urlLiveChat?.hashCode() ?: 0)
		result = 31 * result + (urlTOS?.hashCode() ?: 0)
		result = 31 * result + (urlWithdrawal?.hashCode() ?: 0)
		result = 31 * result + (urlDeposit?.hashCode() ?: 0)
		result = 31 * result + (popupBannerUrl?.hashCode() ?: 0)
		result = 31 * result + (popupDescription?.hashCode() ?: 0)
		result = 31 * result + (popupTitle?.hashCode() ?: 0)
		result = 31 * result + popupIdTournament.hashCode()
		// Long fields fold their 64 bits into an Int via Long.hashCode, so two different longs can
		// contribute the same amount.
		result = 31 * result + popupExpiration.hashCode()
		result = 31 * result + popupExpirationDate.hashCode()
		result = 31 * result + (bannersString?.hashCode() ?: 0)
		result = 31 * result + bannersMobilesEvery.hashCode()
		result = 31 * result + (lobbyClubLogo?.hashCode() ?: 0)
		result = 31 * result + (tableClubLogo?.hashCode() ?: 0)
		result = 31 * result + (clubDescription?.hashCode() ?: 0)
		result = 31 * result + (clubName?.hashCode() ?: 0)
		result = 31 * result + tournamentBreakMinutes.hashCode()
		result = 31 * result + emailMustBeVerified.hashCode()
		result = 31 * result + emailRequired.hashCode()
		result = 31 * result + updateProfilePriorToFirstDeposit.hashCode()
		result = 31 * result + playNow.hashCode()
		result = 31 * result + trustLevel.hashCode()
		result = 31 * result + selfExclusion.hashCode()
		result = 31 * result + chatDisabled.hashCode()
		result = 31 * result + chatEmoticonsDisabled.hashCode()
		result = 31 * result + chatTextBubbleDisabled.hashCode()
		result = 31 * result + chatTextDisabled.hashCode()
		result = 31 * result + sitoutPlayerChatEnabled.hashCode()
		result = 31 * result + observerChatEnabled.hashCode()
		result = 31 * result + lobbyChatEnabled.hashCode()
		result = 31 * result + lobbyChatAdminOnly.hashCode()
		result = 31 * result + (stakeFilterSetting?.hashCode() ?: 0)
		result = 31 * result + (registrationUrl?.hashCode() ?: 0)
		result = 31 * result + emoticonDelayPerPlayer.hashCode()
		result = 31 * result + emoticonDelayGlobal.hashCode()
		result = 31 * result + showPrivateTablesInMainLobby.hashCode()
		result = 31 * result + webShopCurrency.hashCode()
		result = 31 * result + enableEmotikens.hashCode()
		result = 31 * result + enableEmojis.hashCode()
		result = 31 * result + enableTickets.hashCode()
		result = 31 * result + enableCurrencyPackages.hashCode()
		result = 31 * result + enableShopGoods.hashCode()
		result = 31 * result + (rakebackLevelStructures?.hashCode() ?: 0)
		result = 31 * result + (rafEnabled?.hashCode() ?: 0)
		result = 31 * result + (fbdEnabled?.hashCode() ?: 0)
		// No ?. or ?: 0 here, matching the non-null declaration. Making this property nullable
		// would require adding the null branch.
		result = 31 * result + playerPasswordRegex.hashCode()
		result = 31 * result + playerPasswordRequirementsDescription.hashCode()
		result = 31 * result + (withdrawalRequireVerification?.hashCode() ?: 0)
		result = 31 * result + extraEmoticonCost.hashCode()
		result = 31 * result + extraBubbleCost.hashCode()
		result = 31 * result + chargeExtraEmoticon.hashCode()
		result = 31 * result + addOnBreakDuration.hashCode()
		result = 31 * result + breakDuration.hashCode()
		result = 31 * result + (bountySpellDescriptions?.hashCode() ?: 0)
		result = 31 * result + useTrueRakeback.hashCode()
		result = 31 * result + isCasinoEnabled.hashCode()
		result = 31 * result + hudEnabled.hashCode()
		result = 31 * result + showPlayerTableSessionStats.hashCode()
		return result
	}

	// Prints every property, including URLs, the password regex and all popup and club text, so
	// anything that logs this object logs all of them. Labels use the Kotlin property names, not
	// the serial keys. For example, bannersString appears where the JSON key is BannersList, and
	// featureBannerListString where it is FeatureBannerList. Null values print as the text null.
	override fun toString(): String
	{
		// Each continuation piece starts with ", ", so a property inserted between pieces needs
		// its own leading separator. Without it, two entries run together.
		return "WsSettings(timeToPlayFast=$timeToPlayFast, timeToPlayNormal=$timeToPlayNormal" +
			", timeToPlayHyper=$timeToPlayHyper, enablePoints=$enablePoints, playMoneyGiven=$playMoneyGiven" +
			", disableCashier=$disableCashier, version=$version, webSite=$webSite, port=$port" +
			", pointsName=$pointsName, emailTemplates=$emailTemplates, name=$name" +
			", pointExchangeRatePoints=$pointExchangeRatePoints, timeZone=$timeZone, reinstallUrl=$reinstallUrl" +
			", reinstallDate=$reinstallDate, currencies=$currencies, pointExchangeRateValue=$pointExchangeRateValue" +
			", banner1=$banner1, banner2=$banner2, bannerMobile=$bannerMobile" +
			", featureBannerListString=$featureBannerListString, addText=$addText, addLink=$addLink" +
			", addTextTournaments=$addTextTournaments, welcome=$welcome, urlLiveChat=$urlLiveChat" +
			", urlTOS=$urlTOS, urlWithdrawal=$urlWithdrawal, urlDeposit=$urlDeposit" +
			", popupBannerUrl=$popupBannerUrl, popupDescription=$popupDescription, popupTitle=$popupTitle" +
			", popupIdTournament=$popupIdTournament, popupExpiration=$popupExpiration" +
			", popupExpirationDate=$popupExpirationDate, bannersString=$bannersString" +
			", bannersMobilesEvery=$bannersMobilesEvery, lobbyClubLogo=$lobbyClubLogo, tableClubLogo=$tableClubLogo" +
			", clubDescription=$clubDescription, clubName=$clubName, tournamentBreakMinutes=$tournamentBreakMinutes" +
			", emailMustBeVerified=$emailMustBeVerified, emailRequired=$emailRequired" +
			", updateProfilePriorToFirstDeposit=$updateProfilePriorToFirstDeposit, playNow=$playNow" +
			", trustLevel=$trustLevel, selfExclusion=$selfExclusion, chatDisabled=$chatDisabled" +
			", chatEmoticonsDisabled=$chatEmoticonsDisabled, chatTextBubbleDisabled=$chatTextBubbleDisabled" +
			", chatTextDisabled=$chatTextDisabled, sitoutPlayerChatEnabled=$sitoutPlayerChatEnabled" +
			", observerChatEnabled=$observerChatEnabled, lobbyChatEnabled=$lobbyChatEnabled" +
			", lobbyChatAdminOnly=$lobbyChatAdminOnly, stakeFilterSetting=$stakeFilterSetting" +
			", registrationUrl=$registrationUrl, emoticonDelayPerPlayer=$emoticonDelayPerPlayer" +
			", emoticonDelayGlobal=$emoticonDelayGlobal, showPrivateTablesInMainLobby=$showPrivateTablesInMainLobby" +
			", webShopCurrency=$webShopCurrency, enableEmotikens=$enableEmotikens, enableEmojis=$enableEmojis" +
			", enableTickets=$enableTickets, enableCurrencyPackages=$enableCurrencyPackages" +
			", enableShopGoods=$enableShopGoods, rakebackLevelStructures=$rakebackLevelStructures" +
			", rafEnabled=$rafEnabled, fbdEnabled=$fbdEnabled, playerPasswordRegex=$playerPasswordRegex" +
			", playerPasswordRequirementsDescription=$playerPasswordRequirementsDescription" +
			", withdrawalRequireVerification=$withdrawalRequireVerification, extraEmoticonCost=$extraEmoticonCost" +
			", extraBubbleCost=$extraBubbleCost, chargeExtraEmoticon=$chargeExtraEmoticon" +
			", addOnBreakDuration=$addOnBreakDuration, breakDuration=$breakDuration" +
			", bountySpellDescriptions=$bountySpellDescriptions, useTrueRakeback=$useTrueRakeback" +
			", isCasinoEnabled=$isCasinoEnabled, hudEnabled=$hudEnabled" +
			", showPlayerTableSessionStats=$showPlayerTableSessionStats)"
	}
}
