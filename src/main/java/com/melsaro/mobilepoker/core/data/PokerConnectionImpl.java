/*
 * Tracks whether the connection is up, the login state, and the session token, plus settings
 * stored through setters. setLoginStatus combines all three. It reports logged in only after a
 * connection has been opened and a non-empty token set, and a false argument or a missing token
 * clears the token and the opened flag.
 */
package com.melsaro.mobilepoker.core.data;

import android.text.TextUtils;

public class PokerConnectionImpl implements PokerConnection {

    private ConnectionStatus connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;

    private LoginStatus loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;

    private final Credentials credentials = new Credentials();
    private String serverUrl;
    private int pingInterval;
    private int platformVersion;
    private String skinName;
    /**
     * connectionRetrieved sets this flag, and only the logout branch of setLoginStatus clears it.
     * connectionLost leaves it true, so a login after a reconnect can still go straight to logged
     * in.
     */
    private boolean connectionWasOpened = false;

    @Override
    public void connectionLost() {
        connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;
    }

    @Override
    public void connectionRetrieved() {
        connectionStatus = ConnectionStatus.CONNECTION_STATUS_CONNECTED;
        connectionWasOpened = true;
    }

    @Override
    public boolean isConnectionAlive() {
        return connectionStatus == ConnectionStatus.CONNECTION_STATUS_CONNECTED;
    }

    @Override
    public void setCredentials(String token) {
        credentials.token = token;
        // A null or empty token leaves the credentials unconfirmed, which setLoginStatus treats as
        // a logout.
        credentials.credentialsConfirmed = !TextUtils.isEmpty(token);
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public boolean isUserLoggedIn() {
        return loginStatus == LoginStatus.LOGIN_STATUS_LOGGED_IN;
    }

    @Override
    public boolean isUserLoggingIn() {
        return loginStatus == LoginStatus.LOGIN_STATUS_IN_PROGRESS;
    }

    @Override
    public void setLoginStatus(boolean isLoggingInOrLoggedIn) {
        // true with an opened connection and a confirmed token gives LOGGED_IN. true with a
        // confirmed token but no connection yet gives IN_PROGRESS. Anything else logs out and
        // resets the token, the confirmation and the opened flag. For example, setCredentials("t")
        // followed by setLoginStatus(true) before connectionRetrieved yields IN_PROGRESS.
        if (isLoggingInOrLoggedIn && connectionWasOpened && credentials.credentialsConfirmed)
            loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_IN;
        else if (isLoggingInOrLoggedIn && credentials.credentialsConfirmed) {
            loginStatus = LoginStatus.LOGIN_STATUS_IN_PROGRESS;
        } else {
            credentials.token = null;
            credentials.credentialsConfirmed = false;
            connectionWasOpened = false;
            loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
        }
    }

    public LoginStatus getLoginStatus() {
        return loginStatus;
    }

    @Override
    public boolean isReLogin() {
        // A token confirmed by an earlier setCredentials call counts as a re-login.
        return credentials.credentialsConfirmed;
    }

    @Override
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public void setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
    }

    public void setPlatformVersion(int platformVersion) {
        this.platformVersion = platformVersion;
    }

    public String getSkinName() {
        return skinName;
    }

    public int getPingInterval() {
        return pingInterval;
    }

    public int getPlatformVersion() {
        return platformVersion;
    }

    /**
     * Holds the token returned by getCredentials. Only the enclosing class can change its private
     * fields.
     */
    public static final class Credentials {

        private String token;

        private boolean credentialsConfirmed = false;

        public String getToken() {
            return token;
        }
    }

    private enum ConnectionStatus {
        CONNECTION_STATUS_CONNECTED,
        CONNECTION_STATUS_DISCONNECTED
    }
}
