package com.melsaro.mobilepoker.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The app signed in to the stand-in game server (stubs/gameserver) the way a player gets there:
 * the launcher starts and binds FlavorGameService and fetches the settings, then the login
 * screen's LocalLoginRequest signs in with the stand-in's account. Screens are then opened from a
 * running screen through StockActivity.startPokerActivity, as the drawer opens them.
 */
public final class LoggedInSession implements AutoCloseable {

    private static final String REMOTE_CONFIG_KEY = FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release";

    public final Application app = RuntimeEnvironment.getApplication();
    public final GameServer server;
    public final FlavorGameService service;
    private final ActivityController<LauncherActivity> launcher;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public LoggedInSession() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = GameServer.start(0, 0);
        System.setProperty(REMOTE_CONFIG_KEY, "{\"Response\":\"RemoteConfig\",\"RemoteConfig\":{\"ServerConfigResponse\":{\"ServerConfig\":{"
                + "\"serverHttp\":\"" + server.baseUrl() + "\",\"skinName\":\"WinPokerLive\"}}}}");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        launcher = Robolectric.buildActivity(LauncherActivity.class).create();
        Intent started = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(FlavorGameService.class, started).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlavorGameService.class), service.onBind(started));
        launcher.start().resume().visible();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil("the settings", () -> service.getPokerData().hasData());

        launcher.get().sendLocalMessage(LocalLoginRequest.create("demo", "demo1234", AndroidUtil.getAndroidDeviceId(app)));
        idleUntil("the login", () -> service.getPokerConnection().isUserLoggedIn());
    }

    /** Runs the main looper until the condition holds; the service works on its own threads. */
    public void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }

    /** Lets the service's answers to what a screen asked for arrive. */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public LauncherActivity launcher() {
        return launcher.get();
    }

    /** Opens a screen from a running one as the drawer does and brings it to the foreground. */
    public <T extends FragmentActivity> T open(StockActivity from, Class<T> screen, Bundle extras) throws InterruptedException {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before, such as login and the lobby by the launcher
        }
        from.startPokerActivity(PokerActivityCreator.create(from, screen, extras));
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(screen, intent);
    }

    public <T extends FragmentActivity> T open(Class<T> screen) throws InterruptedException {
        return open(launcher(), screen, null);
    }

    /** Brings up a screen from an intent the program built. */
    public <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    @Override
    public void close() throws Exception {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        launcher.pause().stop().destroy();
        service.onDestroy();
        server.close();
        System.clearProperty(REMOTE_CONFIG_KEY);
    }
}
