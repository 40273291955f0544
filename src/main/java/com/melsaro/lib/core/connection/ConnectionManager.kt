/*
 * Turns websocket status events and login or socket parameter updates into state changes on a
 * single PokerConnection. It also owns a timer built with SECONDS_TO_WAIT_FOR_RECONNECTION whose
 * callback treats the session as disconnected by the server. CONNECTION_LOST and SOCKET_EXCEPTION
 * start that timer and mark the connection lost. They then either log out a login that is in
 * progress without confirmed credentials, or ask the caller to reconnect a logged-in user.
 * CONNECTED marks the connection opened, promotes the login status and stops the timer, while
 * close stops the timer and wipes all connection state.
 */
package com.melsaro.lib.core.connection

import com.melsaro.lib.communication.ws.core.SocketStatus
import com.melsaro.lib.core.connection.data.PokerConnection
import com.melsaro.lib.util.WaitForServerTimer

internal class ConnectionManager(private val pokerConnection: PokerConnection = PokerConnection()) :
    AutoCloseable {
    /**
     * The callback logs the user out and marks the connection lost; the timer is started on a lost
     * connection and stopped on CONNECTED or close.
     */
    private val waitForServerTimer = WaitForServerTimer(SECONDS_TO_WAIT_FOR_RECONNECTION) { disconnectedByServer() }

    internal fun updateLoginStatus(loggedIn: Boolean) {
        pokerConnection.setLoginStatus(loggedIn)
    }

    internal fun updateSocketParams(token: String, wsUrl: String, skinName: String, serverPingInterval: Long, platform: Int) {
        // If the token or URL is empty, the whole call is ignored and the previous credentials and
        // settings remain; for example, token "" with a valid URL changes nothing.
        if (token.isNotEmpty() && wsUrl.isNotEmpty()) {
            pokerConnection.updateCredentials(token)
            pokerConnection.updateServerSettings(wsUrl, skinName, serverPingInterval, platform)
        }
    }

    internal fun onWsStatusChange(socketStatus: SocketStatus, reconnectSocket: () -> Unit) {
        when (socketStatus) {
            SocketStatus.DISCONNECTED_BY_SERVER -> disconnectedByServer()
            SocketStatus.CONNECTION_LOST, SocketStatus.SOCKET_EXCEPTION -> {
                // Connection lost, start the reconnection timer
                waitForServerTimer.start()
                pokerConnection.connectionLost()
                when {
                    // setLoginStatus(false) also clears credentials and connectionWasOpened, so
                    // this login attempt must start over.
                    pokerConnection.isUserLoggingIn && !pokerConnection.hasCredentials -> {
                        pokerConnection.setLoginStatus(false)
                    }
                    // Only a logged-in user triggers reconnectSocket; a logged-out user gets no
                    // reconnect attempt.
                    pokerConnection.isUserLoggedIn -> {
                        reconnectSocket()
                    }
                }
            }
            SocketStatus.CONNECTED -> {
                pokerConnection.connectionRetrieved()
                // Runs after connectionRetrieved so that connectionWasOpened is already true:
                // confirmed credentials give LOGGED_IN, and unconfirmed ones give a full logout.
                pokerConnection.setLoginStatus(true)
                waitForServerTimer.stop()
            }
        }
    }

    override fun close() {
        waitForServerTimer.stop()
        pokerConnection.clear()
    }

    private fun disconnectedByServer() {
        // Clears credentials and the opened flag before marking the socket disconnected; server
        // settings are kept.
        pokerConnection.setLoginStatus(false)
        pokerConnection.connectionLost()
    }

    private companion object {
        private val TAG: String = ConnectionManager::class.java.simpleName
        private const val SECONDS_TO_WAIT_FOR_RECONNECTION = 45
    }
}
