/*
 * Physical socket state tracked by PokerConnection through connectionLost and connectionRetrieved.
 */
package com.melsaro.lib.core.connection.data

internal enum class ConnectionStatus {
    CONNECTION_STATUS_CONNECTED,
    CONNECTION_STATUS_DISCONNECTED
}
