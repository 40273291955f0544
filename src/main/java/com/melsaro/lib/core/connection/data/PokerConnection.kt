/*
 * Holds the mutable session state: socket status, whether a connection has opened since the last
 * reset, login status, credentials and server settings. Login status is never set directly;
 * setLoginStatus derives it from the requested flag, connectionWasOpened and credential
 * confirmation. For that reason connectionRetrieved must come before setLoginStatus(true) to reach
 * LOGGED_IN. Any logout resets credentials and the opened flag but keeps server settings, whereas
 * clear resets every field.
 */
package com.melsaro.lib.core.connection.data

internal class PokerConnection {

    /**
     * Set only by connectionRetrieved and reset on logout or clear; it stays true across later
     * connectionLost calls.
     */
    private var connectionWasOpened: Boolean = false
    private var connectionStatus: ConnectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED
    private var loginStatus: LoginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT
    private var credentials: Credentials = emptyCredentials()
    private var serverSettings: ServerSettings = emptyServerSettings()

    // Getters
    val isUserLoggedIn: Boolean get() = loginStatus == LoginStatus.LOGIN_STATUS_LOGGED_IN
    val isUserLoggingIn: Boolean get() = loginStatus == LoginStatus.LOGIN_STATUS_IN_PROGRESS
    val hasCredentials: Boolean get() = credentials.credentialsConfirmed
    fun getCredentials() = credentials
    fun getServerSettings() = serverSettings

    /**
     * Each null argument keeps its current value, which allows partial updates; an empty string is
     * not null and does overwrite.
     */
    fun updateServerSettings(
        webSocketUrl: String? = null,
        skinName: String? = null,
        serverPingInterval: Long? = null,
        platformVersion: Int? = null
    ) {
        this.serverSettings = serverSettings.copy(
            webSocketUrl = webSocketUrl ?: serverSettings.webSocketUrl,
            skinName = skinName ?: serverSettings.skinName,
            pingInterval = serverPingInterval ?: serverSettings.pingInterval,
            platformVersion = platformVersion ?: serverSettings.platformVersion,
        )
    }

    fun setLoginStatus(loggedIn: Boolean) {
        // sets the login status according to physical connection, and if the credentials were received
        when {
            // With loggedIn true and confirmed credentials, an unopened connection gives
            // IN_PROGRESS and an opened one gives LOGGED_IN; unconfirmed credentials fall through
            // to a logout even when loggedIn is true.
            loggedIn && connectionWasOpened && credentials.credentialsConfirmed -> loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_IN
            loggedIn && credentials.credentialsConfirmed -> loginStatus = LoginStatus.LOGIN_STATUS_IN_PROGRESS
            else -> {
                // Logout wipes the token and the opened flag, so a later login needs new
                // credentials and a fresh CONNECTED event.
                credentials = emptyCredentials()
                connectionWasOpened = false
                loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT
            }
        }
    }

    fun connectionLost() {
        this.connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED
    }

    fun connectionRetrieved() {
        this.connectionStatus = ConnectionStatus.CONNECTION_STATUS_CONNECTED
        this.connectionWasOpened = true
    }

    fun updateCredentials(token: String) {
        // Confirmation equals a non-empty token, so updateCredentials("") leaves credentials
        // unconfirmed.
        credentials = Credentials(
            token = token,
            credentialsConfirmed = token.isNotEmpty()
        )
    }

    fun clear() {
        // Unlike a logout, this also resets the socket status and the server settings.
        connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED
        loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT
        credentials = emptyCredentials()
        serverSettings = emptyServerSettings()
        connectionWasOpened = false
    }
}
