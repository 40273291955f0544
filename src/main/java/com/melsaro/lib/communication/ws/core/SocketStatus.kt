/*
 * Lists the connection states WebSocketClient passes to its status callback.
 */
package com.melsaro.lib.communication.ws.core

enum class SocketStatus {
    CONNECTED,
    DISCONNECTED_BY_SERVER,
    CONNECTION_LOST,
    SOCKET_EXCEPTION
}
