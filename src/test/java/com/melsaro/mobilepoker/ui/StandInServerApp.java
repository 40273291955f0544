package com.melsaro.mobilepoker.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * For the screen tests: the app as a device runs it against the stand-in game server. The remote
 * config names the server; the game service is created the way Android creates it, and its binder
 * is handed to every bindService, as Robolectric does not bind services by itself. Screens are
 * opened from the intents the app starts.
 */
public final class StandInServerApp implements AutoCloseable {

    public static final String USER = "demo";
    public static final String PASSWORD = "demo1234";
    private static final String REMOTE_CONFIG_KEY = FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release";

    public final Application app = RuntimeEnvironment.getApplication();
    public final GameServer server;
    public final FlavorGameService service;
    private final ServiceController<FlavorGameService> serviceController;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public StandInServerApp() throws Exception {
        server = GameServer.start(sharedHttpPort(), 0);
        System.setProperty(REMOTE_CONFIG_KEY, "{\"Response\":\"RemoteConfig\",\"RemoteConfig\":{\"ServerConfigResponse\":"
                + "{\"ServerConfig\":{\"serverHttp\":\"" + server.baseUrl() + "\",\"skinName\":\"WinPokerLive\"}}}}");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent start = new Intent(app, FlavorGameService.class);
        serviceController = Robolectric.buildService(FlavorGameService.class, start).create();
        service = serviceController.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlavorGameService.class), service.onBind(start));
        // As on a device: unbinding does not report the service as disconnected (only its death does),
        // and the started service is listed as running (screens and their tabs check that).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FlavorGameService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
    }

    /**
     * One HTTP port for the stand-in in the whole test run: RetrofitClient keeps the first server
     * address it is given for the life of the process, and tests share that process.
     */
    public static int sharedHttpPort() throws IOException {
        Integer port = Integer.getInteger(GameServer.PORT_PROPERTY);
        if (port == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            System.setProperty(GameServer.PORT_PROPERTY, String.valueOf(port));
        }
        return port;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public void await(String what, BooleanSupplier condition) {
        // Counted in rounds of real waiting: Robolectric's clocks and sleep follow its own time.
        for (int round = 0; round < 1000 && !condition.getAsBoolean(); round++) {
            // Lets the main thread's clock run on too, for animations such as a drawer opening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(20_000_000);
        }
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }

    /** The next activity the app started, which must be of the given class. */
    public Intent nextStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        await(type.getSimpleName() + " to be started", () -> {
            Intent intent = next[0] != null ? next[0] : shadowOf(app).getNextStartedActivity();
            while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    /** Brings the next started activity of that class to the foreground, bound to the game service. */
    public <T extends Activity> T open(Class<T> type) {
        return open(type, nextStarted(type));
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The launcher fetches the settings and opens the login screen. */
    public LoginActivity openLogin() {
        opened.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        return open(LoginActivity.class);
    }

    /** Signs in on the login screen with the stand-in's account; returns the lobby the login opens. */
    public <T extends Activity> T logIn(Class<T> lobby) {
        LoginActivity login = openLogin();
        ((PokerEditText) login.findViewById(R.id.login_activity_input_user_name)).setText(USER);
        ((PokerEditText) login.findViewById(R.id.login_activity_input_password)).setText(PASSWORD);
        login.findViewById(R.id.login_activity_btn_login).performClick();
        Intent intent = nextStarted(lobby);
        // The screens below the lobby go to the background, as on a device.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop();
        }
        return open(lobby, intent);
    }

    /** Closes the screens and the game service (its sockets and timers), then the server. */
    @Override
    public void close() throws InterruptedException {
        for (ActivityController<?> controller : opened) {
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
            if (state != Lifecycle.State.DESTROYED) {
                controller.destroy();
            }
        }
        serviceController.destroy();
        System.clearProperty(REMOTE_CONFIG_KEY);
        server.close();
    }
}
