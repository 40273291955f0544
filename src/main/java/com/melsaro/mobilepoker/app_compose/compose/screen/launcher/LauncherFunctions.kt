/*
 * Requests launcher settings and shows a blocking server-error dialog if the timer fires first.
 * The timer is remembered and started on first composition, and stopped on disposal. The
 * LaunchedEffect reruns on every uiState or network change. It requests settings while the app is
 * ready, settings are missing and the network is available, and stops the timer once settings are
 * ready.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.launcher

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melsaro.lib.util.WaitForServerTimer
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.network.NetworkStatus
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.InformationDialog
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNetworkStatus

@Composable
fun RequestSettings(viewModel: LauncherViewModel) {
    val activity = LocalActivity.current
    val networkStatus = LocalNetworkStatus.current
    var serverIsBusy by remember {
        mutableStateOf(false)
    }
    val timer = remember {
        WaitForServerTimer(20) {
            serverIsBusy = true
        }.apply { start() }
    }
    DisposableEffect(timer) {
        onDispose { timer.stop() }
    }


    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    LaunchedEffect(uiState, networkStatus) {
        // Any uiState change before settingsReady turns true sends the request again.
        if (uiState.isAppReadyToUse && !uiState.settingsReady && networkStatus == NetworkStatus.Available) {
            viewModel.requestSettings()
        }
        if (uiState.settingsReady) {
            timer.stop()
        }
    }

    // Requiring network availability keeps an offline device from being told the server is busy,
    // and both buttons end the task via finishAffinity.
    InformationDialog(
        showDialog = serverIsBusy && networkStatus == NetworkStatus.Available,
        title = stringResource(id = R.string.server_error_title),
        text = stringResource(id = R.string.server_error_dialog_message),
        cancelable = false,
        onConfirm = remember(activity) { { activity?.finishAffinity() } },
        onDismissRequest = remember(activity) { { activity?.finishAffinity() } }
    )
}
