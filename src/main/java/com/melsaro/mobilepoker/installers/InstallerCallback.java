package com.melsaro.mobilepoker.installers;

/**
 * The Compose side's installer callback (progress and error in the phase of
 * app_compose.installer.InstallerPhase) with the resume, finish and cancel events that
 * ThemeInstaller and AppUpdateManager also report. Every method has an empty default body.
 */
public interface InstallerCallback extends com.melsaro.mobilepoker.app_compose.installer.InstallerCallback {

    default void onInstallResume(String downloadKey, boolean autoInstall) {
    }

    default void onInstallFinished(String downloadKey) {
    }

    default void onInstallCanceled(String downloadKey) {
    }
}
