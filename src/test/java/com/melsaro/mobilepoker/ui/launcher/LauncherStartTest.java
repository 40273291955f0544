package com.melsaro.mobilepoker.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start as Android runs it: the manifest's PokerApplication, then LauncherActivity, which
 * starts and binds FlavorGameService; once the remote config names the game server, the launcher
 * asks it for the game settings, the themes and the countries.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer gameServer;

    @Before
    public void startGameServer() throws Exception {
        // Records each request; the 404 answer keeps the (empty) replies away from the controllers.
        gameServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), StandInServerApp.sharedHttpPort()), 0);
        gameServer.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        gameServer.start();
        StandInServerApp.useServer("http://" + gameServer.getAddress().getAddress().getHostAddress() + ":" + gameServer.getAddress().getPort() + "/");
    }

    @After
    public void stopGameServer() {
        System.clearProperty(StandInServerApp.REMOTE_CONFIG_KEY);
        gameServer.stop(0);
    }

    @Test
    public void launcherStartsTheGameServiceAndAsksForTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PokerApplication);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).create();

        Intent started = shadowOf(app).getNextStartedService();
        ComponentName serviceName = new ComponentName(app, FlavorGameService.class);
        assertEquals(serviceName, started.getComponent());

        // What Android does with that start: it creates the service, which goes to the foreground,
        // and hands its binder to whoever binds.
        FlavorGameService service = Robolectric.buildService(FlavorGameService.class, started).create().get();
        assertEquals(9002, shadowOf(service).getLastForegroundNotificationId());
        shadowOf(app).setComponentNameAndServiceForBindService(serviceName, service.onBind(started));

        launcher.start().resume().visible();
        // The connectivity broadcast a running device delivers on registration.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        Set<String> expected = Set.of("/ApiGame/GameSettings", "/api/clientappthemes/list", "/v1/countries/list");
        long deadline = System.currentTimeMillis() + 10_000;
        while (!requests.containsAll(expected) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("requests: " + requests, requests.containsAll(expected));
    }
}
