/*
 * Overrides every public entry point and initView with empty bodies, so the activity can make
 * lifecycle and installer calls before the real controller exists without touching views or
 * installers. Its inherited fields are still created as they are for the parent.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.app_compose.installer.InstallerPhase;

import java.util.List;

public class NullChangeSkinUIController extends ChangeSkinUIController {

    @Override
    public void init(List<PokerTheme> themes, String themeId, boolean isTileLobbyEnabled) {

    }

    @Override
    public void resume(Context context) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onInstallResume(String themeName, boolean hasResumed) {

    }

    @Override
    public void onInstallProgress(String themeName, int progress, InstallerPhase installerPhase) {

    }

    @Override
    public void onInstallCanceled(String themeName) {

    }

    @Override
    public void onInstallError(String themeName, Exception error) {

    }

    @Override
    public void onInstallFinished(String themeName) {

    }
}
