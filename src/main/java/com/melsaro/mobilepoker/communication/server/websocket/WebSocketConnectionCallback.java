package com.melsaro.mobilepoker.communication.server.websocket;

/**
 * Receives the socket's connection outcomes: a successful open, or an error naming its type.
 */
public interface WebSocketConnectionCallback {

    void onConnected();

    void onConnectionError(ErrorType errorType);
}
