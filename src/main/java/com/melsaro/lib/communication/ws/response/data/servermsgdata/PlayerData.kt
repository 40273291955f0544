package com.melsaro.lib.communication.ws.response.data.servermsgdata

import com.melsaro.lib.core.extensions.avatarUrl
import com.melsaro.lib.core.extensions.countryUrl
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerAge
import com.melsaro.lib.domain.model.table.common.player.PlayerProfitability
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.lib.util.parseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to that default instead of failing. Name
 * is nullable, so an explicit JSON null still arrives as null despite the "" default.
 */
@Serializable
data class PlayerData(
    @SerialName("Id") val id: Int = 0,
    @SerialName("PlayerId") val playerId: Int = 0,
    @SerialName("Name") val name: String? = "",
    @SerialName("RealName") val playerFullName: String? = null,
    @SerialName("Country") val country: String? = null,
    @SerialName("Avatar") val avatar: String? = null,
    @SerialName("Cards") val cardDatas: List<CardData?>? = null,
    @SerialName("Money") val money: Long = 0L,
    @SerialName("Rank") val rank: Int = 0,
    @SerialName("Status") val status: Int = 0,
    @SerialName("HasFold") val isHasFold: Boolean = false,
    @SerialName("MoneyBid") val moneyBid: Long = 0L,
    @SerialName("IsDealer") val isDealer: Boolean = false,
    @SerialName("MoneyBidTotal") val moneyBidTotal: Long = 0L,
    @SerialName("NbRebuy") val nbRebuy: Int = 0,
    @SerialName("Bounty") val bounty: Long = 0L,
    @SerialName("BountyEarned") val bountyEarned: Long = 0L,
    @SerialName("PostedStraddle") val isPostedStraddle: Boolean = false,
    @SerialName("PlayerCallTime") val playerCallTimeData: PlayerCallTimeData? = null,
    @SerialName("AgeRating") val ageRating: Int = 0,
    @SerialName("Mark") val mark: Int = 0,
    @SerialName("ProfitabilityRating") val profitabilityRating: Int = 0,
    @SerialName("CAPMoney") val capMoney: Long = 0L,
    @SerialName("CardsReplacedCount") val cardsReplacedCount: List<Int?>? = null
) {
    /**
     * isMe compares myId with id, not playerId. A null card entry becomes Card(0, 0) rather
     * than being dropped, so the card count is kept. Without call-time data, leaving is allowed
     * and the other call-time flags are off. Duration is seconds times 1000L, so 30 becomes 30000
     * ms. isProPlayer is true only when mark is exactly 1.
     */
    internal fun toDomain(myId: Int, baseUrl: String): Player {
        // The bare null and false are positional arguments that fill the ninth and fourteenth
        // Player parameters, so reordering Player's constructor changes what they set. A missing
        // country or avatar still reaches countryUrl and avatarUrl as "". The activation time is
        // the epoch millis of the parsed date, and it falls back to 0L when the value is absent or
        // parseDate yields null.
        return Player(
            id = id,
            nickName = name ?: "",
            fullName = playerFullName ?: "",
            isMe = myId == id,
            countryImageUrl = countryUrl(country ?: ""),
            avatarImageUrl = avatarUrl(baseUrl, avatar ?: ""),
            status = PlayerStatus.from(status),
            cards = (cardDatas?.map { it?.toDomain() ?: Card(0, 0) } ?: emptyList()).toMutableList(),
            null,
            funds = money,
            fold = isHasFold,
            bid = moneyBid,
            isDealer = isDealer,
            false,
            totalBidAmount = moneyBidTotal,
            numberOfReBuys = nbRebuy,
            bounty = bounty,
            bountyEarned = bountyEarned,
            postedStraddle = isPostedStraddle,
            canLeaveTable = playerCallTimeData?.canLeaveTable ?: true,
            isCallTimeActive = playerCallTimeData?.isActivated ?: false,
            hasCallTimeExpired = playerCallTimeData?.isExpired ?: false,
            callTimeActivatedAtMillis = playerCallTimeData?.activatedAt?.parseDate()?.time ?: 0L,
            callTimeDurationMillis = (playerCallTimeData?.callTimeDurationSeconds ?: 0) * 1000L,
            rank = rank,
            profitability = PlayerProfitability.from(profitabilityRating),
            age = PlayerAge.from(ageRating),
            cap = capMoney,
            isProPlayer = mark == 1
        )
    }
}
