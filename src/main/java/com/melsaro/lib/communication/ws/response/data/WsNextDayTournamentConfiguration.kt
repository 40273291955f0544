package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.multiday.NextDayConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration for the next day of a multi-day tournament.
 */
@Serializable
data class WsNextDayTournamentConfiguration(
    @SerialName("NextDayTournamentLevel")
    val nextDayTournamentLevel: Int = 0,
    @SerialName("NextDayTournamentId")
    val nextDayTournamentId: Int = 0,
    @SerialName("NextDayTournamentName")
    val nextDayTournamentName: String? = null,
    @SerialName("NextDayCarryChipsToNewLevel")
    val isNextDayCarryChipsToNewLevel: Boolean = false,
    @SerialName("NextDaySumChips")
    val isNextDaySumChips: Boolean = false,
    @SerialName("NextDayStartingChipsSetting")
    val isNextDayStartingChipsSetting: Boolean = false,
    @SerialName("NextDayStarting")
    val nextDayStarting: String? = null
) {
    /**
     * Only the name, the carry-chips flag, the sum-chips flag and the starting text reach the
     * domain object; level, id and the starting-chips setting are not passed on.
     */
    fun toDomain(): NextDayConfiguration {
        // Arguments are positional, so their order must match the constructor; a null name or
        // starting value becomes an empty string.
        return NextDayConfiguration(
            nextDayTournamentName ?: "",
            isNextDayCarryChipsToNewLevel,
            isNextDaySumChips,
            nextDayStarting ?: ""
        )
    }
}
