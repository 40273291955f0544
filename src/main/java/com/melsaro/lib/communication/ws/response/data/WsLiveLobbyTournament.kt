/*
 * Holds one tournament's live lobby state as decoded from a websocket JSON response, using
 * kotlinx.serialization. Each property reads the JSON key named in its @SerialName, so Kotlin
 * names can differ from wire keys; for example, the key "Status2" fills status. The date ended
 * arrives as a raw string and is left unparsed, and the summary is a nested object that may be
 * absent.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsLiveLobbyTournament (
    @SerialName("IdTournament")
    val idTournament: Int = 0,

    @SerialName("Status2")
    val status: Int = 0,

    @SerialName("NbPlayersRegistered")
    val nbPlayersRegistered: Int = 0,

    @SerialName("NbPlayersActive")
    val nbPlayersActive: Int = 0,

    @SerialName("Blind")
    val blind: Long = 0,

    @SerialName("Ante")
    val ante: Long = 0,

    @SerialName("NextBlind")
    val nextBlind: Long = 0,

    @SerialName("NextAnte")
    val nextAnte: Long = 0,

    @SerialName("StartIn")
    val startIn: Int = 0,

    @SerialName("RegistrationsStartIn")
    val registrationsStartIn: Int = 0,

    @SerialName("RegistrationEndIn")
    val registrationEndIn: Int = 0,

    @SerialName("BlindIncreaseIn")
    val blindIncreaseIn: Int = 0,

    @SerialName("BreakIn")
    val breakIn: Int = 0,

    @SerialName("BreakEndIn")
    val breakEndIn: Int = 0,

    @SerialName("EndedSince")
    val endedSince: Int = 0,

    @SerialName("RebuyEndIn")
    val rebuyEndIn: Int = 0,

    @SerialName("IsNewTournament")
    val isNewTournament: Boolean = false,

    @SerialName("Summary")
    val tournamentSummaries: WsTournamentSummary? = null,

    @SerialName("FallGuysCurrentLevel")
    val fallGuysCurrentLevel: Int = 0,

    @SerialName("FallGuysTotalLevels")
    val fallGuysTotalLevels: Int = 0,

    @SerialName("FallGuysNextLevelStartsWith")
    val fallGuysNextLevelStartsWith: Int = 0,

    @SerialName("DateEnded")
    val tournamentDateTimeEnded: String? = null,

    @SerialName("NextRotationIn")
    val nextRotationIn: Int = 0
)
