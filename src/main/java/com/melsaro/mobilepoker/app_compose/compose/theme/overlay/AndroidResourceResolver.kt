/*
 * Resolves colors, strings, drawables, raw file descriptors and resource names through an Android
 * Context, and forwards language changes to LanguageStorage. Drawables loaded by name go from
 * painter(resourceName) through resourceIdentifier to painter(resId), which loads and remembers a
 * mutated drawable. Button colors and theme sound paths are not served here, and theme changes are
 * ignored.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.overlay

import android.content.Context
import android.content.res.AssetFileDescriptor

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.content.ContextCompat

import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageStorage
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

class AndroidResourceResolver(
    private val languageStorage: LanguageStorage,
    private val context: Context
) : ResourceResolver {

    override fun color(resId: Int): Color = Color(
        ContextCompat.getColor(
            context,
            resId,
        )
    )

    override fun string(resId: Int): String = ContextCompat.getString(context, resId)

    /**
     * Always throws IllegalArgumentException, so button colors must come from another
     * ResourceResolver.
     */
    override fun buttonColor(buttonType: PokerButtonType): PokerButtonColors {
        throw IllegalArgumentException("buttonColor is not supported in AndroidResourceResolver")
    }

    override fun themeSoundPath(sound: String): String {
        throw IllegalArgumentException("themeSoundPath is not supported in AndroidResourceResolver")
    }

    override fun openRawResourceFd(id: Int): AssetFileDescriptor =
        context.resources.openRawResourceFd(id)

    override fun changeTheme(themeId: String?) {
        /*no-op*/
    }

    override fun changeLanguage(locale: String) {
        languageStorage.updateLanguageId(locale)
    }

    override fun resourceName(resId: Int): String = context.resources.getResourceName(resId)

    @Composable
    override fun resourceIdentifier(resourceName: String): Int {
        // Looks up a drawable by name in the app's own package; Resources.getIdentifier returns 0
        // when no such drawable exists.
        return context.resources.getIdentifier(
            resourceName,
            "drawable",
            context.packageName,
        )
    }

    @Composable
    override fun painter(resId: Int): Painter {
        // Keyed on resId, so the drawable is loaded once and reloaded only when the id changes;
        // mutate gives it its own state, so changes to it do not reach other drawables from the
        // same resource.
        val drawable = remember(resId) {
            try {
                AppCompatResources.getDrawable(context, resId)?.mutate()
            } catch (e: Exception) {
                // A failed lookup, such as id 0 from an unknown name, becomes null here.
                // rememberDrawablePainter then yields a painter that draws nothing rather than
                // throwing.
                null
            }
        }

        return rememberDrawablePainter(drawable)
    }

    @Composable
    override fun painter(resourceName: String): Painter {
        val id = resourceIdentifier(resourceName)
        return painter(id)
    }
}
