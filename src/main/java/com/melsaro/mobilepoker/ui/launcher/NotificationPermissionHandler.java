/*
 * Asks for the notification permission through an activity-result launcher and sends the answer
 * down one of three paths. A grant goes to the caller's Callback. A denial opens the settings
 * dialog when the system will no longer show a rationale, and otherwise opens the rationale
 * dialog. That dialog calls back into onDismiss, which launches the request again, so the prompt
 * can repeat until the user grants it or the system stops offering a rationale. isGranted reports
 * true below API level 33 (TIRAMISU), since older releases have no runtime notification
 * permission.
 */
package com.melsaro.mobilepoker.ui.launcher;

import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class NotificationPermissionHandler implements NotificationPermissionRationaleDialog.Callback{
    private final ActivityResultLauncher<String> requestPermissionLauncher;
    private final StockActivity stockActivity;

    public NotificationPermissionHandler(StockActivity stockActivity, Callback callback) {
        this.stockActivity = stockActivity;
        // The launcher is registered in the constructor, so the handler must be built while the
        // activity is being created; the activity-result API rejects registration once the
        // activity is started.
        requestPermissionLauncher = stockActivity.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), isGranted -> {
                    handlePermission(isGranted, callback, stockActivity);
                });
    }

    public void requestPermission() {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    public boolean isGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        return ContextCompat.checkSelfPermission(stockActivity, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void handlePermission(Boolean isGranted, Callback callback, StockActivity activity) {
        if (isGranted) {
            callback.onNotificationPermissionGranted();
            return;
        }
        // The system returns false here when it will no longer show its prompt, for example after
        // repeated denials, so the app settings screen is the only route left.
        if (!activity.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
            NotificationPermissionSettingsDialog.showDialog(activity.getSupportFragmentManager());
            return;
        }
        NotificationPermissionRationaleDialog.showDialog(activity.getSupportFragmentManager(), this);
    }

    @Override
    public void onDismiss() {
        // Below TIRAMISU there is nothing to request at runtime, so dismissing the rationale does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        requestPermission();
    }

    interface Callback {
        void onNotificationPermissionGranted();
    }
}
