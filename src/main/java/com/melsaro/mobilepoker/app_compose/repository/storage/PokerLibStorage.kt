/*
 * Backs the library's Storage interface with one private SharedPreferences file, giving typed get
 * and put by key. The preferences are opened lazily on first access. Each put writes through
 * apply, so later gets see the new value at once while the disk write happens in the background.
 */
package com.melsaro.mobilepoker.app_compose.repository.storage

import android.content.Context
import android.content.SharedPreferences
import com.melsaro.lib.domain.Storage

class PokerLibStorage(context: Context) : Storage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(POKER_LIB_PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        // The elvis also falls back to defValue if getString itself returns null.
        return prefs.getString(key, defValue) ?: defValue
    }

    override fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    override fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    companion object {
        private const val POKER_LIB_PREFS_NAME = "poker_lib_preferences"
    }
}
