/*
 * Starts app update downloads into an "updates" folder under the app's base path, checks their
 * progress and finds the downloaded file, all through one PokerDownloadManger whose progress
 * callback feeds onProgress. Building the manager also launches a cleanup on an IO-dispatched
 * scope and does not wait for it.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.update

import android.net.Uri

import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.downloader.PokerDownloadManger

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateManager(appController: AppController, onProgress: (progressInPercent: Int) -> Unit) {


    companion object {
        private const val APP_UPDATE_FOLDER = "updates"
    }

    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val pokerDownloadManger = PokerDownloadManger(
        appController.downloadService,
        appController.downloadManagerStorage,
        callback = { onProgress(it) })

    /**
     * Built by plain concatenation, so any separator between basePath and the folder name has to
     * come from basePath itself.
     */
    private val appUpdateFolder =
        appController.basePath + APP_UPDATE_FOLDER + File.separator

    /**
     * Construction returns before this cleanup finishes, and nothing here makes startInstall wait
     * for it.
     */
    init {
        coroutineScope.launch {
            pokerDownloadManger.doCleanUp(false)
        }
    }


    /**
     * The returned Long is the id that getDownloadStatus expects.
     */
    suspend fun startInstall(url: String, notificationTitle: String): Long {
        return pokerDownloadManger.startDownload(url, appUpdateFolder, notificationTitle)
    }

    suspend fun getUriForDownloadedFile(): Uri? {
        return pokerDownloadManger.getUriForDownloadedFile()
    }

    fun getDownloadStatus(downloadId: Long): Int {
        return pokerDownloadManger.getDownloadStatus(downloadId)

    }

    suspend fun isAppDownloaded(): Boolean {
        return pokerDownloadManger.isDownloadFinished(true)

    }

}
