/*
 * Receives each server message that WebSocketClient parsed, with the response type derived from
 * its raw text.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public interface WebSocketMessageCallback {

    void onMessageReceived(MessageResponse response, ResponseType responseType);
}
