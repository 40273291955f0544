package com.melsaro.mobilepoker.downloader;

import android.net.Uri;

/**
 * The Compose side's download progress listener with the events that PokerDownloadManger reports
 * besides the progress: an already running download, completion and cancellation.
 */
public interface DownloadProgress extends com.melsaro.mobilepoker.app_compose.downloader.DownloadProgress {

    void downloadAlreadyInProgress(boolean autoInstall);

    void onComplete(String path, Uri uri);

    void onCancel();
}
