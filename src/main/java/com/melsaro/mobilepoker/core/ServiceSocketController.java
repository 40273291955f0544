/*
 * Moves all server and local messaging for the service onto one background thread. Incoming
 * websocket messages, local UI requests, outgoing socket messages, HTTP requests and connection
 * events are each submitted as tasks to backExecutor, which runs them one at a time in submission
 * order. Incoming messages go to the MessageHandler and then the HandReplayManager, while local
 * requests pass through hand replay, demo table and local handlers in turn. Connection events and
 * server errors become LocalErrorRequests, so controllers learn of them through the local request
 * path.
 */
package com.melsaro.mobilepoker.core;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandlerImpl;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.MessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ConnectWithAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbyRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketConnectionCallback;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketMessageSender;
import com.melsaro.mobilepoker.core.controlers.ActionController;
import com.melsaro.mobilepoker.core.maincontrolers.PokerConnectionChangeListener;
import com.melsaro.mobilepoker.core.retrofit.RetrofitMessageHandler;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ServiceSocketController extends MessageSender<MessageRequest> implements AutoCloseable, PokerConnectionChangeListener{

    private static final String TAG = ServiceControllersManager.class.getSimpleName();
    /**
     * Computed once when the class loads and reused in every login request.
     */
    private static final String ANDROID_CLIENT_NAME = AndroidUtil.getAndroidClientName();
    private static final String ANDROID_DEVICE_NAME = AndroidUtil.getAndroidDeviceName();

    private final MessageHandler messageHandler;
    private final LocalRequestHandler localRequestHandler;
    private final RetrofitMessageHandler retrofitMessageHandler;
    private final WebSocketMessageSender webSocketMessageSender;
    private final HandReplayManager handReplayManager;
    private final DemoTableManager demoTableManager;
    private final ExecutorService backExecutor;
    private final RemoteConfig remoteConfig;
    private final String androidDeviceId;

    /**
     * One MessageHandler instance is shared with RemoteConfig, HandReplayManager and
     * DemoTableManager, so all of them work on the same handler.
     */
    ServiceSocketController(final String androidDeviceId, final SystemFileReader systemFileReader) {
        messageHandler = new MessageHandlerImpl();
        localRequestHandler = new LocalRequestHandlerImpl();
        retrofitMessageHandler = new RetrofitMessageHandler();
        webSocketMessageSender = new WebSocketMessageSender();
        remoteConfig = new RemoteConfig(messageHandler);
        handReplayManager = new HandReplayManager(messageHandler);
        // A single thread keeps handlers from overlapping, so controllers never see two messages
        // at once. Replacing it with a pool would break that ordering. Work submitted after close
        // shuts it down is dropped, as the closed handlers would ignore it anyway.
        backExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), new ThreadPoolExecutor.DiscardPolicy());
        this.androidDeviceId = androidDeviceId;
        demoTableManager = new DemoTableManager(systemFileReader, messageHandler);
    }

    /**
     * Both handlers are given the same controller list.
     */
    void init(final List<ActionController> actionControllers) {
        localRequestHandler.init(actionControllers);
        messageHandler.init(actionControllers);
    }

    @Override
    public void onError(final ErrorData errorData) {
        // Server-side errors are wrapped as a LocalErrorRequest and routed through
        // localRequestHandler, the same path as the connection events below.
        backExecutor.submit(() -> {
            LocalErrorRequest request = LocalErrorRequest.create(errorData);
            localRequestHandler.handleRequest(request);
        });
    }

    @Override
    public void createWebSocketClientAndConnect(final String url, final int pingInterval, final boolean isReconnect) {
        createWebSocket(url, pingInterval, isReconnect);
    }

    @Override
    public void fetchRemoteConfig() {
        backExecutor.submit(remoteConfig::fetchFromRemote);
    }

    @Override
    public void onUserLoggedIn(final String token, final String skinName, final int platformVersion) {
        // Runs on the executor and calls webSocketMessageSender directly rather than sendMessage,
        // which would queue a second task behind any work already waiting.
        backExecutor.submit(() -> {
            ConnectWithAuthTokenRequest connectWithAuthTokenRequest =
                    ConnectWithAuthTokenRequest.create(token, ANDROID_CLIENT_NAME, ANDROID_DEVICE_NAME, skinName, androidDeviceId, platformVersion);
            webSocketMessageSender.sendMessage(connectWithAuthTokenRequest);
        });
    }

    /**
     * The int ping interval from the caller is widened to long here. For each incoming message,
     * messageHandler runs before handReplayManager, on the executor thread.
     */
    private void createWebSocket(final String url, final long pingInterval, final boolean isReconnect) {
        // The socket's receive callback only queues work, so message handling never runs on the
        // thread that delivers the message.
        webSocketMessageSender.connect(isReconnect, url, pingInterval, ((response, responseType) -> backExecutor.submit(() -> {
            messageHandler.handleMessage(response, responseType);
            handReplayManager.handleMessage(responseType, response);
        })), new WebSocketConnectionCallback() {
            @Override
            public void onConnected() {
                // A successful connect is reported as an error request with the RECONNECTED code,
                // so controllers handle it through the same path as failures.
                backExecutor.submit(() -> {
                    ErrorData errorData = new ErrorData();
                    errorData.setErrorCode(ErrorType.RECONNECTED.getValue());
                    localRequestHandler.handleRequest(LocalErrorRequest.create(errorData));
                });
            }

            @Override
            public void onConnectionError(ErrorType type) {
                backExecutor.submit(() -> {
                    ErrorData errorData = new ErrorData();
                    // The ErrorType's value becomes the error code, so each kind of connection
                    // failure reaches controllers as its own code.
                    errorData.setErrorCode(type.getValue());
                    localRequestHandler.handleRequest(LocalErrorRequest.create(errorData));
                });
            }
        } );
    }

    public void sendRequest(final LocalMessageRequest request) {
        // All three handlers run inside one task, so no other queued work can run between them;
        // hand replay sees the request first and the local handler last.
        backExecutor.submit(() -> {
            handReplayManager.handleRequest(request);
            demoTableManager.handleRequest(request);
            localRequestHandler.handleRequest(request);
        });
    }

    @Override
    public void sendMessage(final MessageRequest messageRequest) {
        // Queued rather than sent at once, so an outgoing message leaves only after every task
        // submitted before it has run.
        backExecutor.submit(() -> webSocketMessageSender.sendMessage(messageRequest));
    }

    @Override
    public void sendRequest(final String serverUrl, final RetrofitMessageRequest<?, ?> retrofitMessageRequest) {
        // The HTTP call starts on the executor; every controller known to messageHandler then
        // receives the response tagged with the request's retrofit message type.
        backExecutor.submit(() -> {
                retrofitMessageHandler.sendMessage(serverUrl, retrofitMessageRequest, response -> {
                    for (ActionController controller : messageHandler.getControllers()) {
                        controller.handleRetrofitAction(retrofitMessageRequest.getRetrofitMessageType(), response);
                    }
                });
        });
    }

    @Override
    public void close() {
        // The unsubscribes and logout are handed to webSocketMessageSender at once on the calling
        // thread, not queued behind executor tasks. If any step throws, the remaining closes in
        // this block are skipped and the failure is only logged.
        try {
            webSocketMessageSender.sendMessage(LiveLobbySelectedRequest.unsubscribe());
            webSocketMessageSender.sendMessage(LiveLobbyRequest.unsubscribe());
            webSocketMessageSender.sendMessage(LogoutRequest.create());
            messageHandler.close();
            localRequestHandler.close();
            webSocketMessageSender.close();
            remoteConfig.close();
        } catch (Exception ex) {
            PokerLog.e(TAG, "Failed closing resources: " + ex.getMessage());
        }
        // Outside the try, so it runs even when closing fails; tasks already queued still run,
        // against the handlers closed above.
        backExecutor.shutdown();
    }

    public void onConnectionAlive() {
        // Network recovery is reported as a NETWORK_AVAILABLE error request through the same local
        // path as other connection events.
        backExecutor.submit(() -> {
            ErrorData errorData = new ErrorData();
            errorData.setErrorCode(ErrorType.NETWORK_AVAILABLE.getValue());
            LocalErrorRequest request = LocalErrorRequest.create(errorData);
            localRequestHandler.handleRequest(request);
        });
    }
}
