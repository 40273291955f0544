package com.melsaro.lib.domain.model.ring

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.Details
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableNameColor
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.ring.MixTableDetails

/**
 * Details defining ring table
 *
 * @property minAmountToSit minimum amount to sit
 * @property maxAmountToSit maximum amount to sit
 * @property defaultAmountToSit default amount to sit
 * @property averagePot average pot
 * @property cap pot cap
 * @property numberOfUsersPlaying number of users playing
 * @property numberOfUsersWaiting number of users waiting
 * @property maxPlayersOnTable max number of players on table
 * @property usersWaiting list of user names waiting on the table
 * @property ringSettings ring settings
 * @property mixTableDetails mix table details
 */
@ConsistentCopyVisibility
data class RingDetails internal constructor(
    override val id: Int,
    override val name: String,
    override val description: String,
    override val descriptionExtended: String,
    override val currency: Currency,
    override val limit: TableLimit,
    override val type: TableType,
    override val variant: TableVariant,
    override val nameColor: TableNameColor,
    override val gameSpeed: GameSpeed,
    override val askQuestion: AskQuestion? = null,
    override val smallBlind: Long,
    override val ante: Long,
    override val isEnabledR2T: Boolean = false,
    val minAmountToSit: Long,
    val maxAmountToSit: Long,
    val defaultAmountToSit: Long,
    val averagePot: Long,
    val cap: Long,
    val numberOfUsersPlaying: Int,
    val numberOfUsersWaiting: Int,
    val maxPlayersOnTable: Int,
    val usersWaiting: List<String>? = null,
    val ringSettings: RingSettings,
    val mixTableDetails: MixTableDetails? = null,
) : Details() {

    companion object {
        /**
         * Dummy ring details
         */
        val dummyRingDetails = RingDetails(
            id = 1,
            name = "Test very long title of the ring table that should be truncated",
            description = "Test description",
            descriptionExtended = "Test extended description",
            currency = Currency.dummyCurrency,
            limit = TableLimit.NoLimit,
            type = TableType.Ring,
            variant = TableVariant.TexasHoldem,
            nameColor = TableNameColor.COLOR_2,
            gameSpeed = GameSpeed.Fast,
            askQuestion = null,
            smallBlind = 100,
            ante = 100,
            minAmountToSit = 500,
            maxAmountToSit = 5_000,
            defaultAmountToSit = 1_500,
            averagePot = 0,
            cap = 0,
            numberOfUsersPlaying = 5,
            numberOfUsersWaiting = 0,
            maxPlayersOnTable = 9,
            usersWaiting = null,
            ringSettings = RingSettings.dummyRingSettings
        )
    }
}
