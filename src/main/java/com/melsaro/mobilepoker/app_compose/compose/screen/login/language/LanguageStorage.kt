/*
 * Persists the chosen language id under one key of the language store. It exposes the id both as a
 * flow and as a one-shot suspend read.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.language

import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class LanguageStorage(
    private val storage: PokerStorage,
) {

    companion object {

        private const val SYSTEM_LANGUAGE = "system"
        private const val CURRENT_LANGUAGE = "current_language"

        /**
         * True only for an exact, case-sensitive match with the reserved "system" code.
         */
        fun isSystemLanguage(languageCode: String): Boolean = SYSTEM_LANGUAGE == languageCode
    }

    val languageIdFlow: Flow<String?> = storage.dataStoreFlow(
        PokerStorage.StoreType.Language,
        CURRENT_LANGUAGE,
        null,
    )

    /**
     * Suspends for the flow's first value, which is null if that value is null or the flow ends
     * without emitting.
     */
    suspend fun languageId() = languageIdFlow.firstOrNull()

    fun updateLanguageId(value: String) {
        storage.updateDataStore(
            PokerStorage.StoreType.Language,
            CURRENT_LANGUAGE,
            value,
        )
    }
}
