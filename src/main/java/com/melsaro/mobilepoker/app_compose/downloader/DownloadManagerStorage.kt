/*
 * Keeps per-scope download bookkeeping (a file path, a download id and an applicationId value) in
 * the Download store of PokerStorage. Each key is a fixed prefix with scope appended, so different
 * scopes keep separate entries. Readers suspend and take the first value of the store's flow,
 * while writers call updateDataStore without suspending.
 */
package com.melsaro.mobilepoker.app_compose.downloader

import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import kotlinx.coroutines.flow.firstOrNull

class DownloadManagerStorage(
    private val storage: PokerStorage,
    val scope: String
) {

    // filePath
    suspend fun filePath(): String {
        // For example, scope "app" gives the key poker_download_manager_filePath_app.
        val key = FILE_PATH_KEY + scope
        val defaultValue = ""
        // If the flow ends without a value, firstOrNull gives null and the empty string is
        // returned instead.
        return storage.dataStoreFlow(PokerStorage.StoreType.Download, key, defaultValue).firstOrNull() ?: ""
    }

    fun updateDownloadFilePath(value: String?) {
        val key = FILE_PATH_KEY + scope
        storage.updateDataStore(PokerStorage.StoreType.Download, key, value)
    }

    // downloadId
    suspend fun downloadId(): Long {
        val key = DOWNLOAD_ID_KEY + scope
        val defaultValue = NO_DOWNLOAD_ID
        // NO_DOWNLOAD_ID means no download id is stored for this scope.
        return storage.dataStoreFlow(PokerStorage.StoreType.Download, key, defaultValue).firstOrNull() ?: NO_DOWNLOAD_ID
    }

    fun updateDownloadId(value: Long) {
        val key = DOWNLOAD_ID_KEY + scope
        storage.updateDataStore(PokerStorage.StoreType.Download, key, value)
    }

    // applicationId
    suspend fun applicationId(): String? {
        val key = APP_VERSION_KEY + scope
        val defaultValue: String? = null
        // With no fallback, null comes back both when nothing is stored and when the flow ends
        // empty.
        return storage.dataStoreFlow(PokerStorage.StoreType.Download, key, defaultValue).firstOrNull()
    }

    /**
     * This value is stored under the appVersion key prefix, not an applicationId one.
     */
    fun updateApplicationId(value: String?) {
        val key = APP_VERSION_KEY + scope
        storage.updateDataStore(PokerStorage.StoreType.Download, key, value)
    }

    companion object {
        private const val FILE_PATH_KEY = "poker_download_manager_filePath_"
        private const val DOWNLOAD_ID_KEY = "poker_download_manager_downloadId_"
        private const val APP_VERSION_KEY = "poker_download_manager_appVersion_"
        const val NO_DOWNLOAD_ID: Long = -1
    }
}
