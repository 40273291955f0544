package com.melsaro.lib.domain

/**
 * Key-value storage that the app hands to lib through PokerLibData.
 */
interface Storage {
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getInt(key: String, defValue: Int): Int
    fun putInt(key: String, value: Int)
    fun getString(key: String, defValue: String?): String?
    fun putString(key: String, value: String?)
    fun getLong(key: String, defValue: Long): Long
    fun putLong(key: String, value: Long)
}
