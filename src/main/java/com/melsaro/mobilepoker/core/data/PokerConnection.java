/*
 * Defines the contract for connection and login state along with the server settings (URL, skin
 * name, ping interval, platform version). It extends the read side declared in PokerCredentials,
 * and PokerConnectionImpl implements it with plain fields.
 */
package com.melsaro.mobilepoker.core.data;

@SuppressWarnings("unused")
public interface PokerConnection extends PokerCredentials {

    void connectionLost();

    void connectionRetrieved();

    boolean isConnectionAlive();

    void setCredentials(String token);

    boolean isUserLoggedIn();

    boolean isUserLoggingIn();

    boolean isReLogin();

    void setLoginStatus(boolean isLoggedIn);

    LoginStatus getLoginStatus();

    void setServerUrl(String serverUrl);

    void setSkinName(String skinName);

    void setPingInterval(int pingInterval);

    void setPlatformVersion(int platformVersion);

    int getPingInterval();

    int getPlatformVersion();

}
