/*
 * Keeps the login and connection state in PokerConnection in step with server config, tokens and
 * error events. A valid game token stores the credentials and server url and opens a socket.
 * Connection-loss errors start a 45-second WaitForServerTimer and try to reconnect. A RECONNECTED
 * event that arrives first stops the timer and reports the login again, while an expired timer is
 * handled like a disconnect by the server. Status shown to the user is sent through onError with
 * the *_UI error codes.
 */
package com.melsaro.mobilepoker.core.maincontrolers;

import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoLaunchUrlResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiResponse;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.controlers.DefaultController;
import com.melsaro.mobilepoker.core.data.PokerConnection;

public class PokerConnectionController extends DefaultController<Callback> implements WaitForServerTimer.ServerErrorCallback {

  private static final int SECONDS_TO_WAIT_FOR_RECONNECTION = 45;//in seconds
  /**
   * One timer instance is shared by every loss event, so repeated losses do not stack timers.
   */
  private final WaitForServerTimer waitForServerTimer = new WaitForServerTimer(SECONDS_TO_WAIT_FOR_RECONNECTION);
  private final PokerConnection pokerConnection;
  private final PokerConnectionChangeListener pokerConnectionChangeListener;

  public PokerConnectionController(PokerConnection pokerConnection, PokerConnectionChangeListener pokerConnectionChangeListener) {
    this.pokerConnection = pokerConnection;
    this.pokerConnectionChangeListener = pokerConnectionChangeListener;
  }

  @Override
  protected void handleAppReadyToUse() {
    // Readiness of the app is reported to the listener as CONNECTION_RETRIEVED_UI.
    connectionRetrieved();
  }

  @Override
  protected void handleLocalLogout() {
    pokerConnection.setLoginStatus(false);
  }

  @Override
  protected void handleServerConfigData(ServerConfigData data) {
    pokerConnection.setSkinName(data.getSkinName());
    pokerConnection.setPingInterval(data.getServerPingInterval());
    pokerConnection.setPlatformVersion(data.getPlatformVersion());
  }

  @Override
  protected void handleGameToken(GameTokenApiResponse data) {
    // An empty token or an empty url rejects the response: the server's code and message go out as
    // an error, login is cleared and no socket is opened.
    if (TextUtils.isEmpty(data.getToken()) || TextUtils.isEmpty(data.getUrl())) {
      ErrorData errorData = new ErrorData();
      errorData.setErrorCode(data.getCode());
      errorData.setErrorText(data.getMessage());
      pokerConnectionChangeListener.onError(errorData);
      pokerConnection.setLoginStatus(false);
      return;
    }
    pokerConnection.setCredentials(data.getToken());
    pokerConnection.setServerUrl(data.getUrl());
    pokerConnection.setLoginStatus(true);
    // Passes isReconnect as true here, while reconnectSocket passes false.
    pokerConnectionChangeListener.createWebSocketClientAndConnect(data.getUrl(),
            pokerConnection.getPingInterval(), true);
  }

  @Override
  protected void handleCasinoAuthToken(CasinoData data) {
    pokerConnection.setCredentials(data.getAuthToken());
  }

  @Override
  protected void handleCasinoLaunchUrl(CasinoLaunchUrlResponse data) {
    pokerConnection.setCredentials(data.getToken());
  }

  @Override
  public void onServerUnreachable() {
    disconnectedByServer();
  }

  @Override
  protected void handleError(ErrorData errorData) {
    ErrorType errorType = ErrorType.getByValue(errorData.getErrorCode());
    // Codes with no ErrorType are ignored, and any ErrorType without a case below also does
    // nothing.
    if (errorType == null) return;

    switch (errorType) {

      case CONNECTION_LOST:
      case SOCKET_EXCEPTION:
        // start does nothing while a timer is pending, so a second loss does not extend the 45
        // seconds.
        waitForServerTimer.start(this);
        pokerConnection.connectionLost();
        connectionLost();
        reconnectSocket();
        break;

      case RECONNECTED:
        // The guard keeps a duplicate RECONNECTED from logging in twice.
        if (!pokerConnection.isConnectionAlive()) {
          pokerConnection.connectionRetrieved();
          pokerConnection.setLoginStatus(true);

          waitForServerTimer.stop();
          // getCredentials() must return a value here, since its token is read directly.
          pokerConnectionChangeListener.onUserLoggedIn(pokerConnection.getCredentials().getToken(), pokerConnection.getSkinName(), pokerConnection.getPlatformVersion());
        }
        break;
      case NETWORK_AVAILABLE:
        pokerConnectionChangeListener.fetchRemoteConfig();
        reconnectSocket();
        break;
      case DISCONNECTED_BY_SERVER:
        disconnectedByServer();
        break;
    }
  }

  private void reconnectSocket() {
    // During a first login, as opposed to a re-login, the attempt is abandoned by clearing the
    // login status instead of reconnecting.
    if(pokerConnection.isUserLoggingIn() && !pokerConnection.isReLogin()) {
      pokerConnection.setLoginStatus(false);
      return;
    }
    // Only a logged-in user is reconnected, to the url stored from the last game token.
    if (pokerConnection.isUserLoggedIn()) {
      pokerConnectionChangeListener.createWebSocketClientAndConnect(pokerConnection.getServerUrl(),
              pokerConnection.getPingInterval(),false);
    }
  }

  /**
   * Reached both from DISCONNECTED_BY_SERVER and from the timer's onServerUnreachable callback.
   */
  private void disconnectedByServer() {
    pokerConnection.setLoginStatus(false);
    pokerConnection.connectionLost();
    ErrorData errorData = new ErrorData();
    errorData.setErrorCode(ErrorType.DISCONNECTED_BY_SERVER_UI.getValue());
    pokerConnectionChangeListener.onError(errorData);
  }


  private void connectionLost() {
    ErrorData errorData = new ErrorData();
    errorData.setErrorCode(ErrorType.CONNECTION_LOST_UI.getValue());
    pokerConnectionChangeListener.onError(errorData);
  }

  private void connectionRetrieved() {
    ErrorData errorData = new ErrorData();
    errorData.setErrorCode(ErrorType.CONNECTION_RETRIEVED_UI.getValue());
    pokerConnectionChangeListener.onError(errorData);
  }

}
