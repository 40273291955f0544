package com.melsaro.mobilepoker.app_compose.compose.theme

import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage.StoreType
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The selected theme and the file count recorded for each installed theme. Theme files lie under
 * the FileManager base path in themeFolder/<themeId>/, with sounds in themeSoundsFolder there.
 */
class ThemeStorage(private val storage: PokerStorage) {

    val themeFolder = "Themes${File.separator}"
    val themeSoundsFolder = "sound${File.separator}"

    /**
     * Null while the app's own resources are in use.
     */
    val themeIdFlow: Flow<String?> = storage.dataStoreFlow(StoreType.Theme, THEME_ID, null)

    fun updateThemeId(themeId: String?) {
        storage.updateDataStore(StoreType.Theme, THEME_ID, themeId)
    }

    /**
     * True when the theme's folder holds the number of files recorded for it.
     */
    suspend fun checksum(filesCount: Long, themeId: String): Boolean =
        storage.dataStoreFlow(StoreType.Theme, CHECKSUM + themeId, -1L).first() == filesCount

    companion object {
        private const val THEME_ID = "theme_id"
        private const val CHECKSUM = "theme_checksum_"
    }
}
