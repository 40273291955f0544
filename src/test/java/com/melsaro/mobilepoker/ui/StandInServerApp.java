package com.melsaro.mobilepoker.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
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

    public StandInServerApp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        server = GameServer.start(0, 0);
        System.setProperty(REMOTE_CONFIG_KEY, "{\"Response\":\"RemoteConfig\",\"RemoteConfig\":{\"ServerConfigResponse\":"
                + "{\"ServerConfig\":{\"serverHttp\":\"" + server.baseUrl() + "\",\"skinName\":\"WinPokerLive\"}}}}");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent start = new Intent(app, FlavorGameService.class);
        service = Robolectric.buildService(FlavorGameService.class, start).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlavorGameService.class), service.onBind(start));
        // As on a device: unbinding does not report the service as disconnected (only its death does).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public void await(String what, BooleanSupplier condition) throws InterruptedException {
        System.out.println("DEBUG start " + what + " t=" + java.time.Instant.now());
        // Counted in rounds of real waiting: Robolectric's clocks and sleep follow its own time.
        for (int round = 0; round < 1000 && !condition.getAsBoolean(); round++) {
            // Lets the main thread's clock run on too, for animations such as a drawer opening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(20_000_000);
        }
        System.out.println("DEBUG await " + what + " ready=" + service.getPokerData().isAppReadyToLaunch() + " t=" + java.time.Instant.now());
        assertTrue(what, condition.getAsBoolean());
    }

    /** The next activity the app started, which must be of the given class. */
    public Intent nextStarted(Class<? extends Activity> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        await("expected " + type.getSimpleName() + " to be started", () -> {
            Intent intent = next[0] != null ? next[0] : shadowOf(app).getNextStartedActivity();
            while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    /** Opens the next started activity of that class, bound to the game service. */
    public <T extends Activity> ActivityController<T> open(Class<T> type) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, nextStarted(type)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Launcher, then login with the stand-in's account; returns the lobby intent the login starts. */
    public Intent logIn(Class<? extends Activity> lobby) throws InterruptedException {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        ActivityController<LoginActivity> login = open(LoginActivity.class);
        LoginActivity activity = login.get();
        PokerEditText user = activity.findViewById(R.id.login_activity_input_user_name);
        PokerEditText password = activity.findViewById(R.id.login_activity_input_password);
        user.setText(USER);
        password.setText(PASSWORD);
        activity.findViewById(R.id.login_activity_btn_login).performClick();
        Intent intent = nextStarted(lobby);
        assertNotNull(intent);
        login.pause().stop().destroy();
        launcher.pause().stop().destroy();
        return intent;
    }

    @Override
    public void close() throws InterruptedException {
        System.clearProperty(REMOTE_CONFIG_KEY);
        server.close();
    }
}
