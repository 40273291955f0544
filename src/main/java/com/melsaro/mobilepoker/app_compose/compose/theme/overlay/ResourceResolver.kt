package com.melsaro.mobilepoker.app_compose.compose.theme.overlay

import android.content.res.AssetFileDescriptor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Resolves app resources by id or name. Implementations may substitute theme-provided values.
 */
interface ResourceResolver {
    fun color(resId: Int): Color
    /**
     * Returns null when the id has no resource name.
     */
    fun resourceName(resId: Int): String?
    @Composable fun resourceIdentifier(resourceName: String): Int
    fun string(resId: Int): String
    fun changeLanguage(locale: String)
    fun changeTheme(themeId: String?)
    @Composable fun painter(resId: Int): Painter
    @Composable fun painter(resourceName: String): Painter
    fun buttonColor(buttonType: PokerButtonType): PokerButtonColors
    /**
     * Returns null when no theme sound path applies.
     */
    fun themeSoundPath(sound: String): String?
    fun openRawResourceFd(id: Int): AssetFileDescriptor?
}
