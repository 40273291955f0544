/*
 * Drives the language selector on the login screen. The label shows the saved language's name,
 * looked up across all supported languages. Only visible languages are offered in a single-choice
 * dialog, and only when there is more than one. A confirmed choice is saved through
 * LanguageController.Preferences and the activity is recreated so the screen is rebuilt.
 */
package com.melsaro.mobilepoker.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.LanguageData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class LanguageViewController {
    private static final String LANGUAGE_DIALOG_TAG = "language_dialog_tag";
    private static final String DEFAULT_LANGUAGE = "en";

    void init(final View rootView, final FragmentActivity activity, List<LanguageData> supportedLanguages) {
        final List<LanguageData> visibleLanguages = new ArrayList<>();
        for (LanguageData languageData : supportedLanguages){
            if (languageData.isVisible()){
                visibleLanguages.add(languageData);
            }
        }

        View languageContainer = rootView.findViewById(R.id.login_activity_language_container);

        PokerTextView selectedLanguageTextView = languageContainer.findViewById(R.id.login_activity_current_language);
        // The label is looked up in the full list, so a saved language that is hidden is still
        // shown by name.
        selectedLanguageTextView.setText(getSelectedLanguage(activity, supportedLanguages));

        // With zero or one visible language the label is disabled and no click listener is set, so
        // the dialog can never open.
        if (visibleLanguages.size() > 1) {
            selectedLanguageTextView.setEnabled(true);
            languageContainer.setOnClickListener(v -> {
                // The dialog and the position lookup both use visibleLanguages, so the list index
                // in the dialog matches visibleLanguages.get(position).
                AlertDialogFragment alertDialogFragment = createLanguageDialog(activity, getSelectedLanguagePosition(activity, visibleLanguages), visibleLanguages);
                alertDialogFragment.setCallback(new AlertDialogFragment.AlertDialogCallback() {
                    @Override
                    public void onPositiveButtonClick(String dialogTag, Bundle selectedItems) {
                        // The tag is only set by onSelectedItemChanged. Pressing OK without
                        // changing the choice leaves it null, and nothing is saved.
                        Integer position = (Integer) alertDialogFragment.getListView().getTag();
                        if (position != null) {
                            LanguageData language = visibleLanguages.get(position);
                            selectLanguage(language.getLanguageId(), activity);
                        }
                    }

                    @Override
                    public void onSelectedItemChanged(DialogInterface dialog, int position) {
                        alertDialogFragment.getListView().setTag(position);
                    }
                });
                alertDialogFragment.showDialog(activity.getSupportFragmentManager(), LANGUAGE_DIALOG_TAG);
            });
        } else {
            selectedLanguageTextView.setEnabled(false);
        }
    }

    private void selectLanguage(String languageId, Activity activity) {
        LanguageController.Preferences.saveLanguageCode(activity, languageId);
        // Recreating the activity rebuilds the whole screen, which picks up the saved language.
        activity.recreate();
    }


    /**
     * Returns -1 when the saved code is null or not in the list, for example when the saved
     * language is not among the visible ones.
     */
    private int getSelectedLanguagePosition(Context context, List<LanguageData> supportedLanguages) {
        String selectedLanguageCode = LanguageController.Preferences.getLanguageCode(context);
        for (LanguageData languageData : supportedLanguages){
            if (languageData.getLanguageId().equals(selectedLanguageCode))
                return supportedLanguages.indexOf(languageData);
        }
        return -1;
    }


    /**
     * When nothing matches, including when no code is saved, a non-fatal exception listing every
     * id (e.g. "en,fr,") is recorded. The method then falls back to the "en" entry's name, and
     * finally to the literal "English". The "en" entry is found even if it comes after other
     * entries, because the loop only exits early on a match.
     */
    private String getSelectedLanguage(Context context, List<LanguageData> supportedLanguages){
        String selectedLanguageCode = LanguageController.Preferences.getLanguageCode(context);

        StringBuilder allLanguages = new StringBuilder();
        LanguageData defaultLang = null;
        for (LanguageData languageData : supportedLanguages){
            allLanguages.append(languageData.getLanguageId()).append(",");
            if (Objects.equals(languageData.getLanguageId(), DEFAULT_LANGUAGE)){
                defaultLang = languageData;
            }
            if (languageData.getLanguageId().equals(selectedLanguageCode)) {
                return languageData.getLanguageName();
            }
        }

        FirebaseCrashlytics
                .getInstance()
                .recordException(new IllegalStateException("Language was not found! LanguageCode: " + selectedLanguageCode + " AvailableLanguages: " + allLanguages));
        if (defaultLang != null) {
            return defaultLang.getLanguageName();
        }
        return "English";
    }


    /**
     * Names are added in list order, so selectedIndex and the positions reported back refer to the
     * same list.
     */
    private AlertDialogFragment createLanguageDialog(Activity activity, int selectedIndex, List<LanguageData> supportedLanguages) {
        ArrayList<String> languageNames = new ArrayList<>();
        for (LanguageData languageData : supportedLanguages){
            languageNames.add(languageData.getLanguageName());
        }
        return new AlertDialogFragment.Builder()
                .setTitle(activity.getResources().getString(R.string.language_dialog_title))
                .setPositiveBtnString(android.R.string.ok)
                .setNegativeBtnString(android.R.string.cancel)
                .setSingleChoiceItems(languageNames, selectedIndex)
                .setCancelable(true)
                .build();
    }
}
