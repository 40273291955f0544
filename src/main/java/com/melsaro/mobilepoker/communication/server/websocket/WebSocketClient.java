/*
 * Wraps one nv-websocket-client WebSocket for a single URL. The constructor builds the socket, and
 * connect() starts an asynchronous connect under a timeout timer. A private listener parses
 * incoming text into MessageResponse and hands it to the message callback. Connection events pass
 * from the listener through a wrapping callback, which clears the connecting flag, stops the timer
 * and records a server close before forwarding to the caller's callback. The three flags are
 * shared by connect, the timer action and the wrapper, and shouldCreateNewSocket reads them so the
 * owner knows when this instance can't be reused.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import android.text.TextUtils;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.core.maincontrolers.WaitForServerTimer;
import com.melsaro.mobilepoker.util.JsonUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WebSocketClient {
    private static final String TAG = "WebSocketClient";

    private final WebSocket webSocket;
    /**
     * Started in connect and stopped on a successful connect. The action it is given marks the
     * attempt as failed and disconnects the socket.
     */
    private final WaitForServerTimer waitForServerTimer = new WaitForServerTimer();

    private final WebSocketMessageCallback messageCallback;
    private final WebSocketConnectionCallback connectionCallback;

    /**
     * True from the start of an async connect until success, a reported error, the timer action or
     * an exception. While true, a second connect() call does nothing.
     */
    private boolean startedConnecting = false;
    /**
     * Set only when a DISCONNECTED_BY_SERVER error passes through the wrapper, and never reset on
     * this instance.
     */
    private boolean wasClosedByServer = false;
    /**
     * Set by the timer action and cleared on a successful connect. While true,
     * shouldCreateNewSocket returns true.
     */
    private boolean socketFailedToConnect = false;

    public WebSocketClient(String url, long pingIntervalMs, final WebSocketMessageCallback messageCallback,
                           final WebSocketConnectionCallback connectionCallback) {
        this.messageCallback = messageCallback;
        // Wraps the caller's callback so the flags and timer are updated before the caller hears
        // of the event. The listener and sendText both report through this wrapper.
        this.connectionCallback = new WebSocketConnectionCallback() {
            @Override
            public void onConnected() {
                startedConnecting = false;
                socketFailedToConnect = false;
                waitForServerTimer.stop();

                connectionCallback.onConnected();
            }

            @Override
            public void onConnectionError(ErrorType errorType) {
                startedConnecting = false;

                // Only a server close is recorded; CONNECTION_LOST and SOCKET_EXCEPTION leave the
                // flag alone.
                if (errorType == ErrorType.DISCONNECTED_BY_SERVER) {
                    wasClosedByServer = true;
                }

                connectionCallback.onConnectionError(errorType);
            }
        };

        WebSocket createdSocket = null;
        try {
            // The socket timeout is 15 s plus the ping interval; e.g. pingIntervalMs 10000 gives
            // 25000 ms.
            createdSocket = new WebSocketFactory()
                    .setSocketTimeout((int) (15000L + pingIntervalMs))
                    .createSocket(url)
                    .setPingInterval(pingIntervalMs);
        } catch (IOException | NullPointerException e) {
            // On failure createdSocket stays null. The finally then assigns null, and every later
            // method must check for that.
            PokerLog.e(TAG, "Failed to getInstance web socket client!", e);
        } finally {
            webSocket = createdSocket;
        }
    }

    public void connect() {
        // With no socket, connect only logs. shouldCreateNewSocket returns true in this case, so
        // the owner builds a new client.
        if (webSocket == null) {
            PokerLog.e(TAG, "WebSocket is null, cannot connect.");
            return;
        }

        try {
            // Three cases: idle and not open starts a connect; already open reports success right
            // away; a connect already in progress does nothing.
            if (!startedConnecting && !webSocket.isOpen()) {
                startedConnecting = true;

                waitForServerTimer.start(() -> {
                    socketFailedToConnect = true;
                    startedConnecting = false;

                    webSocket.disconnect();
                });
                // Listeners are cleared first so a reused socket never carries two listeners
                // delivering every event twice.
                webSocket.clearListeners();
                webSocket.addListener(new WebSocketListener(webSocket, messageCallback, connectionCallback));
                webSocket.connectAsynchronously();
            } else if (webSocket.isOpen()) {
                waitForServerTimer.stop();
                startedConnecting = false;

                connectionCallback.onConnected();
            }
        } catch (Exception e) {
            // Only the flag is reset and the error logged. No connection callback fires here.
            startedConnecting = false;

            PokerLog.e(TAG, "Cannot connect web socket", e);
        }
    }

    /**
     * Sends only in the OPEN state. Otherwise it reports CONNECTION_LOST through the wrapper and
     * returns false. True means the text was handed to the socket, not that the server received
     * it.
     */
    public boolean sendText(String text) {
        if (webSocket != null && webSocket.getState() == WebSocketState.OPEN) {
            webSocket.sendText(text);
            return true;
        }

        connectionCallback.onConnectionError(ErrorType.CONNECTION_LOST);
        return false;
    }

    public void disconnect() {
        if (webSocket != null) {
            webSocket.disconnect();
        }
    }

    public boolean wasDisconnectedByServer() {
        return wasClosedByServer;
    }

    /**
     * True when there is no socket, the socket is CLOSED, or the last connect timed out. The owner
     * then replaces this client instead of calling connect on it again.
     */
    public boolean shouldCreateNewSocket() {
        if (webSocket == null) {
            return true;
        }

        return webSocket.getState() == WebSocketState.CLOSED || socketFailedToConnect;
    }

    /**
     * Static nested class, so it holds its own references to the socket and to the callbacks it
     * was given. In connect, it is given the wrapping callback.
     */
    private static class WebSocketListener extends WebSocketAdapter {

        private final WebSocket webSocket;
        private final WebSocketMessageCallback messageCallback;
        private final WebSocketConnectionCallback connectionCallback;

        private WebSocketListener(WebSocket webSocket, WebSocketMessageCallback messageCallback,
                                  WebSocketConnectionCallback connectionCallback) {
            this.webSocket = webSocket;
            this.messageCallback = messageCallback;
            this.connectionCallback = connectionCallback;
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            connectionCallback.onConnected();
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            try {
                PokerLog.d(TAG, text);

                // TextUtils.isEmpty also treats null as empty, so null text is dropped here too.
                if (TextUtils.isEmpty(text)) {
                    PokerLog.e(TAG, "Received empty message from server.");
                    return;
                }

                // A null result from JsonUtil means the text could not be handled. The response
                // type is derived from the raw text, not from the parsed object.
                MessageResponse messageResponse = JsonUtil.fromJson(text, MessageResponse.class);

                if (messageResponse != null) {
                    ResponseType responseType = messageResponse.getMessageType(text);
                    messageCallback.onMessageReceived(messageResponse, responseType);
                } else {
                    PokerLog.d(TAG, "Response not handled:   " + text);
                }
            } catch (Exception e) {
                // Any exception from parsing or from the message callback is logged here and the
                // message is dropped.
                PokerLog.e(TAG, "Cannot handle received message!", e);
            }
        }

        @Override
        public void onPingFrame(WebSocket websocket, WebSocketFrame frame) {
            PokerLog.d(TAG, "Ping received from server");
        }

        @Override
        public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {
            // Do not react on pong frames received from server
        }

        /**
         * Only logs. Connection callbacks come from onConnectError, onDisconnected and
         * onUnexpectedError.
         */
        @Override
        public void onError(WebSocket websocket, WebSocketException cause) {
            PokerLog.e(TAG, "WebSocket: " + websocket + ", exception: " + cause.getError(), cause);
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException cause) {
            PokerLog.e(TAG, "WebSocket: " + websocket + ", connection exception: " + cause.getError(), cause);

            // A failed connect is reported the same way as a lost connection.
            connectionCallback.onConnectionError(ErrorType.CONNECTION_LOST);
        }

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) {
            PokerLog.d(TAG, "WebSocket state has changed: " + newState.name());
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            // Clears listeners so this socket delivers no further events. Then closedByServer
            // picks which error the wrapper receives.
            webSocket.clearListeners();

            if (closedByServer) {
                PokerLog.d(TAG, "WebSocket: " + websocket + ", is closed by server");

                connectionCallback.onConnectionError(ErrorType.DISCONNECTED_BY_SERVER);
            } else {
                PokerLog.d(TAG, "WebSocket: " + websocket + ", connection is lost");

                connectionCallback.onConnectionError(ErrorType.CONNECTION_LOST);
            }
        }

        @Override
        public void onUnexpectedError(WebSocket websocket, WebSocketException cause) {
            PokerLog.e(TAG, "WebSocket: " + websocket + "Unexpected error occurred!", cause);

            // Reported as SOCKET_EXCEPTION, which does not mark the client as closed by the
            // server.
            connectionCallback.onConnectionError(ErrorType.SOCKET_EXCEPTION);
        }
    }
}
