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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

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
    /** The remote config parameter that names the game server. */
    public static final String REMOTE_CONFIG_KEY = FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release";

    public final Application app = RuntimeEnvironment.getApplication();
    public final GameServer server;
    public final FlavorGameService service;
    private final ServiceController<FlavorGameService> serviceController;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public StandInServerApp() throws Exception {
        server = GameServer.start(sharedHttpPort(), 0);
        useServer(server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent start = new Intent(app, FlavorGameService.class);
        serviceController = Robolectric.buildService(FlavorGameService.class, start).create();
        service = serviceController.get();
        serve(app, service, start);
    }

    /** Lets the remote config name that game server (its serverHttp address). */
    public static void useServer(String serverHttp) {
        System.setProperty(REMOTE_CONFIG_KEY, "{\"Response\":\"RemoteConfig\",\"RemoteConfig\":{\"ServerConfigResponse\":"
                + "{\"ServerConfig\":{\"serverHttp\":\"" + serverHttp + "\",\"skinName\":\"WinPokerLive\"}}}}");
    }

    /**
     * What Android does with the started game service: it hands the service's binder to every
     * bindService, does not report the service as disconnected on an unbind (only its death does),
     * and lists it as running (screens and their tabs bind only to a running service).
     */
    public static void serve(Application app, FlavorGameService service, Intent start) {
        ComponentName name = new ComponentName(app, FlavorGameService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(start));
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
    }

    /**
     * One HTTP port for the stand-in in the JVM: RetrofitClient keeps the first server address it
     * is given for the life of the process, and the tests of a class share that process.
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
    public static void await(String what, BooleanSupplier condition) {
        await(what, 20, condition);
    }

    /** As await, for up to that many seconds of real waiting (such as a whole tournament). */
    public static void await(String what, int seconds, BooleanSupplier condition) {
        // Counted in rounds of real waiting: Robolectric's clocks and sleep follow its own time.
        // The condition is read once a round and its last reading is kept: the app's data changes on
        // its message thread and may pass through other values between two readings.
        boolean met = condition.getAsBoolean();
        for (int round = 0; round < seconds * 50 && !met; round++) {
            // Lets the main thread's clock run on too, for animations such as a drawer opening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(20_000_000);
            met = condition.getAsBoolean();
        }
        assertTrue("waited in vain for " + what, met);
    }

    /** The next activity the app started, which must be of the given class. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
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

    /**
     * Turns the pager to that page and returns the page's fragment (FragmentStateAdapter tags it
     * "f" and its item id) once it is of that class, resumed and has its view.
     */
    public <T extends Fragment> T showPage(FragmentManager manager, ViewPager2 pager, int position, Class<T> type) {
        pager.setCurrentItem(position, false);
        String tag = "f" + pager.getAdapter().getItemId(position);
        await(type.getSimpleName() + " on page " + position, () -> {
            Fragment page = manager.findFragmentByTag(tag);
            return type.isInstance(page) && page.isResumed() && page.getView() != null;
        });
        return type.cast(manager.findFragmentByTag(tag));
    }

    /** The dialog of that class (tagged with its class name), once it shows. */
    public static <T extends DialogFragment> T showing(FragmentManager manager, Class<T> type) {
        await(type.getSimpleName() + " shown", () -> {
            Fragment dialog = manager.findFragmentByTag(type.getSimpleName());
            return dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog() != null
                    && ((DialogFragment) dialog).getDialog().isShowing();
        });
        return type.cast(manager.findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Every image control on the screen that the user can see and tap has a size: a control the
     * code makes clickable and gives no image must have one from its layout.
     */
    public static void assertImageControlsHaveSize(View view) {
        if (view instanceof ImageView && view.isShown() && view.hasOnClickListeners()) {
            assertTrue(view + " has no size",
                    view.getWidth() > 0 && view.getHeight() > 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertImageControlsHaveSize(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * A finger's tap at the middle of the view, pressed and lifted on its window: it reaches the
     * view only where the screen shows it with a size.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // A list takes its item's tap once the pressed state has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The fragment of that class whose view is up in the fragment manager, or null. */
    public static <T> T shownFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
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
