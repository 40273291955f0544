/*
 * Serializable message request to hit one block at a tournament table, tagged with the
 * BATTLE_SHIPS_HIT request type that the MessageRequest base receives.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName sets the payload key for its property, so blockId is written as Value.
 */
@Serializable
data class WsBattleShipsHitRequest(@SerialName("IdTournament") val tournamentId: Int,
                                   @SerialName("IdTable") val tableId: Int,
                                   @SerialName("Value") val blockId: Int) : MessageRequest(RequestType.BATTLE_SHIPS_HIT.value)
