/*
 * Offers to switch to the theme tied to a selected currency, showing its preview image and driving
 * a ThemeInstaller that downloads and installs it. On creation the dialog resumes any unfinished
 * install, or starts one for an archive that is already downloaded. Pressing OK either applies an
 * installed theme or starts installing it. Installer callbacks update the helper text, dismiss on
 * cancel or error, and on finish save the theme id and restart the lobby. Every theme lookup casts
 * getResources to ThemeManager, so the Resources must be one.
 */
package com.melsaro.mobilepoker.theme.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.app_compose.installer.InstallerPhase;
import com.melsaro.mobilepoker.installers.ThemeInstaller;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

public class CurrencyThemeDialog extends StockDialogFragment implements InstallerCallback {

    private static final String THEME_ARG = "themeArgument";
    private static final String TILE_LOBBY_ENABLED = "tileLobbyEnabledArgument";
    private ThemeInstaller themeInstaller;
    private PokerTextView helperText;
    private View buttonsContainer;
    private boolean isTileLobbyEnabled;

    /**
     * Read back in onDialogViewCreated; the theme is stored and later cast as a serializable
     * PokerTheme.
     */
    public static Bundle makeBundle(PokerTheme theme, boolean isTileLobbyEnabled) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(THEME_ARG, theme);
        arguments.putBoolean(TILE_LOBBY_ENABLED, isTileLobbyEnabled);

        return arguments;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialog, Bundle savedInstanceState) {
        PokerTheme theme = (PokerTheme) getArguments().getSerializable(THEME_ARG);
        // Defaults to false when the argument is missing.
        isTileLobbyEnabled = getArguments().getBoolean(TILE_LOBBY_ENABLED, false);

        ImageView themeImage = view.findViewById(R.id.themeImage);
        ProgressBar progressBar = view.findViewById(R.id.themeImageProgressBar);
        View cancelButton = view.findViewById(R.id.cancelButton);
        PokerButton okButton = view.findViewById(R.id.okButton);
        buttonsContainer = view.findViewById(R.id.buttons_container);
        helperText = view.findViewById(R.id.helperText);

        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> {
            // An installed theme is applied at once. Otherwise the buttons are hidden so OK cannot
            // be pressed again, and the installer callbacks report progress.
            ThemeManager themeManager = (ThemeManager) getResources();

            if (themeManager.isThemeInstalled(theme.getName())) {
                setThemeAndDismiss(theme.getName());
            } else {
                buttonsContainer.setVisibility(View.INVISIBLE);
                themeInstaller.startInstall(getContext(), theme, true);
            }
        });

        // The spinner is hidden only on success. Returning false lets Glide go on to deliver the
        // image to its target as usual.
        ImageLoadingCallback callback = (drawable, model, target, dataSource, isFirstResource) -> {
            progressBar.setVisibility(View.GONE);
            themeImage.setVisibility(View.VISIBLE);
            themeImage.setImageDrawable(drawable);
            return false;
        };
        ImageUtil.setThemeImage(themeImage, theme.getImageUrl(), theme.getBaseUrl(), callback);

        // Creates themeInstaller, so it must run before any button press or onStop uses it.
        resumeDownload(theme);

        return dialog.create();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards the stop to the installer with the current context.
        themeInstaller.onStop(getContext());
    }

    private void resumeDownload(PokerTheme theme) {
        ThemeManager themeManager = (ThemeManager) getResources();
        themeInstaller = new ThemeInstaller(getContext(), themeManager, this);

        // There are three outcomes. An interrupted process resumes. If nothing resumes but the
        // archive is downloaded and not installed, installation starts. Otherwise leftover
        // installer state is cleaned up.
        boolean isAnyProcessResumed = themeInstaller.resumeInstall(getContext(), theme, true);
        if (!isAnyProcessResumed && themeManager.isThemeDownloaded(theme.getArchiveUrl()) && !themeManager.isThemeInstalled(theme.getName())) {
            themeInstaller.startInstall(getContext(), theme, true);
        } else if (!isAnyProcessResumed){
            themeInstaller.cleanUp(getContext());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_currency_theme_layout;
    }

    @Override
    public void onInstallCanceled(String currencyCode) {
        dismiss();
    }

    @Override
    public void onInstallProgress(String currencyCode, int progress, InstallerPhase phase) {
        // isAdded keeps the callback from touching the context and views once the fragment is no
        // longer attached.
        if (isAdded()) {
            int stringRes;
            // Only the install and download phases show text; any other phase leaves the helper
            // text as it is. For example, INSTALL with 40 formats installing_with_percent with 40.
            if (phase == InstallerPhase.INSTALL) {
                stringRes = R.string.installing_with_percent;
            } else if (phase == InstallerPhase.DOWNLOAD) {
                stringRes = R.string.downloading_with_percent;
            } else {
                return;
            }

            String text = getContext().getString(stringRes, progress);
            helperText.setText(text);
        }
    }

    @Override
    public void onInstallResume(String currencyCode, boolean isCancel) {
        if (isAdded()) {
            // A resumed install hides the buttons and makes the helper text visible for the
            // progress messages.
            buttonsContainer.setVisibility(View.INVISIBLE);
            helperText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInstallError(String currencyCode, Exception e) {
        dismiss();
    }

    @Override
    public void onInstallFinished(String currencyCode) {
        if (isAdded()) {
            // The installer is cleaned up first; currencyCode is then saved as the theme id.
            themeInstaller.cleanUp(getContext());
            setThemeAndDismiss(currencyCode);
        }
    }

    @Override
    protected int getDialogTitle() {
        return R.string.selected_currency_has_theme;
    }

    /**
     * Saves the id, restarts the lobby with the tile-lobby flag from the arguments, then closes
     * the dialog.
     */
    private void setThemeAndDismiss(String currencyCode) {
        ThemeManager themeManager = (ThemeManager) getResources();
        themeManager.saveThemeId(currencyCode);

        getStockActivity().startPokerActivity(PokerActivityCreator.restartLobby(getContext(), isTileLobbyEnabled));

        dismiss();
    }
}
