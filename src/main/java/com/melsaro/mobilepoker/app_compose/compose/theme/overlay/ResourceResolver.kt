/*
 * Defines the resolver contract used by the UI, the app's two typography sets, the composition
 * locals with their fallback defaults, and the composable that supplies real values for them.
 * ProvideResourceResolver collects the selected language and network status as state, then builds
 * localized Resources and a base resolver. It overlays asset colors on the current palette and
 * wraps the base resolver in an OverlayResolver remembered for the provider's lifetime. Content
 * inside the provider reads colors, painters, typography, navigation and the view-model factory
 * through these locals instead of through parameters. When the provider leaves composition, the
 * resolver's theme observer is cancelled.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.overlay

import android.content.res.AssetFileDescriptor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType
import android.content.res.Configuration
import android.os.LocaleList
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaHandler
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavigator
import com.melsaro.mobilepoker.app_compose.compose.network.NetworkStatus
import com.melsaro.mobilepoker.app_compose.compose.screen.login.language.LanguageStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.recentbar.OpenTablesHandler
import com.melsaro.mobilepoker.app_compose.compose.screen.recentbar.OpenTablesHandlerStub
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.color.ThemeColors
import com.melsaro.mobilepoker.app_compose.repository.storage.ThemeColorsLoader
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.ViewModelFactory
import java.util.Locale

/**
 * Lookup surface for theme-aware resources. OverlayResolver implements it by checking its theme
 * caches before delegating to another instance.
 */
interface ResourceResolver {
    fun color(resId: Int): Color
    /**
     * Nullable, so callers must handle ids that have no name.
     */
    fun resourceName(resId: Int): String?
    @Composable fun resourceIdentifier(resourceName: String): Int
    fun string(resId: Int): String
    fun changeLanguage(locale: String)
    /**
     * In OverlayResolver, null clears the active theme.
     */
    fun changeTheme(themeId: String?)
    @Composable fun painter(resId: Int): Painter
    @Composable fun painter(resourceName: String): Painter
    fun buttonColor(buttonType: PokerButtonType): PokerButtonColors
    /**
     * Returns null when no theme sound folder is active.
     */
    fun themeSoundPath(sound: String): String?
    fun openRawResourceFd(id: Int): AssetFileDescriptor?
}


/**
 * Three weights, each backed by a separate font resource.
 */
private val InterFontFamily = FontFamily(
    Font(R.font.regular, FontWeight.Normal),
    Font(R.font.medium, FontWeight.Medium),
    Font(R.font.bold, FontWeight.Bold),
)

/**
 * Same three weights as the primary family, backed by a second set of font resources.
 */
private val InterSecondaryFontFamily = FontFamily(
    Font(R.font.regular2, FontWeight.Normal),
    Font(R.font.medium2, FontWeight.Medium),
    Font(R.font.bold2, FontWeight.Bold),
)

/**
 * Sizes range from 7.sp for labelSmall to 24.sp for titleLarge; headlineLarge and headlineMedium
 * share 16.sp.
 */
private val appTypography = Typography(
    displayLarge = TextStyle.Default.copy(fontSize = 14.sp, fontFamily = InterFontFamily),
    displayMedium = TextStyle.Default.copy(fontSize = 11.sp, fontFamily = InterFontFamily),
    displaySmall = TextStyle.Default.copy(fontSize = 10.sp, fontFamily = InterFontFamily),

    headlineLarge = TextStyle.Default.copy(fontSize = 16.sp, fontFamily = InterFontFamily),
    headlineMedium = TextStyle.Default.copy(fontSize = 16.sp, fontFamily = InterFontFamily),
    headlineSmall = TextStyle.Default.copy(fontSize = 14.sp, fontFamily = InterFontFamily),

    titleLarge = TextStyle.Default.copy(fontSize = 24.sp, fontFamily = InterFontFamily),
    titleMedium = TextStyle.Default.copy(fontSize = 22.sp, fontFamily = InterFontFamily),
    titleSmall = TextStyle.Default.copy(fontSize = 18.sp, fontFamily = InterFontFamily),

    bodyLarge = TextStyle.Default.copy(fontSize = 14.sp, fontFamily = InterFontFamily),
    bodyMedium = TextStyle.Default.copy(fontSize = 12.sp, fontFamily = InterFontFamily),
    bodySmall = TextStyle.Default.copy(fontSize = 10.sp, fontFamily = InterFontFamily),

    labelLarge = TextStyle.Default.copy(fontSize = 12.sp, fontFamily = InterFontFamily),
    labelMedium = TextStyle.Default.copy(fontSize = 10.sp, fontFamily = InterFontFamily),
    labelSmall = TextStyle.Default.copy(fontSize = 7.sp, fontFamily = InterFontFamily),
)

/**
 * Only the font family is set here, so every other attribute, size included, keeps the
 * TextStyle.Default value.
 */
private val appSecondaryTypography = Typography(
    displayLarge = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    displayMedium = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    displaySmall = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),

    titleLarge = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    titleMedium = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    titleSmall = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),

    headlineLarge = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    headlineMedium = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    headlineSmall = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),

    bodyLarge = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    bodyMedium = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    bodySmall = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),

    labelLarge = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    labelMedium = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
    labelSmall = TextStyle.Default.copy(fontFamily = InterSecondaryFontFamily),
)


/**
 * Each default below is used only when no ProvideResourceResolver sits above the reader.
 */
val LocalResourceResolver = staticCompositionLocalOf<ResourceResolver> { DummyResourceResolver() }
val LocalAppTypography = staticCompositionLocalOf { appTypography }
val LocalAppSecondaryTypography = staticCompositionLocalOf { appSecondaryTypography }
val LocalAppColors = staticCompositionLocalOf { ThemeColors() }
/**
 * The fallback player is built with both arguments null.
 */
val LocalMediaPlayer = staticCompositionLocalOf { MediaHandler(null, null) }
val LocalNetworkStatus = staticCompositionLocalOf<NetworkStatus> { NetworkStatus.Unavailable }
val LocalNavigator = staticCompositionLocalOf { PokerNavigator.empty() }
/**
 * Reading this without a provider throws IllegalStateException through error(). Any screen that
 * uses it must sit inside ProvideResourceResolver.
 */
val LocalViewModelFactory = staticCompositionLocalOf<ViewModelFactory> { error("Not provided") }
val LocalOpenTablesHandler = staticCompositionLocalOf<OpenTablesHandler> { OpenTablesHandlerStub() }


/**
 * Sets up all the app-wide locals for its content. This must wrap the UI before any lookup through
 * LocalResourceResolver or LocalViewModelFactory.
 */
@Composable
fun ProvideResourceResolver(
    pokerNavigator: PokerNavigator,
    mediaHandler: MediaHandler,
    openTablesHandler: OpenTablesHandler,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val appController = context.appController
    val repository = context.repository
    val configuration = LocalConfiguration.current
    // Read before the provider overrides it, so this is the palette from an outer provider or the
    // default ThemeColors().
    val defaultColors = LocalAppColors.current
    val languageStorage: LanguageStorage = remember { appController.languageStorage }
    // The device default language is used both before the flow emits and when it emits null.
    val selectedLanguageId: String = languageStorage.languageIdFlow.collectAsState(initial = Locale.getDefault().language).value
        ?: Locale.getDefault().language
    // Reported as Unavailable until the monitor emits a status.
    val networkStatus = appController.networkMonitor.status.collectAsState(initial = NetworkStatus.Unavailable)
    // Resources rebuilt for the selected language whenever it changes
    val localizedResources = remember(selectedLanguageId) {
        // Copies the current configuration and replaces only its locale list. The remember key is
        // the language id alone.
        val localizedConfiguration = Configuration(configuration).apply {
            setLocales(LocaleList(Locale.forLanguageTag(selectedLanguageId)))
        }
        context.createConfigurationContext(localizedConfiguration).resources
    }

    // Rebuilt only when the context changes.
    val androidResourceResolver = remember(context) {
        AndroidResourceResolver(languageStorage, context)
    }
    // Assets are read once, because the remember call has no key.
    val assetsTheme = remember { ThemeColorsLoader.loadThemeColorsFromAssets(context) }
    // Asset colors are overlaid on the inherited palette, and the result is recomputed when that
    // palette changes.
    val customColors = remember(defaultColors) { defaultColors.withOverlay(assetsTheme) }
    // Created once and kept for the provider's lifetime. It takes customColors as they were on
    // first composition, and its button colors are derived from them.
    val resolver = remember { OverlayResolver(
        androidResourceResolver,
        appController,
        customColors,
    ) }
    // The resolver's theme collector ends when this provider leaves composition.
    DisposableEffect(resolver) { onDispose { resolver.cancel() } }
    // The selection handle is transparent, and the selection background is the primary color at
    // 40% alpha.
    val textSelectionColors: TextSelectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = AppTheme.colors.primary.copy(alpha = 0.4f)
    )

    // A new factory is made only when the repository changes.
    val factory: ViewModelFactory = remember(repository) {
        ViewModelFactory(repository, appController)
    }

    // Content sees customColors instead of the defaults, and gets Resources localized for the
    // selected language through LocalResources.
    CompositionLocalProvider(
        LocalViewModelFactory provides factory,
        LocalOpenTablesHandler provides openTablesHandler,
        LocalNavigator provides pokerNavigator,
        LocalNetworkStatus provides networkStatus.value,
        LocalMediaPlayer provides mediaHandler,
        LocalResources provides localizedResources,
        LocalResourceResolver provides resolver,
        LocalAppColors provides customColors,
        LocalAppTypography provides appTypography,
        LocalAppSecondaryTypography provides appSecondaryTypography,
        LocalTextSelectionColors provides textSelectionColors,
        content = content
    )
}
