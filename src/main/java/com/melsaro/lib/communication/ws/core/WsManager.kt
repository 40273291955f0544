/*
 * Sends MessageRequest objects as JSON text over one WebSocketClient that it creates, reuses or
 * drops on demand. sendMessageAsync queues each request on a scope that runs one task at a time;
 * the task serializes the request and passes it to sendText, and it logs every failure instead of
 * throwing. Sending needs a client set by connectIfNeeded. close clears that client, so a later
 * connect builds a new one.
 */
package com.melsaro.lib.communication.ws.core

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.logger.Logger
import com.melsaro.lib.util.json
import com.melsaro.lib.util.module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.ClassDiscriminatorMode

class WsManager : AutoCloseable {

    /**
     * Read by the send coroutine and written by connectIfNeeded, close and createAndConnect.
     */
    var webSocketClient: WebSocketClient? = null

    // Parallelism of 1 keeps outgoing messages sent one at a time, in order
    private val coroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /**
     * NONE writes no class discriminator, so the JSON holds only the request's own fields, such as
     * type; module supplies the subclass serializers.
     */
    private fun toJson(messageRequest: MessageRequest): String {
        return json {
            classDiscriminatorMode = ClassDiscriminatorMode.NONE
            serializersModule = module
        }.encodeToString(PolymorphicSerializer(MessageRequest::class), messageRequest)
    }

    fun sendMessageAsync(messageRequest: MessageRequest) {
        coroutineScope.launch {
            sendMessageInternal(messageRequest)
        }
    }

    private fun sendMessageInternal(messageRequest: MessageRequest) {
        try {
            val requestStr = toJson(messageRequest)
            // Stays false when the client is null or sendText throws, so those cases also reach
            // the closed-socket log below.
            var success = false
            try {
                webSocketClient?.let {
                    success = it.sendText(requestStr)
                } ?: Logger.e(
                    TAG,
                    "WebSocketClient is null, cannot send request id: ${messageRequest.type}"
                )
                Logger.d(TAG, "Sending request: $requestStr")
            } catch (e: Exception) {
                Logger.e(TAG, "Error sending request id: ${messageRequest.type}", e)
            }
            if (!success) {
                Logger.e(TAG, "Closed socket, could not send request id: ${messageRequest.type}")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Cannot convert object to json string, id: ${messageRequest.type}", e)
        }
    }

    fun connectIfNeeded(
        webSocketUrl: String,
        pingInterval: Long,
        onMessageResponse: (String) -> Unit,
        onSocketStatusChange: (status: SocketStatus) -> Unit
    ) {
        // A server-side disconnect only clears the client and returns; the next call finds null
        // and creates a fresh one.
        webSocketClient?.let {
            if (it.wasDisconnectedByServer()) {
                webSocketClient = null
                return
            }
        }
        webSocketClient?.let {
            // A client that may be reused is reconnected only when it is not already connected.
            if (!it.shouldCreateNewSocket()) {
                if (it.isConnected()) {
                    return
                } else {
                    it.connect()
                }
                return
            }
        }
        createAndConnect(webSocketUrl, pingInterval, onMessageResponse, onSocketStatusChange)
    }

    override fun close() {
        webSocketClient?.disconnect()
        webSocketClient = null
    }

    private fun createAndConnect(
        webSocketUrl: String,
        pingInterval: Long,
        onMessageResponse: (String) -> Unit,
        onSocketStatusChange: (SocketStatus) -> Unit
    ) {
        val webSocketClient =
            WebSocketClient(webSocketUrl, pingInterval, onMessageResponse, onSocketStatusChange)
        // The field is set only after connect returns, so if connect throws, the previous client
        // stays in place.
        webSocketClient.connect()
        this.webSocketClient = webSocketClient
    }

    companion object {

        private const val TAG = "WsManager"
    }
}
