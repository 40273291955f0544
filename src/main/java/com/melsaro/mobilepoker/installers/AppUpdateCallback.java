package com.melsaro.mobilepoker.installers;

/**
 * Told by AppUpdateManager when the update file has been downloaded.
 */
public interface AppUpdateCallback {

    default void onDownloadComplete(boolean isForce) {
    }
}
