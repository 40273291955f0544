/*
 * Builds the concrete AppController for a PokerApp and creates every storage, service and helper
 * once when the controller is constructed. One PokerStorage backs all the screen storages, so they
 * share the same underlying store. File helpers chain from the external files directory: basePath
 * feeds FileManager, which XmlColorsParser and ZipReader both receive. Property initializers run
 * top to bottom, so the order of these declarations is the order of construction.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.app.DownloadManager
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaStorage
import com.melsaro.mobilepoker.app_compose.compose.network.DefaultNetworkMonitor
import com.melsaro.mobilepoker.app_compose.compose.screen.launcher.LauncherStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.login.LoginStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableStorage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerStorage
import com.melsaro.mobilepoker.app_compose.compose.theme.ThemeStorage
import com.melsaro.mobilepoker.app_compose.downloader.DownloadManagerStorage
import com.melsaro.mobilepoker.app_compose.notification.ChannelManagerImpl
import com.melsaro.mobilepoker.app_compose.notification.DefaultNotificationController
import com.melsaro.mobilepoker.app_compose.notification.NullChannelManager
import com.melsaro.mobilepoker.app_compose.repository.storage.FileManager
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import com.melsaro.mobilepoker.app_compose.repository.storage.XmlColorsParser
import com.melsaro.mobilepoker.app_compose.repository.storage.ZipReader
import com.melsaro.mobilepoker.app_compose.util.Android

import java.io.File

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DefaultAppController(
    application: PokerApp
) : AppController {

    /**
     * Single shared store passed to each storage below; replacing it here changes where all of
     * them read and write.
     */
    private val pokerStorage: PokerStorage = DefaultPokerStorage(application)
    override val tableStorage = TableStorage(pokerStorage)
    override val loginStorage = LoginStorage(pokerStorage)
    override val languageStorage = LanguageStorage(pokerStorage)
    override val launcherStorage = LauncherStorage(pokerStorage)
    override val lobbyStorage = LobbyStorage(pokerStorage)
    override val mediaStorage = MediaStorage(pokerStorage)
    override val themeStorage = ThemeStorage(pokerStorage)
    override val featureBannerStorage = FeatureBannerStorage(pokerStorage)
    /**
     * Passes the same version literal as appVersion, so both must change together to stay
     * consistent.
     */
    override val downloadManagerStorage =
        DownloadManagerStorage(pokerStorage, "2.5.2.378")

    override val networkMonitor = DefaultNetworkMonitor(application)

    /**
     * asStateFlow gives consumers a read-only view, so only PokerApp can change readiness.
     */
    private val appReadyToUse: StateFlow<Boolean> = application.isAppReadyToUse.asStateFlow()
    override fun isAppReadyToUse() = appReadyToUse

    override val appName = "Hi Poker"
    override val appVersion = "2.5.2.378"
    /**
     * getExternalFilesDir(null) may return null when external storage is unavailable, and the !!
     * then throws during construction. The trailing separator lets a relative name be appended
     * directly, e.g. ".../files" becomes ".../files/".
     */
    override val basePath = "${application.getExternalFilesDir(null)!!.path}${File.separator}"

    /**
     * Must stay below basePath, because initializers run in declaration order and this reads
     * basePath.
     */
    override val fileManager: FileManager = FileManager(basePath)
    override val xmlColorsParser: XmlColorsParser = XmlColorsParser(fileManager)
    override val zipReader: ZipReader =
        ZipReader(fileManager = fileManager, mainHandler = Handler(Looper.getMainLooper()))
    override val notificationController = DefaultNotificationController(
        appContext = application,
        channelManager = if (Android.isAtLeastOreo()) ChannelManagerImpl(application) else NullChannelManager()
    )

    override val downloadService =
        application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

}
