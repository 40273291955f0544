/*
 * Stores typed key/value settings in Preferences DataStore files, one per PokerStorage.StoreType
 * entry, and exposes them as flows. Each read maps a store's data flow to the value under one key,
 * falling back to the caller's default when the key is absent. Writes are fire-and-forget: each
 * launches a coroutine on a one-at-a-time IO scope, so callers return before the value is saved
 * and see it later through the flows.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultPokerStorage(
    context: Context
) : PokerStorage {

    // Single-threaded IO dispatcher so that writes are applied one at a time
    private val coroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /**
     * Built once at construction over every StoreType entry, so the non-null lookups below always
     * find a store; each file is named by the entry's storeName.
     */
    private val dataStores: Map<PokerStorage.StoreType, DataStore<Preferences>> =
        PokerStorage.StoreType.entries.associateWith { storeType ->
            PreferenceDataStoreFactory.create(
                produceFile = { context.preferencesDataStoreFile(storeType.storeName) },
            )
        }

    override fun dataStoreFlow(type: PokerStorage.StoreType, key: String, defValue: Boolean): Flow<Boolean> =
        dataStores[type]!!.data.map {
            // The flow emits on every change to this store, not only to this key; a missing key
            // yields defValue each time.
            it[booleanPreferencesKey(key)] ?: defValue
        }

    override fun dataStoreFlow(type: PokerStorage.StoreType, key: String, defValue: String?): Flow<String?> =
        dataStores[type]!!.data.map {
            // With a null default, an absent key emits null.
            it[stringPreferencesKey(key)] ?: defValue
        }

    override fun dataStoreFlow(type: PokerStorage.StoreType, key: String, defValue: Long): Flow<Long> =
        dataStores[type]!!.data.map {
            it[longPreferencesKey(key)] ?: defValue
        }

    override fun dataStoreFlow(type: PokerStorage.StoreType, key: String, defValue: Int): Flow<Int> =
        dataStores[type]!!.data.map {
            it[intPreferencesKey(key)] ?: defValue
        }

    override fun updateDataStore(type: PokerStorage.StoreType, key: String, value: Boolean) {
        coroutineScope.launch {
            // toMutablePreferences works on a copy of the current snapshot, so other keys survive
            // and updateData saves the whole result at once.
            dataStores[type]!!.updateData {
                it.toMutablePreferences().apply {
                    this[booleanPreferencesKey(key)] = value
                }
            }
        }
    }

    override fun updateDataStore(type: PokerStorage.StoreType, key: String, value: String?) {
        coroutineScope.launch {
            dataStores[type]!!.updateData {
                it.toMutablePreferences().apply {
                    // A null value removes the key, so a later dataStoreFlow(type, key, "x") emits
                    // "x" rather than null.
                    value?.let { value ->
                        this[stringPreferencesKey(key)] = value
                    } ?: remove(stringPreferencesKey(key))
                }
            }
        }
    }

    override fun updateDataStore(type: PokerStorage.StoreType, key: String, value: Long) {
        coroutineScope.launch {
            dataStores[type]!!.updateData {
                it.toMutablePreferences().apply {
                    this[longPreferencesKey(key)] = value
                }
            }
        }
    }

    /**
     * Like the other setters, this only queues the write and returns before it is saved.
     */
    override fun updateDataStore(type: PokerStorage.StoreType, key: String, value: Int) {
        coroutineScope.launch {
            dataStores[type]!!.updateData {
                it.toMutablePreferences().apply {
                    this[intPreferencesKey(key)] = value
                }
            }
        }
    }
}
