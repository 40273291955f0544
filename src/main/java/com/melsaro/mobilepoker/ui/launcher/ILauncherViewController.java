/*
 * Names the shared preference file and key for the launcher logo flag, and gives finishLoading a
 * default no-op.
 */
package com.melsaro.mobilepoker.ui.launcher;

public interface ILauncherViewController {

    String PREFS_NAME = "launcher_prefs";

    String LAUNCHER_LOGO = "launcher_logo";

    default void finishLoading() {}
}
