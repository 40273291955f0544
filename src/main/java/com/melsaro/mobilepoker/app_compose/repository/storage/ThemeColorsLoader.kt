/*
 * Decodes a theme colour overlay from the raw theme_overlay resource into ThemeColorsOverlay,
 * giving null when the resource cannot be read or the JSON does not decode.
 */
package com.melsaro.mobilepoker.app_compose.repository.storage

import android.content.Context
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.theme.color.ThemeColorsOverlay
import kotlinx.serialization.json.Json

object ThemeColorsLoader {

    val json = Json {
        // Keys in the file with no matching property are skipped instead of failing the decode.
        ignoreUnknownKeys = true
    }

    fun loadThemeColorsFromAssets(context: Context): ThemeColorsOverlay? =
        runCatching {
            val content = SystemFileReader(context).readRaw(R.raw.theme_overlay)
            content?.let {
                json.decodeFromString<ThemeColorsOverlay>(it)
            }
        }.getOrNull()
}
