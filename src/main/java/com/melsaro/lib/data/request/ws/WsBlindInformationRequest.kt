/*
 * Serializable message request asking for the blind information of one tournament.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tournamentId is sent under the key IdTournament, with the GET_BLIND_INFORMATION request
 * type.
 */
@Serializable
data class WsBlindInformationRequest(@SerialName("IdTournament") val tournamentId: Int) : MessageRequest(RequestType.GET_BLIND_INFORMATION.value)
