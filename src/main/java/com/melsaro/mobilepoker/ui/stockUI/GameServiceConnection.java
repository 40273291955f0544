/*
 * Binds the UI to the game service and relays messages to it. startConnection binds; once
 * connected, the shared callback is registered, the listener receives the service's poker data and
 * connection, and queued messages are flushed in arrival order, local ones first. While unbound,
 * text and local messages are queued until onDestroy, after which attempts are reported to
 * Crashlytics instead. Retrofit messages are never queued. stopConnection detaches the callback,
 * notifies the listener and unbinds, and forceStop keeps a late connect from re-attaching.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.core.GameService;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

class GameServiceConnection {

    private static final String TAG = GameServiceConnection.class.getSimpleName();

    interface GameServiceConnectionListener {
        void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection);

        void onGameServiceDisconnected();
    }

    /**
     * Non-null only between a successful connect and a stop or disconnect; isGameServiceAlive
     * tests just this field.
     */
    private FlavorGameService gameService;
    private final Callback callback;
    private GameServiceConnectionListener gameServiceConnectionListener;
    /**
     * Set by stopConnection and cleared by startConnection. A bind result arriving while it is set
     * is ignored, so a stopped screen never registers its callback.
     */
    private boolean forceStop = false;
    /**
     * Local request types that are dropped outright when no service is bound, neither queued nor
     * reported. Shared by all instances and filled once in the static block.
     */
    private static final ArrayList<LocalRequestType> ignoredLocalPendingRequestTypes = new ArrayList<>();
    /**
     * Copy-on-write lists allow messages to be added from any thread while a flush works on a
     * snapshot.
     */
    private final CopyOnWriteArrayList<LocalMessageRequest> pendingLocalMessages = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<MessageRequest> pendingMessages = new CopyOnWriteArrayList<>();

    static {
        ignoredLocalPendingRequestTypes.add(LocalRequestType.LOCAL_USER_INTERACTION);
    }

    private boolean isDestroyed = false;

    GameServiceConnection(Callback callback) {
        this.callback = callback;
    }

    /**
     * Resets forceStop before binding so that a start following an earlier stop is accepted. The
     * listener must be non-null, because onServiceConnected calls it without a check.
     */
    void startConnection(Context context, GameServiceConnectionListener gameServiceConnectionListener) {
        forceStop = false;

        this.gameServiceConnectionListener = gameServiceConnectionListener;
        Intent gameServiceIntent = new Intent(context, FlavorGameService.class);
        context.bindService(gameServiceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The callback is removed before the reference is dropped. Unbinding happens only while a
     * listener is still set, so after onServiceDisconnected has cleared it, this method makes no
     * unbind call.
     */
    void stopConnection(Context context) {
        forceStop = true;

        if (isGameServiceAlive()) {
            gameService.removeCallback(callback);
            gameService = null;

            PokerLog.d("GameServiceConnection.stopConnection", "Callback removed: " + callback);
        }

        if (gameServiceConnectionListener != null) {
            gameServiceConnectionListener.onGameServiceDisconnected();
            gameServiceConnectionListener = null;

            context.unbindService(connection);
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (!forceStop) {
                // The cast assumes the service runs in the same process and returns its local
                // binder.
                GameService.LocalPokerBinder binder = (GameService.LocalPokerBinder) service;
                gameService = binder.getService();
                gameService.setCallback(callback);

                PokerLog.d("GameServiceConnection.onServiceConnected", "Callback set: " + callback);

                gameServiceConnectionListener.onGameServiceConnected(gameService.getPokerData(),
                    gameService.getPokerConnection());
                // Queued messages go out only after the listener has the service data, with the
                // local queue before the server queue.
                sendPendingLocalMessages();
                sendPendingMessages();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the bound service is lost: the callback is detached and the listener
            // notified and cleared, but nothing is unbound here.
            PokerLog.e(TAG, "Service connection crashed");

            if (isGameServiceAlive()) {
                gameService.removeCallback(callback);
                gameService = null;

                PokerLog.d("GameServiceConnection.startConnection", "Callback removed: " + callback);
            }

            gameServiceConnectionListener.onGameServiceDisconnected();
            gameServiceConnectionListener = null;
        }

        private void sendPendingLocalMessages() {
            PokerLog.d("GameServiceConnection.onServiceConnected", "Sending local pending messages.");

            // Sends from a copy, then clears the live list.
            ArrayList<LocalMessageRequest> pendingMessages = new ArrayList<>(pendingLocalMessages);

            for (final LocalMessageRequest localMessage : pendingMessages) {
                gameService.sendLocalMessage(localMessage);
            }

            pendingLocalMessages.clear();
        }

        private void sendPendingMessages() {
            PokerLog.d("GameServiceConnection.onServiceConnected", "Sending pending messages.");

            ArrayList<MessageRequest> pendingMessages = new ArrayList<>(GameServiceConnection.this.pendingMessages);

            for (final MessageRequest message : pendingMessages) {
                gameService.sendMessage(message);
            }

            GameServiceConnection.this.pendingMessages.clear();
        }
    };

    /**
     * Retrofit requests are never queued; without a service they are dropped and reported to
     * Crashlytics with their type.
     */
    public void sendRetrofitMessage(RetrofitMessageRequest<?, ?> messageRequest) {
        if (isGameServiceAlive()) {
            gameService.sendRetrofitMessage(messageRequest);
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                new IllegalStateException(
                    "Trying to send Retrofit message while service connection is null: type: " +
                        messageRequest.getRetrofitMessageType()
                ));
        }
    }

    /**
     * Queues while unbound and not yet destroyed. After onDestroy the message is dropped and
     * reported with the request type looked up from its numeric message type.
     */
    public void sendTextMessage(MessageRequest message) {
        if (isGameServiceAlive()) {
            gameService.sendMessage(message);
        } else {
            if (!isDestroyed) {
                pendingMessages.add(message);
            } else {
                FirebaseCrashlytics.getInstance().recordException(
                    new SendMessageException(RequestType.getByValue(message.getMessageType())));
            }
        }
    }

    public void sendLocalMessage(LocalMessageRequest message) {
        if (isGameServiceAlive()) {
            gameService.sendLocalMessage(message);
        } else {
            if (!isDestroyed) {
                // Ignored types are skipped in both branches, so they are never queued and never
                // reported.
                if (!ignoredLocalPendingRequestTypes.contains(message.getLocalRequestType())) {
                    pendingLocalMessages.add(message);
                }
            } else {
                if (!ignoredLocalPendingRequestTypes.contains(message.getLocalRequestType())) {
                    FirebaseCrashlytics.getInstance().recordException(
                        new SendMessageException(message.getLocalRequestType()));
                }
            }
        }
    }

    public boolean isGameServiceAlive() {
        return gameService != null;
    }

    /**
     * Puts the request type's name and numeric value into the exception message so crash reports
     * show which request was lost.
     */
    private static class SendMessageException extends IllegalStateException {
        public SendMessageException(LocalRequestType localRequestType) {
            super("Trying to send Local messages after service connection is destroyed. " +
                "Type: " + localRequestType.name() + "(" + localRequestType.getValue() + ")");
        }

        public SendMessageException(RequestType requestType) {
            super("Trying to send Local messages after service connection is destroyed. " +
                "Type: " + requestType.name() + "(" + requestType.getValue() + ")");
        }
    }

    /**
     * Only switches unbound sends from queuing to reporting; it does not stop or unbind the
     * connection.
     */
    public void onDestroy() {
        isDestroyed = true;
    }

}
