/*
 * Declares the app-wide storages, services and helpers that UI code reaches through
 * Context.appController. DefaultAppController supplies the concrete instances and builds every
 * storage on one shared PokerStorage. Most members are plain properties read directly. Readiness
 * is exposed as a StateFlow so callers can observe when the app becomes usable.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.app.DownloadManager

import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaStorage
import com.melsaro.mobilepoker.app_compose.compose.network.NetworkMonitor
import com.melsaro.mobilepoker.app_compose.compose.screen.launcher.LauncherStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.login.LoginStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableStorage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerStorage
import com.melsaro.mobilepoker.app_compose.compose.theme.ThemeStorage
import com.melsaro.mobilepoker.app_compose.downloader.DownloadManagerStorage
import com.melsaro.mobilepoker.app_compose.notification.NotificationController
import com.melsaro.mobilepoker.app_compose.repository.storage.FileManager
import com.melsaro.mobilepoker.app_compose.repository.storage.XmlColorsParser
import com.melsaro.mobilepoker.app_compose.repository.storage.ZipReader

import kotlinx.coroutines.flow.StateFlow

interface AppController {
    val tableStorage: TableStorage
    val loginStorage: LoginStorage
    val languageStorage: LanguageStorage
    val launcherStorage: LauncherStorage
    val lobbyStorage: LobbyStorage
    val mediaStorage: MediaStorage
    val themeStorage: ThemeStorage
    val featureBannerStorage: FeatureBannerStorage
    val downloadManagerStorage: DownloadManagerStorage
    val networkMonitor: NetworkMonitor
    val xmlColorsParser: XmlColorsParser
    val notificationController: NotificationController

    /**
     * In DefaultAppController this returns the same read-only view of PokerApp's readiness flow on
     * every call, so collectors see updates the application publishes.
     */
    fun isAppReadyToUse(): StateFlow<Boolean>
    val appName: String
    val appVersion: String

    /**
     * Nullable here, although DefaultAppController always sets a non-null path that ends with the
     * file separator.
     */
    val basePath: String?
    val fileManager: FileManager
    val zipReader: ZipReader

    /**
     * The platform DownloadManager system service, obtained once from the application.
     */
    val downloadService: DownloadManager
}
