package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsChatRequest(
    /**
     * Id de la mesa para enviar mensaje a chat
     */
    @SerialName("IdTable")
    val tableId: Int,
    /**
     * Id de emoticon para enviar como respuesta a chat
     */
    @SerialName("Value")
    val emoticonId: Int = 0,
    /**
     * Mensaje a enviar a chat
     */
    @SerialName("Str1")
    val message: String = ""
) : MessageRequest(
    type = RequestType.CHAT.value
) {
    init {
        // Throws IllegalArgumentException unless emoticonId is positive or message is non-empty;
        // both may be given. The defaults, 0 and "", are rejected when neither is set.
        require(emoticonId > 0 || message.length > 0) {
            "ChatRequest error: Must provide either emoticonId or message to send"
        }
    }

}
