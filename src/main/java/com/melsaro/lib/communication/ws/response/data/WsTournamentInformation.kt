/*
 * Holds a tournament's state as decoded by kotlinx.serialization, with each property read from the
 * JSON key named in its SerialName. Each element of the Players array is decoded into the nested
 * player type. Every property has a default, so an absent key yields 0, false or null rather than
 * a decoding error.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The prize list reads the key Prizes2, so a key named Prizes would not fill it; a null list means
 * the key was absent or null.
 */
@Serializable
data class WsTournamentInformation(

    @SerialName("IdTournament") val idTournament: Int = 0,
    @SerialName("NbPlayerRegistered") val nbPlayerRegistered: Int = 0,
    @SerialName("NbRebuyUsed") val nbRebuyUsed: Int = 0,
    @SerialName("NbAddonUsed") val nbAddonUsed: Int = 0,
    @SerialName("TotalPrizePool") val totalPrizePool: Long = 0,
    @SerialName("Prizes2") val prizesDataList: List<WsPrizes>? = null,
    @SerialName("Players") val playerDataList: List<WsTournamentPlayer>? = null,
    @SerialName("BattleShipBoardInfo") val battleShipsBoardInfo: WsBattleshipsBoardInfo? = null,

    ) {

    /**
     * One entry of Players; match payload keys, not property names, since MysteryBountyToken fills
     * battleShipsToken and CelebrityPlayer fills isCelebrity.
     */
    @Serializable
    data class WsTournamentPlayer(

        @SerialName("Name") val name: String? = null,
        @SerialName("IdPlayer") val idPlayer: Int = 0,
        @SerialName("NbChips") val nbChips: Long = 0,
        @SerialName("IdTable") val idTable: Int = 0,
        @SerialName("PositionEnded") val positionEnded: Int = 0,
        @SerialName("EndingPrice") val endingPrice: Long = 0,
        @SerialName("Bounty") val bounty: Long = 0,
        @SerialName("BountyEarned") val bountyEarned: Long = 0,
        @SerialName("NbRebuy") val nbRebuy: Int = 0,
        @SerialName("NbAddOn") val nbAddOn: Int = 0,
        @SerialName("CelebrityPlayer") val isCelebrity: Boolean = false,
        @SerialName("PlayerSpells") val playerBountySpells: WsPlayerBountySpells? = null,
        @SerialName("MysteryBountyToken") val battleShipsToken: WsMysteryBountyToken? = null
    )
}
