/*
 * Holds an anti-bot answer for a table, built with the anti-bot answer request type's value.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

    @Serializable
    data class WsAnswerAntiBotRequest(
        @SerialName("IdTable") val tableId: Int,
        @SerialName("Value") val answerId: Int,
        @SerialName("Value2") val internalId: Int,
        @SerialName("Value3") val answer: Int,
    ) : MessageRequest(RequestType.ANTI_BOT_ANSWER.value)
