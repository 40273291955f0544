package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.ring.CallTimeSettings
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.ring.RingBounty
import com.melsaro.lib.domain.model.ring.RingDetails
import com.melsaro.lib.domain.model.ring.RingSettings
import com.melsaro.lib.domain.model.ring.SeventyTwoSettings
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableNameColor
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsRingSummary(
    @SerialName("Id") val id: Int = 0,
    @SerialName("Started") val isStarted: Boolean = false,
    @SerialName("Name") val name: String? = null,
    @SerialName("Currency") val currency: Int = -1,
    @SerialName("Blind") val blind: Long = 0,
    @SerialName("Limit") val limit: Int = 0,
    @SerialName("Type") val type: Int = 0,
    @SerialName("PlayerCount") val playerCount: Int = 0,
    @SerialName("AveragePot") val averagePot: Long = 0,
    @SerialName("PlayerFlop") val playerFlop: Int = 0,
    @SerialName("HandPerHour") val handPerHour: Int = 0,
    @SerialName("WaitingList") val waitingList: Int = 0,
    @SerialName("HasPassword") val isHasPassword: Boolean = false,
    @SerialName("IsLocked") val isLocked: Boolean = false,
    @SerialName("Variant2") val variant: Int = 0,
    @SerialName("WaitingListName") val waitingListName: List<String?>? = null,
    @SerialName("MaxPlayers") val maxSeatsPerTable: Int = 0,
    @SerialName("IsPrivate") val isPrivate: Boolean = false,
    @SerialName("Color") val color: Int = 0,
    @SerialName("ImSitOnTheTable") val isImSitOnTheTable: Boolean = false,
    @SerialName("TakeSeatMin") val takeSeatMin: Long = 0,
    @SerialName("TakeSeatMax") val takeSeatMax: Long = 0,
    @SerialName("TakeSeatDefault") val takeSeatDefault: Long = 0,
    @SerialName("Speed") val speed: Int = 0,
    @SerialName("IsAnonymous") val isAnonymous: Boolean = false,
    @SerialName("CanTip") private val canTip: Boolean = false,
    @SerialName("IdSkin") val skinId: Int = 0,
    @SerialName("IsHiLo") val isHiLo: Boolean = false,
    @SerialName("IsAccessLimited") val accessLimited: Boolean = false,
    @SerialName("IsStraddle") val isStraddle: Boolean = false,
    @SerialName("BountyRing") val ringBounty: Long = 0,
    @SerialName("Ante") val ante: Long = 0,
    @SerialName("IsRabbitHunting") val isRabbitHunting: Boolean = false,
    @SerialName("Ext") private val additionalInformationRing: WsAdditionalInformationRing? = null,
    @SerialName("JackPotIds") val jackpotIds: List<Int?>? = null,
    @SerialName("OptionDoubleBoard") val isDoubleBoard: Boolean = false,
    @SerialName("CallTimeConfiguration") private val callTimeConfiguration: WsCallTimeConfiguration? = null,
    @SerialName("OptionDisconnectionProtection") val isOptionDisconnectionProtection: Boolean = false,
    @SerialName("Description") val description: String? = null,
    @SerialName("DescriptionExt") val descriptionExt: String? = null,
    @SerialName("SeventyTwoSideGameSettings") private val seventyTwoSideGameSettings: WsSeventyTwoSideGameSettings? = null,
    @SerialName("Options") val options: Int = 0,
    @SerialName("OptionEnableR2T") val isEnabledR2T: Boolean = false,
    @SerialName("OptionAllInOrFold") val isEnabledAoF: Boolean = false,
    @SerialName("BringIn") val bringIn: Int = 0,
) {
    // Returns null when the currency cannot be resolved, otherwise a Ring whose table is the given
    // table argument passed through unchanged. Null strings become empty strings. List fields drop
    // null entries into new mutable lists, so waitingListName = ["a", null] gives usersWaiting
    // ["a"], and a missing list gives an empty one. Values read from Ext fall back to 0 or false
    // when Ext is absent, so cap is 0 without it.
    fun toDomain(
        table: Table? = null,
        currencies: List<Currency>,
    ): Ring? {
        // find returns the first currency with a matching id, so with duplicate ids the earlier
        // entry wins. If the payload omitted Currency, the id is -1 and the whole ring is dropped
        // unless the list holds a currency with that id. An empty list always yields null.
        // Example: currency = 5 with ids [1, 5] selects the second entry.
        val currency = currencies.find { it.id == this.currency } ?: return null
        // Converted once because the variant is both stored in details and queried for isCap and
        // isAnyRockGame. This local shadows the Int property, so every later use of variant in
        // this method refers to the TableVariant, not the raw code.
        val variant = TableVariant.from(variant)
        // Likewise shadows the Int speed, so gameSpeed and isFast both come from the same
        // GameSpeed value and cannot disagree.
        val speed = GameSpeed.from(speed)
        // Bit value 2 of options sets isR2TAlwaysOn. For example, options = 3 gives true and
        // options = 1 gives false. hasAnte is true only for a strictly positive ante.
        return Ring(
            details = RingDetails(
                id = id,
                name = name.orEmpty(),
                description = description.orEmpty(),
                descriptionExtended = descriptionExt.orEmpty(),
                currency = currency,
                limit = TableLimit.from(limit),
                type = TableType.from(type),
                variant = variant,
                nameColor = TableNameColor.from(color),
                gameSpeed = speed,
                smallBlind = blind,
                ante = ante,
                isEnabledR2T = isEnabledR2T,
                minAmountToSit = takeSeatMin,
                maxAmountToSit = takeSeatMax,
                defaultAmountToSit = takeSeatDefault,
                averagePot = averagePot,
                cap = additionalInformationRing?.cap ?: 0,
                numberOfUsersPlaying = playerCount,
                numberOfUsersWaiting = waitingList,
                maxPlayersOnTable = maxSeatsPerTable,
                usersWaiting = waitingListName?.filterNotNull()?.toMutableList() ?: mutableListOf(),
                ringSettings = RingSettings(
                    hasPassword = isHasPassword,
                    isLocked = isLocked,
                    canTip = canTip,
                    isHiLo = isHiLo,
                    isR2T = isEnabledR2T,
                    isR2TAlwaysOn = (options and 2) != 0,
                    isProfitabilityRatingEnabled = additionalInformationRing?.playerProfitabilityRating ?: false,
                    isPlayerAgeRatingEnabled = additionalInformationRing?.isPlayerAgeRating ?: false,
                    isAnonymous = isAnonymous,
                    isCap = variant.isAnyCapGame(),
                    isAnyRockGame = variant.isAnyRockGame(),
                    hasAnte = ante > 0,
                    isFast = speed.isFast,
                    isPrivate = isPrivate,
                    isAccessLimited = accessLimited,
                    isStraddle = isStraddle,
                    isRabbitHunting = isRabbitHunting,
                    isDoubleBoard = isDoubleBoard,
                    hasDisconnectionProtection = isOptionDisconnectionProtection,
                    isAOFEnabled = isEnabledAoF,
                    seventyTwoSettings = seventyTwoSideGameSettings?.let {
                        // Built only when SeventyTwoSideGameSettings is present. Otherwise
                        // seventyTwoSettings stays null and no default settings object is made.
                        SeventyTwoSettings(
                            isEnabled = it.isSeventyTwoSideGameEnabled,
                            bigBlindMultiplier = it.bigBlindMultiplier,
                            offsuitOnly = it.isOffsuitOnly,
                            excludeShowdownsWins = it.isExcludeShowdownsWins,
                            excludePreFlopWins = it.isExcludePreFlopWins,
                        )
                    },
                    callTimeSettings = callTimeConfiguration?.let {
                        // As with the seventy-two settings, callTimeSettings is null when
                        // CallTimeConfiguration is absent, and the three values are copied as
                        // sent. Below, bounty is always built from BountyRing, including the
                        // default 0 when the key is missing. Jackpot ids lose null entries, so [3,
                        // null, 7] gives [3, 7], and a missing list gives an empty one.
                        CallTimeSettings(
                            isEnabled = it.isCallTime,
                            callTimePercent = it.callTimePercent,
                            callTimeDuration = it.callTimeDuration,
                        )
                    },
                    bounty = RingBounty.from(ringBounty),
                    jackpots = jackpotIds?.filterNotNull()?.toMutableList() ?: mutableListOf(),
                ),
            ),
            table = table,
        )
    }
}
