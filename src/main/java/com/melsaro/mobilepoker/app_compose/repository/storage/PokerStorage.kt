/*
 * Declares a key-value store split into named stores, with reads exposed as Flows and writes as
 * plain calls, for String, Boolean, Int and Long values. Each StoreType carries the storeName of
 * its store.
 */
package com.melsaro.mobilepoker.app_compose.repository.storage

import kotlinx.coroutines.flow.Flow

interface PokerStorage {
    enum class StoreType(val storeName: String) {
        Lobby("poker_lobby_storage"),
        Table("poker_table_storage"),
        Media("poker_media_storage"),
        Language("poker_language_storage"),
        Launcher("poker_launcher_storage"),
        Login("poker_login_storage"),
        Download("poker_download_storage"),
        Theme("poker_theme_storage"),
        FeatureBanner("poker_feature_banner_storage")
    }

    /**
     * Overloads are picked at compile time by the default's type, and a null default matches only
     * this String? version.
     */
    fun dataStoreFlow(type: StoreType, key: String, defValue: String?): Flow<String?>

    fun dataStoreFlow(type: StoreType, key: String, defValue: Boolean): Flow<Boolean>

    fun dataStoreFlow(type: StoreType, key: String, defValue: Int): Flow<Int>

    fun dataStoreFlow(type: StoreType, key: String, defValue: Long): Flow<Long>

    /**
     * A null value likewise resolves only to this String? overload.
     */
    fun updateDataStore(type: StoreType, key: String, value: String?)

    fun updateDataStore(type: StoreType, key: String, value: Int)

    fun updateDataStore(type: StoreType, key: String, value: Boolean)

    fun updateDataStore(type: StoreType, key: String, value: Long)
}
