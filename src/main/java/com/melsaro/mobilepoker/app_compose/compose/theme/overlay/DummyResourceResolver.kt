/*
 * Returns fixed values for the ResourceResolver calls: black for colors, one constant string, a
 * hard-coded set of button gradients, and null for sounds, raw descriptors and resource names.
 * Theme and language changes do nothing. Only drawable lookups reach real resources, taking
 * Resources and Context from composition locals rather than from a constructor.
 * painter(resourceName) resolves the name to an id and then loads it through painter(resId).
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.overlay

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColorGradient
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

class DummyResourceResolver: ResourceResolver {
    override fun color(resId: Int): Color {
        return Color.Black
    }

    override fun string(resId: Int): String {
        return "Test String"
    }

    /**
     * Returns the same three gradients, each with a start, end and white text color, whatever
     * buttonType is passed.
     */
    override fun buttonColor(buttonType: PokerButtonType): PokerButtonColors {
        return PokerButtonColors(
            PokerButtonColorGradient(
                startColor = Color( 0xFF73182A),
                endColor = Color( 0xFFD63020),
                textColor = Color(0xFFFFFFFF),
            ),
            PokerButtonColorGradient(
                startColor = Color(0xFFFF6142),
                endColor = Color( 0xFFC92337),
                textColor = Color(0xFFFFFFFF),
            ),
            PokerButtonColorGradient(
                startColor = Color( 0xFF333333),
                endColor = Color(0xFF1E1E1E),
                textColor = Color(0xFFFFFFFF),
            ),
        )
    }

    override fun themeSoundPath(sound: String): String? {
        return null
    }

    /**
     * The Nothing? return type means this override can only return null.
     */
    override fun openRawResourceFd(id: Int): Nothing? {
        return null
    }

    override fun changeTheme(themeId: String?) {
        /*no-op*/
    }

    override fun changeLanguage(locale: String) {
        /*no-op*/
    }

    override fun resourceName(resId: Int): Nothing? {
        return null
    }

    @Composable
    override fun resourceIdentifier(resourceName: String): Int {
        // Reads LocalResources and LocalContext, so it only works inside composition; an unknown
        // name yields 0.
        val resources = LocalResources.current
        return resources.getIdentifier(
            resourceName,
            "drawable",
            LocalContext.current.packageName,
        )
    }

    @Composable
    override fun painter(resId: Int): Painter {
        val context = LocalContext.current
        // Keyed on resId, so the drawable is loaded once per id. If the lookup returns null,
        // requireNotNull throws IllegalArgumentException with the id in its message, and nothing
        // here catches it.
        val drawable = remember(resId) {
            requireNotNull(AppCompatResources.getDrawable(context, resId)) {
                "Drawable not found: $resId"
            }.mutate()
        }
        return rememberDrawablePainter(drawable)
    }
    @Composable
    override fun painter(resourceName: String): Painter {
        val id = resourceIdentifier(resourceName)
        return painter(id)
    }
}
