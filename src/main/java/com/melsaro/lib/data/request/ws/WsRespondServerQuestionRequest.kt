/*
 * Builds a serializable message with a table id, an optional text reply and an optional yes/no
 * reply sent as an integer.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsRespondServerQuestionRequest(
    val messageType: Int,
    @SerialName("IdTable")
    val tableId: Int = 0,
    @SerialName("Str1")
    val textResponse: String? = null,
    val yesNoResponse: YesNoResponse? = null,
) : MessageRequest(messageType) {
    /**
     * Computed once at construction from yesNoResponse; it is 0 when no yes/no reply is given.
     */
    @SerialName("Value2")
    val response: Int = yesNoResponse?.value ?: 0
}
