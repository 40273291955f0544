/*
 * Reacts to a broadcast by asking the UpdateViewModel for the download status instead of reading
 * the intent, then reports success or failure back to that same view model.
 */
package com.melsaro.mobilepoker.app_compose.downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.UpdateViewModel

class DownloadBroadcastReceiver(
    private val updateViewModel: UpdateViewModel,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Any other status, such as pending or running, matches neither branch and is ignored.
        when (updateViewModel.getDownloadStatus()) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                updateViewModel.onDownloadComplete()
            }
            DownloadManager.STATUS_FAILED -> {
                updateViewModel.onDownloadCanceled()
            }
        }
    }
}
