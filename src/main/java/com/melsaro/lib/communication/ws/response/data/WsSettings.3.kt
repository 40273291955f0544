package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional and a missing
 * key decodes to 0, 0L, false or null. A decoded zero, false or null therefore cannot be told
 * apart from a key the server never sent. playerPasswordRegex and
 * playerPasswordRequirementsDescription are non-nullable, so an explicit JSON null for them fails
 * decoding unless the Json instance coerces input values. rafEnabled, fbdEnabled and
 * withdrawalRequireVerification are typed String?, not Boolean.
 */
@Serializable
class WsSettings (
	val timeToPlayFast : Int = 0
	,val timeToPlayNormal : Int = 0
	,val timeToPlayHyper : Int = 0
	,val enablePoints : Boolean = false
	,val playMoneyGiven : Int = 0
	,val disableCashier : Boolean = false
	,val version: Int = 0
	,val webSite: String? = null
	,val port: Int = 0
	,val pointsName: String? = null
	,val emailTemplates: String? = null
	,val name: String? = null
	,val pointExchangeRatePoints: Int = 0
	,val timeZone: String? = null
	,val reinstallUrl: String? = null
	,val reinstallDate: String? = null
	,val currencies: String? = null
	,val pointExchangeRateValue: Int = 0
	,val banner1: String? = null
	,val banner2: String? = null
	,val bannerMobile: String? = null
	,val featureBannerListString: String? = null
	,val addText: String? = null
	,val addLink: String? = null
	,val addTextTournaments: String? = null
	,val welcome: String? = null
	,val urlLiveChat: String? = null
	,val urlTOS: String? = null
	,val urlWithdrawal: String? = null
	,val urlDeposit: String? = null
	,val popupBannerUrl: String? = null
	,val popupDescription: String? = null
	,val popupTitle: String? = null
	,val popupIdTournament: Int = 0
	,val popupExpiration: Long = 0L
	,val popupExpirationDate: Long = 0L
	,val bannersString: String? = null
	,val bannersMobilesEvery : Int = 0
	,val lobbyClubLogo : String? = null
	,val tableClubLogo : String? = null
	,val clubDescription : String? = null
	,val clubName : String? = null
	,val tournamentBreakMinutes : Int = 0
	,val emailMustBeVerified : Boolean = false
	,val emailRequired : Boolean = false
	,val updateProfilePriorToFirstDeposit : Boolean = false
	,val playNow : Boolean = false
	,val trustLevel : Int = 0
	,val selfExclusion : Boolean = false
	,val chatDisabled : Boolean = false
	,val chatEmoticonsDisabled : Boolean = false
	,val chatTextBubbleDisabled : Boolean = false
	,val chatTextDisabled : Boolean = false
	,val sitoutPlayerChatEnabled : Boolean = false
	,val observerChatEnabled : Boolean = false
	,val lobbyChatEnabled : Boolean = false
	,val lobbyChatAdminOnly : Boolean = false
	,val stakeFilterSetting : String? = null
	,val registrationUrl : String? = null
	,val emoticonDelayPerPlayer : Int = 0
	,val emoticonDelayGlobal : Int = 0
	,val showPrivateTablesInMainLobby : Boolean = false
	,val webShopCurrency : Int = 0
	,val enableEmotikens : Boolean = false
	,val enableEmojis : Boolean = false
	,val enableTickets : Boolean = false
	,val enableCurrencyPackages : Boolean = false
	,val enableShopGoods : Boolean = false
	,val rakebackLevelStructures: String? = null
	,val rafEnabled: String? = null
	,val fbdEnabled: String? = null
	,val playerPasswordRegex : String = ""
	,val playerPasswordRequirementsDescription : String = ""
	,val withdrawalRequireVerification: String? = null
	,val extraEmoticonCost : Int = 0
	,val extraBubbleCost : Int = 0
	,val chargeExtraEmoticon : Boolean = false
	,val addOnBreakDuration: Int = 0
	,val breakDuration: Int = 0
	,val bountySpellDescriptions: String? = null
	,val useTrueRakeback: Boolean = false
	,val isCasinoEnabled: Boolean = false
	,val hudEnabled: Boolean = false
	,val showPlayerTableSessionStats: Boolean = false
) {

}
