/*
 * Callbacks through which PokerConnectionController asks its owner to open a WebSocket, report a
 * login, fetch remote config or show an error.
 */
package com.melsaro.mobilepoker.core.maincontrolers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

public interface PokerConnectionChangeListener {
  void createWebSocketClientAndConnect(String url, int pingInterval, boolean isReconnect);
  void onUserLoggedIn(String token, String skinName, int platformVersion);
  void fetchRemoteConfig();
  void onError(ErrorData errorData);

}
