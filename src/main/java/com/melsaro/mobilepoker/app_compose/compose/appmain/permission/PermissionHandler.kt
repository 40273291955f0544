/*
 * Asks for the notification posting permission and reports every outcome to MainViewModel as a
 * NotificationPermissionState. Constructing the handler registers the result launcher and then
 * runs requestNotificationPermission from init, so creating it starts the check. The launcher's
 * callback feeds handleNotificationPermission, which turns a denial into either a rationale state
 * or a settings state. Results reach callers only through the view model.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.melsaro.mobilepoker.app_compose.app.PokerLog
import com.melsaro.mobilepoker.app_compose.compose.appmain.main.MainViewModel
import com.melsaro.mobilepoker.app_compose.service.KeepAliveServiceController
import com.melsaro.mobilepoker.app_compose.util.Android

class PermissionHandler(private val activity: ComponentActivity, private val mainViewModel: MainViewModel, val keepAliveServiceController: KeepAliveServiceController = KeepAliveServiceController()) {

    companion object {
        private const val TAG = "PermissionHandler"
    }

    /**
     * Declared before init so that it exists when init launches it. AndroidX requires
     * registerForActivityResult to be called before the activity is STARTED, so the handler must
     * be created early in the activity's lifecycle.
     */
    private val requestNotificationPermissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        handleNotificationPermission(it)
    }

    init {
        requestNotificationPermission()
    }

    fun requestNotificationPermission() {
        // When this check is false, nothing is reported and the view model keeps its previous
        // state.
        if (Android.isTiramisu()) {
            val permissionCheckResult = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
                mainViewModel.onNotificationPermissionChanged(NotificationPermissionState.GRANTED)
            } else {
                // RUNNING marks a request as pending until the launcher's callback reports the
                // result.
                mainViewModel.onNotificationPermissionChanged(NotificationPermissionState.RUNNING)
                // directly ask for the permission
                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun handleNotificationPermission(isGranted: Boolean) {
        if (isGranted) {
            PokerLog.d(TAG, "notification permission granted")
            mainViewModel.onNotificationPermissionChanged(NotificationPermissionState.GRANTED)
        } else {
            // check if we should show an educational dialog
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // A denial with no rationale expected maps to SHOW_SETTINGS. A denial with a
                // rationale expected maps to SHOW_RATIONALE.
                PokerLog.d(TAG, "show notification settings dialog")
                mainViewModel.onNotificationPermissionChanged(NotificationPermissionState.SHOW_SETTINGS)
            } else {
                PokerLog.d(TAG, "show notification rationale dialog")
                mainViewModel.onNotificationPermissionChanged(NotificationPermissionState.SHOW_RATIONALE)
            }
        }
    }
}
