/*
 * Loads a raw Android resource as a string, logging and returning null if anything throws.
 */
package com.melsaro.mobilepoker.app_compose.repository.storage

import android.content.Context
import com.melsaro.mobilepoker.app_compose.app.PokerLog

class SystemFileReader(private val context: Context) {

    fun readRaw(rawResId: Int): String? =
        try {
            val inputStream = context.resources.openRawResource(rawResId)
            // The buffer is sized by available(), and the bytes are decoded with String's default
            // charset.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (e: Exception) {
            PokerLog.e(TAG, "Error reading from raw: ", e)
            null
        }

    companion object {
        private const val TAG = "SystemFileReader"
    }
}
