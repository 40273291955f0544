package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.multiday.MultiDayConfiguration
import com.melsaro.lib.domain.model.tournament.multiday.MultiDayEndsOn
import com.melsaro.lib.domain.model.tournament.multiday.MultiDayLevel
import com.melsaro.lib.domain.model.tournament.multiday.MysteryBountyType
import com.melsaro.lib.domain.model.tournament.multiday.NextDayConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to 0, false or null instead of failing. A
 * missing TournamentLevel therefore reaches MultiDayLevel.from as 0, the same as an explicit 0.
 */
@Serializable
data class WsMultiDayTournamentsConfiguration(
    @SerialName("TournamentLevel") val tournamentLevel: Int = 0,
    @SerialName("NextDayTournamentConfiguration") val nextDayTournamentConfiguration: WsNextDayTournamentConfiguration? = null,
    @SerialName("TournamentEndsOn") val tournamentEndsOn: Int = 0,
    @SerialName("BlindLevelOrPlayersLeft") val blindLevelOrPlayersLeft: Int = 0,
    @SerialName("EnableMysteryBounty") val enableMysteryBounty: Boolean = false,
    @SerialName("MysteryBountyId") val mysteryBountyId: Int = 0,
    @SerialName("MysteryBountyType") val mysteryBountyType: Int = 0
) {
    /**
     * Numeric codes go through each enum's from(); blindLevelOrPlayersLeft is passed on unchanged. A null next-day configuration stays null in the domain model.
     */
    fun toDomain() = MultiDayConfiguration(
        mysteryBountyId = mysteryBountyId,
        enableMysteryBounty = enableMysteryBounty,
        level = MultiDayLevel.from(tournamentLevel),
        endsOn = MultiDayEndsOn.from(tournamentEndsOn),
        blindLevelOrPlayersLeft = blindLevelOrPlayersLeft,
        mysteryBountyType = MysteryBountyType.from(mysteryBountyType),
        nextDayTournamentConfiguration = nextDayTournamentConfiguration?.toDomain(),
    )
}
