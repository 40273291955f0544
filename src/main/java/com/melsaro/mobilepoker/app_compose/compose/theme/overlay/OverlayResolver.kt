/*
 * Layers a downloaded theme over a base resource resolver. Colors and painters are looked up first
 * in in-memory caches filled from the theme folder, and fall back to the wrapped resolver when
 * nothing is cached. A coroutine started at construction watches the stored theme id. For each id
 * it sets the sound path and checks the theme folder against the stored checksum, then either
 * reloads the image and color caches or discards the theme and clears them. Each reload cancels
 * the previous background load first. Strings, identifiers and raw files pass straight through,
 * and language changes pass through after the code is mapped to a real language.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.overlay

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.BitmapFactory
import androidx.collection.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageStorage
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColorsParser
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType
import com.melsaro.mobilepoker.app_compose.compose.theme.color.ThemeColors
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException

/**
 * Implements ResourceResolver by wrapping another instance, which supplies resource names,
 * identifiers and every fallback value.
 */
class OverlayResolver(
    private val resourceResolver: ResourceResolver,
    internal val appController: AppController,
    private val themeColors: ThemeColors
) : ResourceResolver {

    /**
     * Runs only the theme-id collector, and cancel() ends it. Image and color loads are launched
     * in separate scopes, so cancelling this one does not stop a load that has already started.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    internal val themeStorage = appController.themeStorage
    /**
     * Latest emitted theme id. While it is null, getLocalDrawable skips the image cache entirely.
     */
    internal var themeId: String? = null
    internal var themeSoundPath: String? = null
    /**
     * Keyed by short color name, the entry part returned by resourceName. It is written on an IO
     * thread while color() reads it.
     */
    internal val colorsCache: MutableMap<String, Color> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Filled only from init using themeColors, so later theme ids do not change button colors.
     */
    private val buttonsColors = mutableMapOf<PokerButtonType, PokerButtonColors>()
    private var imagesJob: Job? = null
    private var colorsJob: Job? = null
    /**
     * LruCache counts each entry as size 1 by default, so a max size of Int.MAX_VALUE never evicts
     * for size. Only evictAll empties it.
     */
    internal val drawableAssets = LruCache<String, ImageBitmap>(Int.MAX_VALUE)

    init {
        coroutineScope.launch {
            themeStorage.themeIdFlow.collect { newThemeId ->
                themeId = newThemeId

                if (newThemeId == null) {
                    themeSoundPath = null
                    return@collect
                }

                // themeFolder is joined to the id with no separator in between, so any separator
                // there must already end themeFolder. The sounds folder name follows the id and a
                // separator.
                themeSoundPath = "${themeStorage.themeFolder}$newThemeId${File.separator}${themeStorage.themeSoundsFolder}"

                // A theme whose files don't match the stored checksum is discarded
                val themePath = themeStorage.themeFolder + newThemeId
                // The file count of the theme folder and the id are handed to checksum, which
                // decides whether the folder is kept.
                val themeImagesCount = appController.fileManager.countFilesInFolder("$themePath${File.separator}")
                val isThemeWithImages = themeStorage.checksum(themeImagesCount, newThemeId)

                if (isThemeWithImages) {
                    initCache(newThemeId)
                    return@collect
                }

                // The validation failed: the sound path is cleared, the stored id is reset, the
                // folder is deleted and both caches are emptied.
                themeSoundPath = null
                themeStorage.updateThemeId(null)
                appController.fileManager.deleteFolder(themePath)
                initCache(null)
            }
        }

        // Runs at construction, separately from the collector, so button colors are filled before
        // any theme id arrives.
        updateButtonColorsCache()
    }

    /**
     * Looks in the theme cache by short name first. While a color load is still running, colors
     * not yet parsed come from the base resolver.
     */
    override fun color(resId: Int): Color {
        val resourceName = resourceName(resId)
        return colorsCache[resourceName] ?: resourceResolver.color(resId)
    }

    override fun resourceName(resId: Int): String? {
        val fullResourceName = resourceResolver.resourceName(resId) ?: return null
        // Full names look like "package:type/entry". For example,
        // "com.melsaro.mobilepoker:color/primary" yields "primary". A name without "/" gives null.
        return fullResourceName.split("/").getOrNull(1)
    }

    @Composable
    override fun resourceIdentifier(resourceName: String): Int {
        return resourceResolver.resourceIdentifier(resourceName)
    }

    override fun string(resId: Int): String = resourceResolver.string(resId)

    override fun changeLanguage(locale: String) {
        val realLocale = getRealLanguageCode(locale)
        resourceResolver.changeLanguage(realLocale)
    }

    /**
     * Only writes the stored id. Any cache reload happens in the collector started in init, not
     * here.
     */
    override fun changeTheme(themeId: String?) {
        themeStorage.updateThemeId(themeId)
    }

    @Composable
    override fun painter(resId: Int): Painter {
        val drawable = getLocalDrawable(resId)
        return drawable ?: resourceResolver.painter(resId)
    }

    @Composable
    override fun painter(resourceName: String): Painter {
        // Turns the name into an id first, then uses the same cache lookup as painter(resId).
        val drawable = getLocalDrawable(resourceResolver.resourceIdentifier(resourceName))
        return drawable ?: resourceResolver.painter(resourceName)
    }

    override fun buttonColor(buttonType: PokerButtonType): PokerButtonColors {
        // Throws IllegalStateException for any type that PokerButtonColorsParser.make did not
        // return.
        return buttonsColors[buttonType] ?: throw IllegalStateException("Button color for $buttonType not found in cache")
    }

    /**
     * Appends the sound name directly to the folder path. Returns null when no valid theme is set.
     */
    override fun themeSoundPath(sound: String): String? {
        val soundPath = themeSoundPath ?: return null
        return soundPath + sound
    }

    override fun openRawResourceFd(id: Int): AssetFileDescriptor? {
        return resourceResolver.openRawResourceFd(id)
    }

    /** Stops observing the theme id; called when the resolver's provider leaves composition. */
    internal fun cancel() = coroutineScope.cancel()

    /**
     * Images go before colors. Each clears its own cache synchronously and then starts its own
     * background load.
     */
    internal fun initCache(newThemeId: String?) {
        updateImagesCache(newThemeId)
        updateColorsCache(newThemeId)
    }

    private fun updateButtonColorsCache() {
        buttonsColors.clear()
        buttonsColors.putAll(PokerButtonColorsParser.make(themeColors))
    }

    private fun updateImagesCache(newThemeId: String?) {
        with(drawableAssets) {
            // The previous load is cancelled first, so a job for an older theme cannot put bitmaps
            // into the freshly emptied cache.
            imagesJob?.cancel()
            if (newThemeId == null) {
                evictAll()
                return
            }

            // The cache is emptied and any earlier load is cancelled whenever a theme id arrives.
            evictAll()

            imagesJob = CoroutineScope(Dispatchers.IO).launch {
                val themePath = "$newThemeId${File.separator}"
                // The walk starts at the path relative to the id, and each bitmap is keyed by the
                // path the walk returns.
                appController.fileManager.walk(themePath).forEach { fullImagePath ->
                    val bitmap = BitmapFactory.decodeFile(fullImagePath)
                    // Checked after the slow decode, so a cancelled job stops before storing a
                    // bitmap from a superseded theme. Files that fail to decode give null and are
                    // skipped.
                    ensureActive()
                    bitmap?.asImageBitmap()?.let { put(fullImagePath, it) }
                }
            }
        }
    }

    private fun updateColorsCache(newThemeId: String?) {
        colorsJob?.cancel()
        if (newThemeId == null) {
            colorsCache.clear()
            return
        }

        colorsCache.clear()

        colorsJob = CoroutineScope(Dispatchers.IO).launch {
            // The path is relative to the theme id; for example, id "t1" gives
            // "t1/values/colors.xml".
            val colorsPath = "$newThemeId${File.separator}$VALUES_FOLDER${File.separator}$COLORS_FILE"
            try {
                appController.xmlColorsParser.parse(colorsPath).forEach { item ->
                    val color = Color(android.graphics.Color.parseColor(item.value))
                    ensureActive()
                    colorsCache[item.key] = color
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: "" or a system-language code becomes the language of the device's first system
     * locale, such as "en", while "de" stays "de".
     */
    private fun getRealLanguageCode(languageCode: String): String
            = if (languageCode.isEmpty() || LanguageStorage.isSystemLanguage(languageCode)) {
        Resources.getSystem().configuration.locales[0].language
    } else {
        languageCode
    }

    private fun getLocalDrawable(resId: Int): Painter? {
        val themePath = themeId ?: return null
        // Built from the theme id and the short resource name, for example "t1/card_back". A PNG
        // is tried before a JPG.
        val fullImageName = "$themePath${File.separator}${resourceName(resId)}"

        val bitmapPng = getBitmap(fullImageName, PNG_EXTENSION)
        if (bitmapPng != null) return BitmapPainter(bitmapPng)

        val bitmapJpg = getBitmap(fullImageName, JPG_EXTENSION)
        if (bitmapJpg != null) return BitmapPainter(bitmapJpg)

        return null
    }

    /**
     * Tries three folders, each named by a string resource, in order and returns the first cached
     * hit.
     */
    private fun getBitmap(filename: String, extension: String): ImageBitmap? {
        val image = "$filename$extension"
        val resourceFolder = string(R.string.resource_folder)
        val resourceFolderFallback = string(R.string.resource_folder_fallback)
        val resourceFolderFallback2 = string(R.string.resource_folder_fallback_2)

        return getDrawableForPath(resourceFolder, image)
            ?: getDrawableForPath(resourceFolderFallback, image)
            ?: getDrawableForPath(resourceFolderFallback2, image)
    }

    private fun getDrawableForPath(
        folderName: String, file: String
    ): ImageBitmap? {
        // The key has the form folder/themeId/name.ext. This is a pure cache read with no disk
        // access.
        val path = "$folderName${File.separator}$file"
        return drawableAssets[path]
    }

    companion object {
        private const val COLORS_FILE = "colors.xml"
        private const val JPG_EXTENSION = ".jpg"
        private const val PNG_EXTENSION = ".png"
        private const val VALUES_FOLDER = "values"
    }
}
