/*
 * Extends Android Resources so that colors and drawables looked up by resource id come from the
 * selected downloaded theme when it provides them, and from the app's bundled resources otherwise.
 * The selected theme id comes from ThemeStorage. When the object is built and on each theme
 * change, the theme's colors.xml is parsed into a static color map, and its image files are
 * decoded on a background thread into a static map keyed by file path, which the drawable lookups
 * read. Button colors are merged from XML and server values, then saved as JSON. The static
 * getThemeManager factory fixes font scale, density and locale before it creates or refreshes the
 * shared instance.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;
import com.melsaro.mobilepoker.theme.ui.anim.AnimationLocation;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionItem;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.JsonUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import pl.droidsonroids.gif.GifDrawable;

public class ThemeManager extends Resources {
    private final static String STRING = "string";
    private final static String DRAWABLE = "drawable";
    private final static String RAW = "raw";
    private final static String DIMEN = "dimen";
    private final static String VERTICAL_PREFIX = "vertical";
    private final static String CARD = "card";
    private final static String CARD_BACK = "card_back";
    private final static String POKER_TABLE = "table";
    private final static String POKER_TABLE_DEALER = "table_dealer";
    private final static String POKER_TABLE_BACKGROUND = "table_background";
    private static final String DELIMINATOR = "_";
    private static final String SOUND_FOLDER = "sound";
    private static final String COLORS_FILE = "colors";
    private static final String VALUES_FOLDER = "values";
    private static final String XML_EXTENSION = ".xml";
    private static final String PNG_EXTENSION = ".png";
    private static final String JPG_EXTENSION = ".jpg";
    private static final String GIF_EXTENSION = ".gif";

    /**
     * These caches are static, so all instances share them. Each is filled only while empty. The
     * colors and drawables caches are cleared whenever a theme id is saved.
     */
    private static final HashMap<String, Integer> colorsHashMap = new HashMap<>();
    /**
     * Button color variants keyed by button name. The map is filled by cacheButtonColors, or
     * loaded on demand from the saved JSON by getProvidedColorsForButton; saving a theme id does
     * not clear it.
     */
    private static final HashMap<String, ButtonColorsVariants> buttonsColorsHashMap = new HashMap<>();
    /**
     * Synchronized because the background thread in cacheDrawableAssets writes it while UI lookups
     * read it. Keys are absolute file paths, built the same way getDrawableForPath builds them.
     */
    private static final Map<String, BitmapDrawable> drawableAssets = Collections.synchronizedMap(new HashMap<>());

    private final String packageName;
    private final ThemeStorage storage;
    /**
     * Read once from the app's own configuration resources in the constructor; isCantobyte ORs it
     * with a per-login flag.
     */
    private final boolean isCantobyte;
    private final XmlColorsParser xmlColorsParser;

    /**
     * A copy of the last metrics seen by updateConfig; null until the first call, so the first
     * call always counts as a change.
     */
    private DisplayMetrics displayMetrics = null;
    private String currentThemeId;

    /**
     * Integer.MAX_VALUE is a sentinel no real densityDpi matches, so the first updateConfig
     * records the density and reports a change.
     */
    private int configurationDensity = Integer.MAX_VALUE;
    /**
     * Language code compared, lowercased, against the configuration locale in updateConfig to
     * decide whether the locale must be reapplied.
     */
    private String currentLanguage = "";

    public ThemeManager(
            Context context,
            AssetManager assets,
            DisplayMetrics metrics,
            Configuration configuration,
            String defaultLanguage
    ) {
        // The storage and parser must be assigned before cacheCurrentTheme runs, because it reads
        // the theme base path and parses colors.xml through them.
        super(assets, metrics, configuration);
        FileManager fileManager = new FileManager();
        this.storage = new ThemeStorage(context, fileManager, DELIMINATOR);
        this.packageName = context.getPackageName();
        this.xmlColorsParser = new XmlColorsParser(fileManager);
        this.currentLanguage = defaultLanguage;

        this.currentThemeId = storage.getThemeId();
        cacheCurrentTheme();
        isCantobyte = new XmlConfigParser().isCantobyteEnabled(context.getResources());
    }

    /**
     * Stores the id (which also clears the saved card and table choices in ThemeStorage). It then
     * empties both theme caches so that cacheCurrentTheme, which fills only empty caches, reloads
     * them for the new theme.
     */
    public void saveThemeId(String newThemeId) {
        storage.saveThemeId(newThemeId);
        this.currentThemeId = newThemeId;
        colorsHashMap.clear();
        drawableAssets.clear();
        cacheCurrentTheme();
    }

    public String getThemeId() {
        return currentThemeId;
    }

    public boolean isThemeInstalled(String themeId) {
        return storage.isThemeInstalled(themeId);
    }

    public boolean isThemeDownloaded(String themeId) {
        return storage.isThemeDownloaded(themeId);
    }

    public int getThemeVersion(String themeId) {
        return storage.readThemeVersion(themeId);
    }

    /**
     * True only when the stored checksum is nonzero and exactly one less than the number of files
     * found under the theme folder. For example, a version file "3:41" with 42 files passes, and
     * with 41 files fails. A missing version file reads as "0:0" and always fails.
     */
    public boolean checkChecksum(String themeId) {
        long checksum = storage.readThemeChecksum(themeId);
        long filesCount = storage.getAllFilePathsFromFolder(themeId).size();
        return checksum + 1 == filesCount && checksum != 0;
    }

    public void saveThemeVersion(String themeId, int version, long checksum) {
        storage.saveThemeVersion(themeId, version, checksum);
    }

    /**
     * A theme that was never installed reads version 0, so any positive version reports that an
     * update is needed.
     */
    public boolean shouldUpdateTheme(String themeId, int version) {
        return getThemeVersion(themeId) < version;
    }

    /**
     * Loads the map on demand from the button_colors JSON file when the static cache is empty. If
     * the file is missing or unparsable, the result is null and the next call tries again. Returns
     * null for a button whose name has no entry.
     */
    public ButtonColorsVariants getProvidedColorsForButton(PokerButtonType buttonType) {
        if (buttonsColorsHashMap.isEmpty()) {
            HashMap<String, ButtonColorsVariants> map = JsonUtil.fromJson(
                    storage.getButtonColors(),
                    new TypeReference<HashMap<String, ButtonColorsVariants>>() {
                    }
            );
            if (map != null) {
                buttonsColorsHashMap.putAll(map);
            }
        }

        return buttonsColorsHashMap.get(buttonType.realButtonName);
    }

    @Override
    public int getColor(int id) {
        if (currentThemeId == null) {
            return super.getColor(id);
        }

        // The resource name has the form "package:color/name", so the part after "/" is the bare
        // name. For example, "com.melsaro.mobilepoker:color/accent" gives "accent", which is the key
        // used from the theme's colors.xml.
        String colorName = getResourceName(id).split(File.separator)[1];
        Integer localColor = getLocalColor(colorName);
        if (localColor != null) {
            return localColor;
        }

        return super.getColor(id);
    }

    /**
     * Tries the legacy asset name mapped from the new name first, and falls back to the new name
     * when there is no mapping or nothing is found. Each attempt goes through getDrawable(String),
     * which checks theme files before bundled resources.
     */
    public Drawable getThemeDrawable(String name) {
        if (currentThemeId == null) {
            return null;
        }

        String oldAssetName = NewOldThemeConvertor.getOldAssetName(name);
        if (oldAssetName != null) {
            Drawable drawable = getDrawable(oldAssetName);
            if (drawable != null) {
                return drawable;
            }
        }

        return getDrawable(name);
    }

    /**
     * Without a theme, only bundled drawables are used. With one, the cached theme image wins, and
     * the bundled resource of the same name is the fallback. Returns null and logs when neither
     * exists.
     */
    public Drawable getDrawable(String name) {
        if (currentThemeId == null) {
            return getDrawableByName(name);
        }

        Drawable localDrawable = getLocalDrawable(name);
        return localDrawable == null ? getDrawableByName(name) : localDrawable;
    }

    public int getDrawableId(String name) {
        return getDrawableIdByName(name);
    }

    public int getRawId(String name) {
        return getRawIdByName(name);
    }

    /**
     * Builds base/themeId/sound/name; for theme "7" and name "win.mp3" the result is base +
     * "7/sound/win.mp3". Returns null when no theme is selected.
     */
    public String getThemeSoundPath(String name) {
        if (currentThemeId == null) {
            return null;
        }

        return storage.getThemeBasePath() +
                currentThemeId +
                File.separator +
                SOUND_FOLDER +
                File.separator +
                name;
    }

    public String getEmoticonSoundPath(String name) {
        return storage.getEmoticonSoundFolder() + name;
    }

    public List<String> getThemeAnimations(AnimationLocation location) {
        if (currentThemeId == null) {
            return null;
        }

        // The "-long" suffix is removed from the configured resource folder name, so animation
        // files are looked up in the folder without it. getGifDrawable strips it in the same way.
        String resourceFolder = getString(R.string.resource_folder).replace("-long", "");

        String folderPath = storage.getThemeBasePath() +
                currentThemeId +
                File.separator +
                resourceFolder +
                File.separator;

        List<String> allFilesFromFolder = storage.getAllFilesFromFolder(folderPath);

        ArrayList<String> gifFiles = new ArrayList<>();
        // Keeps files whose full path starts with the folder plus the location's prefix, and
        // returns each one relative to the folder with ".gif" removed. For folder F and prefix P,
        // the path F + "P2.gif" becomes "P2". That is the form getGifDrawable expects.
        for (String path : allFilesFromFolder) {
            String gifPrefixPath = folderPath + location.getAnimFileNamePrefix();
            if (path.startsWith(gifPrefixPath)) {
                gifFiles.add(path
                        .replace(folderPath, "")
                        .replace(GIF_EXTENSION, "")
                );
            }
        }

        return gifFiles;
    }

    /**
     * Takes a name without extension, as returned by getThemeAnimations, and decodes the GIF
     * directly from the theme folder without caching. Returns null if the file cannot be read.
     */
    public GifDrawable getGifDrawable(String name) {
        try {
            String file = storage.getThemeBasePath() +
                    currentThemeId +
                    File.separator +
                    getString(R.string.resource_folder).replace("-long", "") +
                    File.separator +
                    name +
                    GIF_EXTENSION;

            return new GifDrawable(file);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Bypasses the theme override and always returns the bundled drawable.
     */
    public Drawable getStockDrawable(int id, Theme theme) {
        return super.getDrawable(id, theme);
    }

    /**
     * Overrides id-based lookup so that any bundled drawable with the same bare name as a cached
     * theme image is replaced by the theme image. The resource name is split as in getColor.
     */
    @Override
    public Drawable getDrawable(int id, Theme theme) {
        if (currentThemeId == null) {
            return super.getDrawable(id, theme);
        }

        String drawableName = getResourceName(id).split(File.separator)[1];
        Drawable localDrawable = getLocalDrawable(drawableName);

        return localDrawable == null ? super.getDrawable(id, theme) : localDrawable;
    }

    private int getDrawableIdByName(String name) {
        return getIdentifier(name, DRAWABLE, packageName);
    }

    private int getRawIdByName(String name) {
        return getIdentifier(name, RAW, packageName);
    }

    /**
     * getIdentifier returns 0 when no drawable has that name. That case is logged and returns null
     * instead of letting super.getDrawable throw.
     */
    private Drawable getDrawableByName(String name) {
        int identifier = getDrawableIdByName(name);
        if (identifier == 0) {
            PokerLog.e("ThemeManager", "Resource not found! - " + name);
            return null;
        }
        return super.getDrawable(identifier, null);
    }

    public int getDimenIdByName(String name) {
        return getIdentifier(name, DIMEN, packageName);
    }

    public int getStringIdByName(String name) {
        return getIdentifier(name, STRING, packageName);
    }

    private Integer getLocalColor(String colorName) {
        return colorsHashMap.get(colorName);
    }

    /**
     * Tries PNG in all three resource folders before trying JPG. A PNG in a fallback folder
     * therefore wins over a JPG in the primary folder.
     */
    private Drawable getLocalDrawable(String drawableName) {
        String themeFolder = storage.getThemeBasePath() +
                currentThemeId +
                File.separator;

        Drawable drawable = getBitmap(themeFolder, drawableName, PNG_EXTENSION);

        if (drawable == null) {
            drawable = getBitmap(themeFolder, drawableName, JPG_EXTENSION);
        }

        return drawable;
    }

    /**
     * Checks the primary resource folder, then the first fallback, then the second, and returns
     * the first cached match. The folder names come from string resources, so they can vary with
     * the device configuration.
     */
    private Drawable getBitmap(String themeFolder, String drawableName, String extension) {
        Drawable bitmap;

        bitmap = getDrawableForPath(
                getString(R.string.resource_folder),
                themeFolder,
                drawableName,
                extension
        );

        if (bitmap != null) {
            return bitmap;
        }

        bitmap = getDrawableForPath(
                getString(R.string.resource_folder_fallback),
                themeFolder,
                drawableName,
                extension
        );

        if (bitmap != null) {
            return bitmap;
        }

        return getDrawableForPath(
                getString(R.string.resource_folder_fallback_2),
                themeFolder,
                drawableName,
                extension
        );
    }

    /**
     * Only the cache filled by cacheDrawableAssets is consulted, with no disk access here. Until
     * the background load has stored a path, this returns null and callers fall back to bundled
     * resources.
     */
    private Drawable getDrawableForPath(
            String resourceFolder,
            String themeFolder,
            String drawableName,
            String extension
    ) {
        String assetPath = themeFolder +
                resourceFolder +
                File.separator +
                drawableName + extension;

        BitmapDrawable bitmap = drawableAssets.get(assetPath);
        if (bitmap == null) {
            return null;
        }

        // A new drawable from the constant state shares the decoded bitmap but keeps its own
        // bounds and state, so callers can change it without affecting the cached entry or each
        // other.
        return bitmap.getConstantState().newDrawable();
    }

    public String getCardBack() {
        return storage.getResourceName(ThemeStorage.StorageType.CARD_BACK, CARD_BACK);
    }

    /**
     * The storage appends any saved front choice. For example, suitNum "2" with saved front id 3
     * gives "card_2_3", and with none saved it gives "card_2".
     */
    public String getCardFront(String suitNum) {
        return storage.getResourceName(ThemeStorage.StorageType.CARD_FRONT, CARD + DELIMINATOR + suitNum);
    }

    public String getPlayerCardSize(String size) {
        return storage.getResourceName(ThemeStorage.StorageType.PLAYER_CARD_SIZE, size);
    }

    public String getTableCardSize(String size) {
        return storage.getResourceName(ThemeStorage.StorageType.TABLE_CARD_SIZE, size);
    }

    /**
     * True when a player card size other than the default has been saved; with nothing saved,
     * storage returns the default and this is false.
     */
    public boolean isPlayerLargeCardSize() {
        return !storage
                .getResourceName(ThemeStorage.StorageType.PLAYER_CARD_SIZE, CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE)
                .equals(CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
    }

    public String getPokerTable(ScreenOrientation orientation) {
        return getPokerTableInternal(orientation, POKER_TABLE);
    }

    public String getPokerTableStrip(ScreenOrientation orientation) {
        return getPokerTableInternal(orientation, POKER_TABLE_DEALER);
    }

    /**
     * Portrait orientations get the "vertical_" prefix before the saved table choice is appended.
     * For example, "table_dealer" with saved table 4 becomes "vertical_table_dealer_4" in portrait
     * and "table_dealer_4" in landscape.
     */
    private String getPokerTableInternal(ScreenOrientation orientation, String name) {
        return storage.getResourceName(
                ThemeStorage.StorageType.TABLE,
                orientation.isAnyPortrait() ? VERTICAL_PREFIX + DELIMINATOR + name : name
        );
    }

    public String getPokerTableBackground(ScreenOrientation orientation) {
        return storage.getResourceName(
                ThemeStorage.StorageType.TABLE_BACKGROUND,
                orientation.isAnyPortrait() ? VERTICAL_PREFIX + DELIMINATOR + POKER_TABLE_BACKGROUND : POKER_TABLE_BACKGROUND
        );
    }

    /**
     * A null id stores null, and getResourceName then returns the bare resource name with no
     * suffix.
     */
    public void saveCardBackId(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.CARD_BACK, id == null ? null : String.valueOf(id));
    }

    public void saveCardFront(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.CARD_FRONT, id == null ? null : String.valueOf(id));
    }

    public void saveTable(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.TABLE, id == null ? null : String.valueOf(id));
    }

    public void saveTableBackground(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.TABLE_BACKGROUND, id == null ? null : String.valueOf(id));
    }

    public void saveTableCardSize(String size) {
        storage.saveResource(ThemeStorage.StorageType.TABLE_CARD_SIZE, size);
    }

    public void savePlayerCardSize(String size) {
        storage.saveResource(ThemeStorage.StorageType.PLAYER_CARD_SIZE, size);
    }

    public void themePromoted(String themeId, boolean promoted) {
        storage.themePromoted(themeId, promoted);
    }

    public boolean themeAlreadyPromoted(String themeId) {
        return storage.isThemeAlreadyPromoted(themeId);
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    /**
     * Lookups check currentThemeId for null before using the caches, so they serve only bundled
     * resources from here on. Storage also clears the saved card and table choices.
     */
    public void resetToDefaultTheme() {
        currentThemeId = null;
        storage.saveThemeId(null);
    }

    /**
     * Rereads the saved theme id, then caches colors and drawables, and then button colors. Button
     * colors come last because the XML colors they are built from resolve through getColor, which
     * needs the color cache.
     */
    public void initCache(HashMap<String, ButtonColorsVariants> buttonColorsVariantHashMap) {
        currentThemeId = storage.getThemeId();
        cacheCurrentTheme();
        cacheButtonColors(buttonColorsVariantHashMap);
    }

    /**
     * Starts from the colors defined in XML and overwrites each gradient start, end and text color
     * with the server value when that value is nonzero. Zero means "not sent", so a server cannot
     * set a fully transparent 0 color. Server keys that have no XML entry are ignored. The merged
     * map is added to the static cache and saved as JSON for getProvidedColorsForButton.
     */
    private void cacheButtonColors(HashMap<String, ButtonColorsVariants> buttonColorsFromServer) {
        HashMap<String, ButtonColorsVariants> mapFromXml = PokerButtonXmlColors.makeMapOfButtonColorsFromXml(this);
        if (buttonColorsFromServer != null && !buttonColorsFromServer.isEmpty()) {
            for (String key : buttonColorsFromServer.keySet()) {
                ButtonColorsVariants serverColors = buttonColorsFromServer.get(key);
                ButtonColorsVariants resultColors = mapFromXml.get(key);

                if (serverColors == null || resultColors == null) {
                    continue;
                }

                if (serverColors.defaultButtonColor.getColorStart() != 0) {
                    resultColors.defaultButtonColor.setColorStart(serverColors.defaultButtonColor.getColorStart());
                }
                if (serverColors.defaultButtonColor.getColorEnd() != 0) {
                    resultColors.defaultButtonColor.setColorEnd(serverColors.defaultButtonColor.getColorEnd());
                }
                if (serverColors.defaultButtonColor.getColorText() != 0) {
                    resultColors.defaultButtonColor.setColorText(serverColors.defaultButtonColor.getColorText());
                }

                if (serverColors.pressedButtonColor.getColorStart() != 0) {
                    resultColors.pressedButtonColor.setColorStart(serverColors.pressedButtonColor.getColorStart());
                }
                if (serverColors.pressedButtonColor.getColorEnd() != 0) {
                    resultColors.pressedButtonColor.setColorEnd(serverColors.pressedButtonColor.getColorEnd());
                }
                if (serverColors.pressedButtonColor.getColorText() != 0) {
                    resultColors.pressedButtonColor.setColorText(serverColors.pressedButtonColor.getColorText());
                }

                if (serverColors.disabledButtonColor.getColorStart() != 0) {
                    resultColors.disabledButtonColor.setColorStart(serverColors.disabledButtonColor.getColorStart());
                }
                if (serverColors.disabledButtonColor.getColorEnd() != 0) {
                    resultColors.disabledButtonColor.setColorEnd(serverColors.disabledButtonColor.getColorEnd());
                }
                if (serverColors.disabledButtonColor.getColorText() != 0) {
                    resultColors.disabledButtonColor.setColorText(serverColors.disabledButtonColor.getColorText());
                }
            }
        }
        buttonsColorsHashMap.putAll(mapFromXml);
        storage.saveButtonColors(JsonUtil.toJsonSafe(mapFromXml));
    }

    private void cacheCurrentTheme() {
        createColorsCache();
        cacheDrawableAssets();
    }

    /**
     * Fills only an empty cache. If parsing fails partway, the colors stored before the exception
     * stay cached, and because the map is then not empty, later calls do not retry.
     */
    private void createColorsCache() {
        if (currentThemeId == null) {
            colorsHashMap.clear();
            return;
        }

        if (!colorsHashMap.isEmpty()) {
            return;
        }

        String colorFilePath = storage.getThemeBasePath() +
                currentThemeId +
                File.separator +
                VALUES_FOLDER +
                File.separator +
                COLORS_FILE +
                XML_EXTENSION;

        try {
            HashMap<String, String> colors = xmlColorsParser.parse(colorFilePath);
            for (String key : colors.keySet()) {
                // Color.parseColor accepts forms like "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException on anything else, which ends the loop through the catch
                // below.
                colorsHashMap.put(
                        key,
                        Color.parseColor(colors.get(key))
                );
            }
        } catch (XmlPullParserException | IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void cacheDrawableAssets() {
        if (currentThemeId == null) {
            drawableAssets.clear();
            return;
        }

        if (!drawableAssets.isEmpty()) {
            return;
        }

        // Decoding every image can be slow, so it runs off the calling thread. Lookups made before
        // it finishes see missing entries and use bundled drawables.
        new Thread(() -> {
            for (String path : storage.getAllFilePathsFromFolder(currentThemeId)) {
                drawableAssets.put(path, new BitmapDrawable(this, BitmapFactory.decodeFile(path)));
            }
        }).start();
    }

    /**
     * Records density and densityDpi when they differ from the last values seen. If the
     * configuration locale's language differs from the current language, the locale is reapplied
     * to config, and true is returned, so the caller pushes the configuration.
     */
    private boolean updateConfig(Context context, DisplayMetrics metrics, Configuration config) {
        boolean changes = false;

        if (displayMetrics == null || metrics.density != displayMetrics.density) {
            displayMetrics = new DisplayMetrics();
            displayMetrics.setTo(metrics);
            changes = true;
        }

        if (config.densityDpi != configurationDensity) {
            configurationDensity = config.densityDpi;
            changes = true;
        }

        if (!config.locale.getLanguage().equals(currentLanguage.toLowerCase())) {
            updateLocale(config, context);
            return true;
        }

        return changes;
    }

    /**
     * Forces font scale 1 so text ignores the user's font-size setting, sets scaledDensity equal
     * to density, takes densityDpi from the truncated physical horizontal dpi, and forces
     * left-to-right layout. Given a null resource, it builds a new instance; otherwise it updates
     * the existing one only when updateConfig reports a change.
     */
    public static ThemeManager getThemeManager(Context context, ThemeManager resource) {
        Configuration config = context.getResources().getConfiguration();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        AssetManager assets = context.getResources().getAssets();
        config.fontScale = 1.0f;
        displayMetrics.scaledDensity = config.fontScale * displayMetrics.density;
        config.densityDpi = (int) displayMetrics.xdpi;
        config.setLayoutDirection(Locale.ENGLISH);

        if (resource == null) {
            String language = updateLocale(config, context);
            resource = new ThemeManager(context, assets, displayMetrics, config, language);
        } else {
            if (resource.updateConfig(context, displayMetrics, config)) {
                resource.updateConfiguration(config, displayMetrics);
            }
        }

        return resource;
    }

    /**
     * Turns a code with a region into a two-part locale, for example "pt-BR" into language "pt"
     * and country "BR"; "de" stays language only. On Android N and later, the locale is also
     * installed as the default locale list and set on the configuration's locale list.
     */
    private static String updateLocale(Configuration config, Context context) {
        String language = getLanguageRealCode(context);
        Locale locale = language.split("-").length > 1 ? new Locale(language.split("-")[0], language.split("-")[1]) :
                new Locale(language);
        config.setLocale(locale);
        if (AndroidUtil.isAtLeastN()) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        }
        return language;
    }

    /**
     * Falls back to the system configuration's language when no code is saved or the saved code
     * marks the system-language choice.
     */
    private static String getLanguageRealCode(Context context) {
        String language = LanguageController.Preferences.getLanguageCode(context);

        if (TextUtils.isEmpty(language) ||
                LanguageController.Preferences.isSystemLanguage(language)) {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
        }

        return language;
    }

    public boolean isCantobyte(boolean isCantobyteLogin) {
        return isCantobyte || isCantobyteLogin;
    }
}
