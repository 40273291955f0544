package com.melsaro.mobilepoker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.server.MessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.core.controlers.ActionController;
import com.melsaro.mobilepoker.core.controlers.DefaultController;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The app signed in to the stand-in game server (stubs/gameserver) the way a player gets there:
 * the launcher starts and binds FlavorGameService and fetches the settings, then the login
 * screen's LocalLoginRequest signs in with the stand-in's account. Screens are then opened from a
 * running screen through StockActivity.startPokerActivity, as the drawer opens them.
 */
public final class LoggedInSession implements AutoCloseable {

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * One server for the JVM (the tests of a class share it): RetrofitClient keeps the first base
     * URL for the process, as the app does with the one server the remote config names.
     */
    private static GameServer sharedServer;
    public final GameServer server;
    public final FlavorGameService service;
    private final ActivityController<LauncherActivity> launcher;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private final Map<String, String> remoteConfig;

    public LoggedInSession() throws Exception {
        this(Map.of(), true);
    }

    /** With more remote config parameters, such as versionUpdateLogs, by name. */
    public LoggedInSession(Map<String, String> remoteConfig) throws Exception {
        this(remoteConfig, true);
    }

    /**
     * Without signing in, the launcher stops at having started the login screen (see
     * openStarted).
     */
    public LoggedInSession(Map<String, String> remoteConfig, boolean signIn) throws Exception {
        this.remoteConfig = remoteConfig;
        remoteConfig.forEach((name, json) -> System.setProperty(FirebaseRemoteConfig.PROPERTY_PREFIX + name, json));
        if (sharedServer == null) {
            sharedServer = GameServer.start(0, 0);
        }
        server = sharedServer;
        StandInServerApp.useServer(server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        launcher = Robolectric.buildActivity(LauncherActivity.class).create();
        Intent started = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(FlavorGameService.class, started).create().get();
        StandInServerApp.serve(app, service, started);
        launcher.start().resume().visible();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil("the settings", () -> service.getPokerData().hasData());
        if (!signIn) {
            idleUntil("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
            return;
        }
        launcher.get().sendLocalMessage(LocalLoginRequest.create(StandInServerApp.USER, StandInServerApp.PASSWORD, AndroidUtil.getAndroidDeviceId(app)));
        idleUntil("the login", () -> service.getPokerConnection().isUserLoggedIn());
    }

    /** Runs the main looper until the condition holds; the service works on its own threads. */
    public void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        // The reading that ended the wait is kept (the data changes on the service's threads).
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain for " + what, met);
    }

    /** Forgets the screens started so far, such as login and the lobby by the launcher. */
    public void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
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
        drainStarted();
        from.startPokerActivity(PokerActivityCreator.create(from, screen, extras));
        return openStarted(screen);
    }

    public <T extends FragmentActivity> T open(Class<T> screen) throws InterruptedException {
        return open(launcher(), screen, null);
    }

    /** Opens the lobby that the launcher started once signed in (call before other opens). */
    public <T extends FragmentActivity> T openLobby(Class<T> lobby) throws InterruptedException {
        Intent[] found = new Intent[1];
        idleUntil("the lobby", () -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(app).getNextStartedActivity()) {
                if (lobby.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return start(lobby, found[0]);
    }

    /** Opens the screen that the last action started, which must be of the given class. */
    public <T extends FragmentActivity> T openStarted(Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Shows a dialog through StockActivity.showPokerDialog, as the screens and the drawer do. */
    public <D extends StockDialogFragment> D show(StockActivity host, Class<D> dialog, Bundle bundle) throws InterruptedException {
        host.showPokerDialog(dialog, bundle);
        settle();
        return showing(host, dialog);
    }

    /** The dialog of that class that the screen shows. */
    public <D extends StockDialogFragment> D showing(StockActivity host, Class<D> dialog) {
        D shown = host.findFragmentByTag(dialog, null);
        assertTrue(dialog.getSimpleName() + " not shown", shown != null && shown.getDialog() != null && shown.getDialog().isShowing());
        return shown;
    }

    /** Turns every page of the screen's or dialog's pager, so each tab's fragment is created. */
    public void turnPages(android.view.View root) throws InterruptedException {
        ViewPager2 pager = root.findViewById(R.id.pager);
        assertTrue("no pager", pager != null && pager.getAdapter() != null);
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            pager.setCurrentItem(i, false);
            settle();
        }
    }

    /** Clicks a view of a list item, as the player taps it. */
    public void clickItem(android.view.View root, int listId, int position, int viewId) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        assertTrue("no list", list != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no item " + position + " in " + list.getResources().getResourceEntryName(listId), holder != null);
        holder.itemView.findViewById(viewId).performClick();
        settle();
    }

    /** A server frame handed to the controller as MessageHandlerImpl hands it on, then the posted work. */
    public static void receive(DefaultController<?> controller, String frame) {
        MessageResponse response = JsonUtil.fromJson(frame, MessageResponse.class);
        MessageHandlerImpl handler = new MessageHandlerImpl();
        handler.init(List.<ActionController>of(controller));
        handler.handleMessage(response, response.getMessageType(frame));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a fragment of that class has its view up in the fragment manager. */
    public static boolean hasView(FragmentManager manager, Class<?> fragmentClass) {
        return StandInServerApp.shownFragment(manager, fragmentClass) != null;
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
        System.clearProperty(StandInServerApp.REMOTE_CONFIG_KEY);
        remoteConfig.keySet().forEach(name -> System.clearProperty(FirebaseRemoteConfig.PROPERTY_PREFIX + name));
    }
}
