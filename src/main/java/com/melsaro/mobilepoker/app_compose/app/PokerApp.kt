/*
 * Sets up the process-wide application object: it owns the poker library instance, lazily builds
 * the controllers and repository, and supplies Coil's image loader. Calling init wires one Android
 * log sink into both PokerLog and the library, registers a process lifecycle observer that reports
 * foreground and background state to the notification controller, and starts the library with
 * device details and storage. Network monitoring then fetches remote configuration at once and
 * again whenever connectivity returns, passes each server configuration to the library, and sets
 * isAppReadyToUse once one arrives.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melsaro.lib.PokerLib
import com.melsaro.lib.data.pkrlib.DeviceInfo
import com.melsaro.lib.data.pkrlib.PokerConfiguration
import com.melsaro.lib.data.pkrlib.PokerLibData
import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.compose.network.NetworkStatus
import com.melsaro.mobilepoker.app_compose.notification.NotificationController
import com.melsaro.mobilepoker.app_compose.repository.remoteconfig.RemoteConfig
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerLibStorage
import com.melsaro.mobilepoker.app_compose.repository.storage.XmlConfigParser
import com.melsaro.mobilepoker.app_compose.util.Android
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class PokerApp : Application(), ImageLoaderFactory {

    /**
     * Created together with the application object, unlike the lazy members below; repository
     * reads its apiRepository on first access.
     */
    val pokerLib = PokerLib()
    val webViewRetainingController: DefaultWebViewRetainingController by lazy {
        DefaultWebViewRetainingController(
            this
        )
    }
    val appController: DefaultAppController by lazy { DefaultAppController(this@PokerApp) }
    val repository: Repository by lazy { pokerLib.apiRepository }

    val isCantobyte: Boolean by lazy { XmlConfigParser.isCantobyteEnabled(resources) }

    /**
     * Stays false until remote configuration carrying server config data reaches the library;
     * nothing here sets it back to false.
     */
    var isAppReadyToUse = MutableStateFlow(false)

    override fun onCreate() {
        super.onCreate()
    }

    fun init() {
        AndroidLogSink().also {
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                AppLifecycleListener(
                    appController.notificationController
                )
            )
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

            // PokerLog is initialised before the web view controller and the library start, so any
            // PokerLog calls made from them find its fields set.
            PokerLog.init(appController.fileManager, it)

            webViewRetainingController.init()
            // The sink given to PokerLog is the same instance handed to the library.
            pokerLib.start(
                PokerLibData(
                    DeviceInfo(
                        Android.getAndroidClientName(),
                        Android.getAndroidDeviceName(),
                        Android.getAndroidDeviceId(this@PokerApp),
                        "2.5.2.378"
                    ),
                    PokerLibStorage(this@PokerApp),
                    false,
                    it
                )
            )
        }
        monitorNetworkChanges()

    }

    private fun monitorNetworkChanges() {
        RemoteConfig().also {
            it.fetchFromRemote()

            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // Every status other than Available reports false to the library; each Available
                // status also triggers a fresh fetch on top of the initial one.
                appController.networkMonitor.status.collect { networkStatus ->
                    if (networkStatus is NetworkStatus.Available) it.fetchFromRemote()
                    pokerLib.onNetworkChange(networkStatus == NetworkStatus.Available)
                }
            }
            scope.launch {
                it.remoteConfigResponse.collect { result ->
                    result?.data?.serverConfig?.data?.apply {
                        pokerLib.updateServerParams(
                            PokerConfiguration(
                                this.serverHttp,
                                this.skinName,
                                this.serverPingInterval.toLong(),
                                this.platformVersion
                            )
                        )
                        isAppReadyToUse.value = true
                    }
                }
            }
        }
    }

    /**
     * Coil calls this through ImageLoaderFactory to build its singleton loader.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // From API 28 the platform ImageDecoder handles animated images; older devices use
                // Coil's GIF decoder.
                if (Android.isAtLeastP()) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.2)
                    .build()
            }
            .memoryCache {
                // Capped at a quarter of the memory Coil considers available to the app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }
            .build()
    }

    /**
     * Registered on ProcessLifecycleOwner, so start and stop reflect the whole app's visibility
     * rather than one activity's; only those two callbacks do work.
     */
    private class AppLifecycleListener(
        val notificationController: NotificationController,
    ) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            notificationController.setIsApplicationInBackground(false)
        }

        override fun onStop(owner: LifecycleOwner) {
            notificationController.setIsApplicationInBackground(true)
        }
    }
}
