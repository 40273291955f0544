/*
 * Loads app settings from Firebase Remote Config and publishes them through two state flows that
 * start as null. Calling fetchFromRemote starts the chain of fetch, then activate, then
 * updateRemoteConfigData. Each step runs only if the task before it succeeded, so a failed fetch
 * or activation leaves both flows unchanged. After a successful run the config flow is never null,
 * because a built-in default replaces a missing or bad value. The version-logs flow may still be
 * null.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

class RemoteConfig {
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private val _remoteConfigResponse = MutableStateFlow<RemoteConfigResponse?>(null)
    val remoteConfigResponse = _remoteConfigResponse
    private val _remoteVersionLogsResponse = MutableStateFlow<VersionLogsData?>(null)
    val remoteVersionLogsResponse = _remoteVersionLogsResponse

    fun fetchFromRemote() {
        // Values fetched less than MINIMUM_FETCH_INTERVAL_SECONDS ago are served from the cache
        // instead of being fetched again.
        remoteConfig.fetch(MINIMUM_FETCH_INTERVAL_SECONDS).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        updateRemoteConfigData()
                    }
                }
            }
        }
    }

    private fun updateRemoteConfigData() {
        // Skipping unknown keys lets the remote JSON carry fields these classes do not declare.
        val json = Json {
            ignoreUnknownKeys = true
        }
        val remoteConfigJson = remoteConfig.getString(REMOTE_CONFIG_PARAM_NAME)
        // An empty or malformed value gives null here, so the built-in fallback below is used.
        val configResponse = runCatching {
            json.decodeFromString<RemoteConfigResponse?>(remoteConfigJson)
        }.getOrNull()

        val versionLogsJson = remoteConfig.getString(VERSION_LOGS_PARAM_NAME)
        // An empty value gives null instead of a decode attempt, and so does a malformed one.
        val versionLogs = if (!versionLogsJson.isNullOrEmpty()) runCatching {
            json.decodeFromString<VersionLogsData?>(versionLogsJson)
        }.getOrNull() else null

        // Both flows are written together only here, after both parameters are parsed.
        _remoteConfigResponse.value = configResponse ?: updateRemoteConfigCacheFromBuildData()
        _remoteVersionLogsResponse.value = versionLogs
    }

    /**
     * Builds the default config from constants, with only the server address and skin name set.
     */
    private fun updateRemoteConfigCacheFromBuildData(): RemoteConfigResponse {
        val serverUrl = "https://game.example/"
        val serverKeyWord = "WinPokerLive"
        return RemoteConfigResponse(
            data = RemoteConfigData(
                serverConfig = ServerConfigResponse(
                    data = ServerConfigData(
                        serverHttp = serverUrl,
                        skinName = serverKeyWord
                    )
                )
            )
        )
    }

    companion object {
        private const val VERSION_LOGS_PARAM_NAME = "versionUpdateLogs"
        /**
         * Names the parameter whose JSON is decoded as RemoteConfigResponse.
         */
        private const val REMOTE_CONFIG_PARAM_NAME = "remoteConfig_release"

        // 1 minute delay for remote config
        private const val MINIMUM_FETCH_INTERVAL_SECONDS = 60L
    }
}
