/*
 * Models one table's state as decoded by kotlinx.serialization from a server message, mapping each
 * capitalized JSON key onto a Kotlin property through SerialName.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the JSON takes the default shown, so idTournament reads -1 when absent
 * while the other numbers read 0; the player and pot lists may also contain null entries.
 */
@Serializable
data class TableInformationData(
    @SerialName("HandNumber")
    val handNumber: Int = 0,
    @SerialName("Id")
    val id: Int = 0,
    @SerialName("IdTournament")
    val idTournament: Int = -1,
    @SerialName("Players")
    val players: List<PlayerData?>? = null,
    @SerialName("CurrentPlayerTurn")
    val currentPlayerTurn: Int = 0,
    @SerialName("PublicCards")
    val publicCards: List<CardData>? = null,
    @SerialName("PotsDetails")
    val potDetail: List<PotDetailData?>? = null,
    @SerialName("Status")
    val status: Int = 0,
    @SerialName("CommunityCardsR2T1")
    val communityCardsR2T1: List<CardData>? = null,
    @SerialName("CommunityCardsR2T2")
    val communityCardsR2T2: List<CardData>? = null,
    @SerialName("SmallBlind")
    val smallBlind: Long = 0,
    @SerialName("Ante")
    val ante: Long = 0,
    @SerialName("BountyPotRing")
    val ringBounty: Long = 0,
    @SerialName("JackPotPrize")
    val jackPotPrize: Long = 0
)
