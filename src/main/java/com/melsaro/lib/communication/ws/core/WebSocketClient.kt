/*
 * Wraps one nv-websocket-client socket that is built once, when the client is constructed. connect
 * starts an asynchronous connection and arms a timer that gives up if the server stays silent. The
 * inner listener turns library events into SocketStatus values and forwards text messages. Each
 * status first passes through overrideOnWsStatusChange, which resets the connection flags and then
 * calls the caller's callback. Because the socket is never replaced, shouldCreateNewSocket reports
 * when this instance can no longer be reused.
 */
package com.melsaro.lib.communication.ws.core

import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.melsaro.lib.logger.Logger
import com.melsaro.lib.util.WaitForServerTimer
import java.io.IOException

class WebSocketClient(
    webSocketUrl: String,
    pingInterval: Long,
    private val onMessageReceived: (String) -> Unit,
    private val onWsStatusChange: (SocketStatus) -> Unit,
) {

    companion object {
        private const val TAG = "WebSocketClient"
    }

    // Gives up on a pending connection when the server does not answer in time
    private val waitForServerTimer = WaitForServerTimer(20) {
        // Setting this flag makes shouldCreateNewSocket return true, so this instance is treated
        // as spent.
        socketFailedToConnect = true
        startedConnecting = false
        webSocket?.disconnect()
    }

    private var socketFailedToConnect = false
    private var startedConnecting = false
    private var wasClosedByServer = false

    /**
     * Every status clears startedConnecting, so connect may try again. Only CONNECTED clears a
     * timeout failure, and a server close is remembered for wasDisconnectedByServer.
     */
    private val overrideOnWsStatusChange: (SocketStatus) -> Unit = { socketStatus ->
        if (socketStatus == SocketStatus.CONNECTED) {
            startedConnecting = false
            socketFailedToConnect = false
        } else {
            startedConnecting = false
        }
        if (socketStatus == SocketStatus.DISCONNECTED_BY_SERVER) {
            wasClosedByServer = true
        }
        onWsStatusChange.invoke(socketStatus)
    }

    /**
     * The socket timeout is 15000 plus the ping interval; for example, a pingInterval of 5000
     * gives 20000. If creation fails, the socket stays null, so connect and disconnect do nothing
     * and shouldCreateNewSocket returns true.
     */
    private val webSocket: WebSocket? = try {
        WebSocketFactory()
            .setSocketTimeout((15000 + pingInterval).toInt())
            .createSocket(webSocketUrl)
            .setPingInterval(pingInterval)
    } catch (e: IOException) {
        Logger.e(TAG, "Failed to getInstance web socket client!", e)
        null
    } catch (e: NullPointerException) {
        Logger.e(TAG, "Failed to getInstance web socket client!", e)
        null
    }

    internal fun isConnected() = webSocket != null && webSocket.isOpen

    internal fun connect() {
        try {
            // A connection that is already pending or open starts no second attempt. An open
            // socket stops the timer and re-reports CONNECTED, while a pending one waits for its
            // listener.
            if (startedConnecting || webSocket?.isOpen == true) {
                if (webSocket != null && webSocket.isOpen) {
                    waitForServerTimer.stop()
                    onWsStatusChange.invoke(SocketStatus.CONNECTED)
                }
            } else {
                startedConnecting = true
                waitForServerTimer.start()
                // Replaces any earlier listener, so each event reaches only one listener.
                this.webSocket?.clearListeners()
                this.webSocket?.addListener(
                    WebSocketListener(
                        webSocket,
                        waitForServerTimer,
                        overrideOnWsStatusChange,
                        onMessageReceived
                    )
                )
                // Returns at once; the result arrives through onConnected, onConnectError or the
                // timer.
                this.webSocket?.connectAsynchronously()
            }
        } catch (e: Exception) {
            // Resetting the flag lets a later call attempt to connect again.
            startedConnecting = false
            Logger.e(TAG, "Cannot connect web socket", e)
        }
    }

    /**
     * Sends only in the OPEN state. Otherwise it reports CONNECTION_LOST directly to the caller,
     * skipping the flag updates, and returns false.
     */
    internal fun sendText(toJson: String): Boolean =
        if (webSocket != null && webSocket.state == WebSocketState.OPEN) {
            webSocket.sendText(toJson)
            true
        } else {
            onWsStatusChange.invoke(SocketStatus.CONNECTION_LOST)
            false
        }

    internal fun disconnect() {
        this.webSocket?.disconnect()
    }

    internal fun wasDisconnectedByServer() = wasClosedByServer

    internal fun shouldCreateNewSocket(): Boolean {
        // True when the socket was never created, has reached CLOSED, or the timer gave up
        // waiting.
        return webSocket == null || webSocket.state == WebSocketState.CLOSED || socketFailedToConnect
    }

    /**
     * Receives the wrapped status callback from connect, so every status it reports also updates
     * the client's flags.
     */
    private class WebSocketListener(
        private val webSocket: WebSocket,
        private val waitForServerTimer: WaitForServerTimer,
        private val onWsStatusChange: (SocketStatus) -> Unit,
        private val onMessageReceived: (String) -> Unit,
    ) : WebSocketAdapter() {

        override fun onConnected(websocket: WebSocket?, headers: Map<String, List<String>>?) {
            waitForServerTimer.stop()
            onWsStatusChange.invoke(SocketStatus.CONNECTED)
        }

        override fun onTextMessage(websocket: WebSocket?, message: String) {
            // Empty messages are only logged and never forwarded. Exceptions thrown by
            // onMessageReceived are caught here and do not escape the listener.
            try {
                Logger.d(TAG, message)
                when {
                    message.isEmpty() -> Logger.e(TAG, "Received empty message from server.")
                    else -> onMessageReceived(message)
                }
            } catch (e: Exception) {
                Logger.e(TAG, "Cannot handle received message!", e)
            }
        }

        override fun onError(websocket: WebSocket?, cause: WebSocketException) {
            // Only logs; no status is reported from this callback.
            Logger.e(TAG, "WebSocket: $websocket, exception: ${cause.error}", cause)
        }

        override fun onConnectError(websocket: WebSocket?, cause: WebSocketException) {
            Logger.e(TAG, "WebSocket: $websocket, connection exception: ${cause.error}", cause)
            // Reporting CONNECTION_LOST clears startedConnecting, so connect can be retried.
            onWsStatusChange.invoke(SocketStatus.CONNECTION_LOST)
        }

        override fun onPingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
            Logger.d(TAG, "Ping received from server")
        }

        override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {}

        override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState) {
            Logger.d(TAG, "WebSocket state has changed: ${newState.name}")
        }

        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            // Removes every listener, this one included, so no further events arrive until connect
            // adds a new one.
            webSocket.clearListeners()
            if (closedByServer) {
                Logger.d(TAG, "WebSocket: $websocket, is closed by server")
                onWsStatusChange.invoke(SocketStatus.DISCONNECTED_BY_SERVER)
            } else {
                Logger.d(TAG, "WebSocket: $websocket, connection is lost")
                onWsStatusChange.invoke(SocketStatus.CONNECTION_LOST)
            }
        }

        override fun onUnexpectedError(websocket: WebSocket?, cause: WebSocketException?) {
            Logger.e(TAG, "WebSocket: $websocket Unexpected error occurred!")
            // Clears startedConnecting without marking the socket as failed.
            onWsStatusChange.invoke(SocketStatus.SOCKET_EXCEPTION)
        }
    }
}
