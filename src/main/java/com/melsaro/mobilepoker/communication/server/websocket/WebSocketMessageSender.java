/*
 * Owns at most one WebSocketClient and sends JSON requests through it. connect decides whether to
 * reuse the current client, replace it or skip the call; close disconnects the client and drops
 * it.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.util.PokerLog;

public class WebSocketMessageSender implements AutoCloseable {
    private static final String TAG = "MessageSender";

    private WebSocketClient webSocketClient;

    /**
     * Serializes the request and hands it to the client. With no client or a socket that isn't
     * open it only logs. A JsonProcessingException drops the request.
     */
    public void sendMessage(MessageRequest messageRequest) {
        try {
            boolean messageSent;

            String request = messageRequest.toJson();
            if (webSocketClient != null) {
                messageSent = webSocketClient.sendText(request);
                PokerLog.d(TAG, "Sending request: " + request);
            } else {
                PokerLog.e(TAG, "Web socket is not created!");
                messageSent = false;
            }

            if (messageSent) {
                PokerLog.i(TAG, "Request sent id: " + messageRequest.getMessageType());
            } else {
                PokerLog.e(TAG, "Closed socket, could not send request id: " + messageRequest.getMessageType());
            }
        } catch (JsonProcessingException e) {
            PokerLog.e(TAG, "Cannot convert object to json string, id: " + messageRequest.getMessageType(), e);
        }
    }

    public void connect(boolean tryReconnect, String url, long pingIntervalMs,
                        WebSocketMessageCallback messageCallback, WebSocketConnectionCallback connectionCallback) {
        // After a server-side close, connect does nothing unless tryReconnect is true.
        if (webSocketClient != null && webSocketClient.wasDisconnectedByServer() && !tryReconnect) {
            return;
        }

        // An existing reusable client is kept, and the url, ping interval and callbacks passed
        // here are then ignored.
        if (webSocketClient == null || webSocketClient.shouldCreateNewSocket()) {
            webSocketClient = new WebSocketClient(url, pingIntervalMs, messageCallback, connectionCallback);
        }

        webSocketClient.connect();
    }

    @Override
    public void close() throws Exception {
        // Setting the field to null means the next connect builds a fresh client, and the
        // server-close state is forgotten.
        if (webSocketClient != null) {
            webSocketClient.disconnect();
            webSocketClient = null;
        }
    }
}
