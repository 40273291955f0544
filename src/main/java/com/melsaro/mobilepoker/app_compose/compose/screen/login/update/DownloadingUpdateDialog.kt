/*
 * Shows a progress dialog that cannot be dismissed while the update view model reports a download
 * in progress. It also listens for the system download-complete broadcast through a receiver built
 * around the same view model. The receiver is registered on the application context when the
 * dialog enters composition. It is unregistered either when the state turns to updating or when
 * the effect is disposed, and the receiverRegistered flag stops both paths from unregistering it
 * twice.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.update

import android.app.DownloadManager
import android.content.IntentFilter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.downloader.DownloadBroadcastReceiver

@Composable
fun DownloadingUpdateDialog(updateViewModel: UpdateViewModel) {
    val state by updateViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember keeps one receiver instance across recompositions, so the object unregistered is
    // the same one that was registered.
    val downloadBroadcastReceiver = remember { DownloadBroadcastReceiver(updateViewModel) }
    var receiverRegistered by remember { mutableStateOf(false) }

    // Release the download receiver once the update is being applied
    if (state.updating && receiverRegistered) {
        context.applicationContext.unregisterReceiver(downloadBroadcastReceiver)
        receiverRegistered = false
    }

    // Returning here removes the DisposableEffect from composition, so its onDispose runs and
    // drops the receiver once downloading stops.
    if (!state.downloadingUpdate) return

    // Keyed on context, so a different context disposes the old registration and registers again.
    DisposableEffect(context) {
        ContextCompat.registerReceiver(
            context.applicationContext,
            downloadBroadcastReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
        receiverRegistered = true

        onDispose {
            if (receiverRegistered) context.applicationContext.unregisterReceiver(downloadBroadcastReceiver)
            receiverRegistered = false
        }
    }

    ProgressDialogWithPercent(progressInPercent = state.progressInPercent)
}

@Composable
private fun ProgressDialogWithPercent(progressInPercent: Int) {
    // Scales the whole percent to the 0–1 fraction the indicator expects, so 75 becomes 0.75.
    val progressValue = progressInPercent / 100f
    PokerDialog(
        onDismissRequest = {},
        title = stringResource(R.string.app_downloading),
        cancelable = false,
        showClose = false
    ) {
        Column(horizontalAlignment = Alignment.End) {
            LinearProgressIndicator(
                progress = { progressValue },
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.accent
            )
            Spacer(modifier = Modifier.height(8.dp))
            // For 75 this shows "75/100".
            PokerText(text = "$progressInPercent/100")
        }
    }
}

@Preview
@Composable
private fun PreviewDownloadingUpdateDialog() {
    ProgressDialogWithPercent(75)
}
