/*
 * Gives a read-only view of the token holder, server URL and skin name, and PokerConnection
 * extends it.
 */
package com.melsaro.mobilepoker.core.data;

@SuppressWarnings("unused")
public interface PokerCredentials {

    PokerConnectionImpl.Credentials getCredentials();

    String getServerUrl();

    String getSkinName();

}
