/*
 * Android foreground service that owns the poker connection and its controllers and exposes them
 * to bound clients. onCreate builds the socket controller, the data controller and the controllers
 * manager in that order, because each takes pieces of the one before. It then wires the action
 * controllers into the socket and listens for network changes, and onDestroy closes them all
 * again. Clients bind through LocalPokerBinder and send HTTP, socket and local requests through
 * the socket controller. stop may be called before onCreate has run; the request is then kept in
 * shouldKill and carried out once the service is created.
 */
package com.melsaro.mobilepoker.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.core.maincontrolers.KillServiceController;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.reconnect.NetworkChangeReceiver;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public abstract class GameService extends Service implements NetworkChangeReceiver.ConnectionChanged {

    private static final String TAG = GameService.class.getSimpleName();
    /**
     * Intent action that makes onStartCommand send a local kill-app request rather than stop the
     * service directly.
     */
    public static final String LOCAL_KILL_APP_NOTIFICATION = GameService.class.getSimpleName() + ".LOCAL_KILL_APP_NOTIFICATION";

    private final IBinder binder = new LocalPokerBinder();

    private ServiceSocketController serviceSocketController;
    private ServiceControllersManager serviceControllersManager;
    private ServiceDataController serviceDataController;

    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(this);

    /**
     * shouldKill records a stop requested before onCreate; serviceWasStarted tells stop whether
     * stopSelf can run right away.
     */
    private boolean shouldKill = false;
    private boolean serviceWasStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        PokerLog.i(TAG, "onCreate: Started service");
        // startForeground runs before the kill check, so a service started with
        // startForegroundService goes to the foreground even when it is stopped at once.
        startForeground(NotificationController.FOREGROUND_NOTIFICATION_ID, NotificationController.getInstance().getForegroundNotification());
        serviceWasStarted = true;
        if(shouldKill) {
            PokerLog.i(TAG, "onCreate: Stop service was called, killing service.");
            // When stop came before creation, the service is torn down without building
            // controllers or registering the network receiver.
            stop();
        } else {
            serviceSocketController = new ServiceSocketController(AndroidUtil.getAndroidDeviceId(this), new SystemFileReader(getApplicationContext()));
            serviceDataController = new ServiceDataController(getApplicationContext(), serviceSocketController);
            serviceControllersManager = new ServiceControllersManager(serviceDataController.getPokerData(), serviceDataController.getPokerConnection(), serviceDataController.getPokerDataController(), new KillServiceController(this), serviceSocketController);
            // init needs the action controllers, which exist only once the manager is built, so
            // the socket controller is created first and wired here.
            serviceSocketController.init(serviceControllersManager.getActionControllers());
            NetworkChangeReceiver.registerReceiver(this, networkChangeReceiver);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PokerLog.i(TAG, "onBind: Bound to service");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null && LOCAL_KILL_APP_NOTIFICATION.equals(intent.getAction())) {
            // The kill goes through the local request path, so the controllers handle it like any
            // other local message.
            serviceSocketController.sendRequest(LocalKillAppRequest.create());
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until it
        // is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        PokerLog.i(TAG, "onDestroy: Stopped service");
        serviceSocketController.close();
        serviceControllersManager.close();
        serviceDataController.close();
        unregisterReceiver(networkChangeReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void onConnectionAvailable() {
        serviceSocketController.onConnectionAlive();
    }

    public void setCallback(Callback callback) {
        serviceControllersManager.setCallback(callback);
    }

    public void removeCallback(Callback callback) {
        serviceControllersManager.removeCallback(callback);
    }

    public PokerData getPokerData() {
        return serviceDataController.getPokerData();
    }

    public PokerConnection getPokerConnection() {
        return serviceDataController.getPokerConnection();
    }

    public void sendRetrofitMessage(RetrofitMessageRequest<?,?> messageRequest) {
        // The HTTP address is read from the current server configuration at send time, so a
        // changed configuration applies to the next request.
        String serverUrl = serviceDataController.getPokerData().getServerConfigData().getServerHttp();
        serviceSocketController.sendRequest(serverUrl ,messageRequest);
    }

    public void sendMessage(MessageRequest messageRequest) {
        serviceSocketController.sendMessage(messageRequest);
    }

    public void sendLocalMessage(LocalMessageRequest localMessage) {
        serviceSocketController.sendRequest(localMessage);
    }

    /**
     * Before onCreate has run there is nothing to stop yet, so the request is deferred and
     * onCreate stops the service as soon as it is created.
     */
    public void stop() {
        if(serviceWasStarted) {
            PokerLog.i(TAG, "stop: Stopping started service");
            stopForeground(true);
            stopSelf();
        } else {
            shouldKill = true;
            PokerLog.i(TAG, "stop: Trying to stop service which was not started. Scheduling for kill.");
        }
    }

    public static void start(Context context) {
        // Starts the flavor subclass, not this abstract class, as a foreground service; onCreate
        // then calls startForeground.
        ContextCompat.startForegroundService(context, new Intent(context, FlavorGameService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, FlavorGameService.class));
    }

    /**
     * Returned from onBind. The cast means the running instance must be a FlavorGameService, which
     * start(Context) ensures.
     */
    public class LocalPokerBinder extends Binder {
        public FlavorGameService getService() {
            return (FlavorGameService) GameService.this;
        }
    }
}
