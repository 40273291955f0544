/*
 * Picks the text to show from a list of per-language values, using the language code saved in
 * shared preferences. init must run first so the current code is loaded. Preferences reads and
 * writes that code; saving it also pushes it to ThemeManager.
 */
package com.melsaro.mobilepoker.ui.login;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.Locale;

public class LanguageController extends StockViewController<Void> {

    private String currentLanguage;

    @Override
    protected void initView() {

    }

    public void init(){
        // This is null when nothing is saved. In that case no entry matches, and
        // getStringTranslation falls back to English or the first entry.
        currentLanguage = Preferences.getLanguageCode(context);
    }

    /**
     * Order of preference: the current language, then "en", then the first entry. Null or empty
     * input returns null. Example: [fr:"Bonjour", en:"Hello"] with "de" saved gives "Hello";
     * without the en entry it gives "Bonjour". Locale normalises the entry code, so "FR" matches a
     * saved "fr". The "en" test compares the raw id and needs it non-null.
     */
    public String getStringTranslation(TranslatableData[] data) {
        if (data == null || data.length == 0)
            return null;

        String defaultText = null;
        String englishText = null;
        for (TranslatableData item : data){
            if (defaultText == null){
                defaultText = item.getValue();
            }
            if (new Locale(item.getLangId()).getLanguage().equals(currentLanguage))
                return item.getValue();

            if (item.getLangId().equals("en")){
                englishText = item.getValue();
            }
        }
        if (englishText != null){
            return englishText;
        }
        return defaultText;
    }

    public static class Preferences {
        private static final String PREFS_NAME = "language_prefs";
        private static final String CURRENT = "current_language";
        private static final String SYSTEM_LANGUAGE = "system";

        public static String getLanguageCode(Context context, String defaultLanguage) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(CURRENT, defaultLanguage);
        }

        public static String getLanguageCode(Context context) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            return prefs.getString(CURRENT, null);
        }

        public static void saveLanguageCode(Context context, String languageCode) {
            ((ThemeManager)context.getResources()).setCurrentLanguage(languageCode);
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // apply() writes in the background, but later reads through SharedPreferences in this
            // process already see the new value.
            prefs.edit().putString(CURRENT, languageCode).apply();
        }

        public static boolean isSystemLanguage(String languageCode) {
            return SYSTEM_LANGUAGE.equals(languageCode);
        }
    }

}
