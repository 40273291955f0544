/*
 * Serializable websocket request for lobby chat history that sends how many messages to fetch
 * under the serial name Value2.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsGetLobbyChatHistoryRequest(@SerialName("Value2") val numOfMessages: Int = NUM_OF_MESSAGES) :
    MessageRequest(RequestType.GET_CHAT_LOBBY_HISTORY.value) {

    companion object {
        /**
         * Count sent when the caller gives none.
         */
        const val NUM_OF_MESSAGES = 50
    }
}
