package com.melsaro.mobilepoker;

import android.content.pm.PackageManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.app_compose.app.PokerApp;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.theme.XmlConfigParser;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public class PokerApplication extends PokerApp {

    public static PokerAppConfiguration pokerAppConfiguration = new FlavorPokerAppConfiguration();
    public static boolean noBluetoothNFC;
    public static boolean isEmulator;
    public static boolean isAppRunningOnEmulator;

    private final RetainingController retainingController = new RetainingController();

    @Override
    public void onCreate() {
        super.onCreate();
        XmlConfigParser xmlConfigParser = new XmlConfigParser();
        // When Compose is enabled, only the base init runs. The lifecycle observer, notifications,
        // Crashlytics, logging and the retained WebView are all skipped, so getRetainingController
        // then holds a controller with no WebView.
        if (xmlConfigParser.isComposeEnabled(getResources())) {
            super.init();
        } else {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
            // The observer calls NotificationController.getInstance(), so the instance has to
            // exist before the process reaches onStart.
            NotificationController.createInstance(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // Init PokerLog
            PokerLog.init(this);
            //Init isRunningOnEmulator
            isAppRunningOnEmulator = isAppRunningOnEmulator(getPackageManager());

            retainingController.init(this);
        }
    }

    public RetainingController getRetainingController() {
        return retainingController;
    }

    /**
     * Checks whether the device has Bluetooth and Near Field Communication, and whether
     * it is detected as an emulator.
     *
     * @param packageManager a param for checking mobile device capabilities
     * @return true - If the device in which the application is running
     * does not have Bluetooth and NFC or is detected as an emulator
     * false - Otherwise
     */
    private boolean isAppRunningOnEmulator(PackageManager packageManager) {
        boolean hasBluetoothFeature = AndroidUtil.hasBluetooth(packageManager);
        boolean hasNFCFeature = AndroidUtil.hasNFC(packageManager);
        // True only when both features are missing; a device with either one does not count here.
        noBluetoothNFC = !hasBluetoothFeature && !hasNFCFeature;
        isEmulator = AndroidUtil.isEmulator();

        // Both flags are also left in the static fields for other readers.
        return noBluetoothNFC || isEmulator;
    }

    /**
     * Process-wide start and stop, so the app counts as in the background only when none of its
     * activities is visible.
     */
    private static class AppLifecycleListener implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            NotificationController.getInstance().setIsApplicationInBackground(false);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            NotificationController.getInstance().setIsApplicationInBackground(true);
        }
    }

}
