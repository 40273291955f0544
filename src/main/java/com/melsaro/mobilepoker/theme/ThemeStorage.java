/*
 * Stores theme state in two places. User choices live in the default SharedPreferences: the
 * selected theme id, card and table options, card sizes, and per-theme promotion flags. Theme
 * files sit under the app's external "Themes" directory, along with a per-theme version file
 * holding "version:checksum" and a shared button-colors JSON file. ThemeManager builds resource
 * names and paths from these values, and it clears its own caches when the theme id changes.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class ThemeStorage {
    public static final String THEMES_FOLDER_NAME = "Themes";
    public static final String EMOTIKEN_FOLDER_NAME = "Emotiken";
    public static final String VERSION_FILE = "version";
    public static final String BUTTON_COLORS_FILE = "button_colors";

    private static final String THEME_PEF = "preference_theme_id";
    private static final String PROMOTED_THEME_PREF = "preference_promoted_theme_";

    private final FileManager fileManager;
    private final Context context;
    private final String deliminator;
    private String basePath = null;
    private String emoticonBasePath = null;

    public ThemeStorage(Context context, FileManager fileManager, String deliminator) {
        this.context = context;
        this.fileManager = fileManager;
        this.deliminator = deliminator;
    }

    public void saveButtonColors(String json) {
        fileManager.saveTextToFile(json, getThemeBasePath() + BUTTON_COLORS_FILE);
    }

    public String getButtonColors() {
        ByteArrayOutputStream baos = fileManager.readFile(getThemeBasePath() + BUTTON_COLORS_FILE);
        return baos == null ? null : baos.toString();
    }

    /**
     * Storing null leaves no option to append, so getResourceName returns the initial name alone.
     */
    void saveResource(StorageType key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key.value, value)
                .apply();
    }

    /**
     * Changing the theme also clears the card back, card front, table and table background
     * choices, but not the card sizes, since those options apply to the previous theme's assets.
     */
    void saveThemeId(String newThemeId) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(THEME_PEF, newThemeId)
                .apply();

        resetThemeAssets();
    }

    /**
     * Card sizes are stored as whole names and returned as saved, or as initialName when unset.
     * The other types store an option that is appended after the delimiter, for example
     * "card_back" with option "5" gives "card_back_5". An empty or missing option leaves the name
     * unchanged.
     */
    String getResourceName(StorageType type, String initialName) {
        if (type == StorageType.PLAYER_CARD_SIZE || type == StorageType.TABLE_CARD_SIZE) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(type.value, initialName);
        }

        String option = PreferenceManager.getDefaultSharedPreferences(context).getString(type.value, null);
        if (!TextUtils.isEmpty(option)) {
            initialName += deliminator + option;
        }
        return initialName;
    }

    String getThemeId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(THEME_PEF, null);
    }

    void themePromoted(String themeId, boolean promoted) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PROMOTED_THEME_PREF + themeId, promoted)
                .apply();
    }

    boolean isThemeAlreadyPromoted(String themeId) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(PROMOTED_THEME_PREF + themeId, false);
    }

    /**
     * For the file content "7:41", the version is 7 and the checksum (below) is 41. Content that
     * is not in this form makes the parse throw.
     */
    int readThemeVersion(String themeId) {
        return Integer.parseInt(
                readVersionFile(themeId).split(":")[0]
        );
    }

    long readThemeChecksum(String themeId) {
        return Long.parseLong(
                readVersionFile(themeId).split(":")[1]
        );
    }

    void saveThemeVersion(String themeId, int version, long checksum) {
        String content = version + ":" + checksum;
        fileManager.saveTextToFile(content, getThemeBasePath() + themeId + File.separator + ThemeStorage.VERSION_FILE);
    }

    boolean isThemeInstalled(String themeId) {
        return fileManager.folderExists(getThemeBasePath() + themeId);
    }

    boolean isThemeDownloaded(String themeId) {
        return fileManager.fileExists(getThemeBasePath() + themeId);
    }

    /**
     * Resolved from the external files directory on first use and kept afterwards. If that
     * directory is unavailable, this returns null and tries again on the next call.
     */
    String getThemeBasePath() {
        if (basePath == null) {
            File dir = context.getExternalFilesDir(THEMES_FOLDER_NAME);
            if (dir != null) {
                basePath = dir.getPath() + File.separator;
            }
        }
        return basePath;
    }

    String getEmoticonSoundFolder() {
        if (emoticonBasePath == null) {
            File dir = context.getExternalFilesDir(EMOTIKEN_FOLDER_NAME);
            if (dir != null) {
                emoticonBasePath = dir.getPath() + File.separator;
            }
        }
        return emoticonBasePath;
    }

    /**
     * Takes a theme id relative to the base path, whereas getAllFilesFromFolder takes a full
     * folder path.
     */
    List<String> getAllFilePathsFromFolder(String folderPath) {
        final String folder = getThemeBasePath() + folderPath + File.separator;
        return fileManager.walk(folder);
    }

    List<String> getAllFilesFromFolder(String themeFolder) {
        return fileManager.walk(themeFolder);
    }

    /**
     * A missing or unreadable version file reads as "0:0", so version and checksum both come back
     * as 0.
     */
    private String readVersionFile(String themeId) {
        final String filePath = getThemeBasePath() + themeId + File.separator + VERSION_FILE;
        final ByteArrayOutputStream fileContent = fileManager.readFile(filePath);
        return fileContent == null ? "0:0" : fileContent.toString();
    }

    private void resetThemeAssets() {
        saveResource(StorageType.CARD_BACK, null);
        saveResource(StorageType.TABLE_BACKGROUND, null);
        saveResource(StorageType.TABLE, null);
        saveResource(StorageType.CARD_FRONT, null);
    }

    /**
     * Each constant carries the SharedPreferences key under which its selection is stored.
     */
    enum StorageType {
        CARD_BACK("preference_card_back_id"),
        CARD_FRONT("preference_card_front_id"),
        PLAYER_CARD_SIZE("preference_player_card_size"),
        TABLE("preference_poker_table_id"),
        TABLE_BACKGROUND("preference_poker_table_background_id"),
        TABLE_CARD_SIZE("preference_table_card_size");

        final String value;

        StorageType(String value) {
            this.value = value;
        }
    }
}
