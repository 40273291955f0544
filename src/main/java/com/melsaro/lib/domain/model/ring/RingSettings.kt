/*
 * Describes a ring table's rules and access as boolean flags on top of Settings, plus optional
 * seventy-two and call-time settings, a bounty and optional jackpots; derived members answer
 * presence checks from these fields.
 */
package com.melsaro.lib.domain.model.ring

import com.melsaro.lib.domain.model.table.common.Settings

data class RingSettings(
    override val hasPassword: Boolean,
    override val isLocked: Boolean,
    override val canTip: Boolean,
    override val isHiLo: Boolean,
    override val isR2T: Boolean,
    val isR2TAlwaysOn: Boolean = false,
    override val isProfitabilityRatingEnabled: Boolean,
    override val isPlayerAgeRatingEnabled: Boolean,
    val isAnonymous: Boolean,
    val isCap: Boolean,
    val isAnyRockGame: Boolean,
    val hasAnte: Boolean,
    val isFast: Boolean,
    val isPrivate: Boolean,
    val isAccessLimited: Boolean,
    val isStraddle: Boolean,
    val isRabbitHunting: Boolean,
    val isDoubleBoard: Boolean,
    val hasDisconnectionProtection: Boolean,
    val isAOFEnabled: Boolean,
    val seventyTwoSettings: SeventyTwoSettings? = null,
    val callTimeSettings: CallTimeSettings? = null,
    val bounty: RingBounty,
    val jackpots: List<Int>? = null,
) : Settings() {
    /**
     * True for every bounty except NO_BOUNTY.
     */
    val hasBounty: Boolean
        get() = bounty != RingBounty.NO_BOUNTY

    /**
     * Null and empty lists both give false.
     */
    val hasJackpot: Boolean
        get() = (jackpots?.size ?: 0) > 0

    /**
     * A null seventyTwoSettings gives false, as null == true is false.
     */
    fun is72SideGameEnabled(): Boolean = seventyTwoSettings?.isEnabled == true

    /**
     * True if any access flag is set; dummyRingSettings is protected through isPrivate alone.
     */
    fun isProtected() = isPrivate || hasPassword || isAccessLimited

    companion object {
        /**
         * Defaults leave seventyTwoSettings and jackpots null, so this preset has no jackpot or
         * seventy-two game but does have a bounty.
         */
        val dummyRingSettings = RingSettings(
            hasPassword = false,
            isLocked = false,
            canTip = true,
            isHiLo = false,
            isR2T = false,
            isProfitabilityRatingEnabled = false,
            isPlayerAgeRatingEnabled = false,
            isAnonymous = false,
            isCap = true,
            isAnyRockGame = true,
            hasAnte = false,
            isFast = false,
            isPrivate = true,
            isAccessLimited = false,
            isStraddle = false,
            isRabbitHunting = false,
            isDoubleBoard = false,
            hasDisconnectionProtection = true,
            isAOFEnabled = true,
            bounty = RingBounty.ONE_BB_BOUNTY,
        )
    }
}
