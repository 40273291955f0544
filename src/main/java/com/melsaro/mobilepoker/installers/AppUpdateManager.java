/*
 * Downloads an app update through PokerDownloadManger under one fixed download id and passes the
 * manager's progress events on to two callbacks. Each constructor takes one real callback and
 * builds an anonymous instance of the other that overrides nothing, so the DownloadProgress
 * handlers can call both without null checks. Callers start a download with startInstall, or call
 * resumeInstall to pick up a running or finished one, and forward lifecycle stops through onStop.
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.app_compose.installer.InstallerPhase;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;

public class AppUpdateManager implements DownloadProgress {

    /**
     * Passed as the download id to every manager call and as the id in every InstallerCallback
     * event, so all queries and cleanups here refer to the same download.
     */
    private static final String APP_DOWNLOAD_ID = "2.5.2.378";
    private final PokerDownloadManger pokerDownloadManger;
    private final InstallerCallback installerCallback;
    private final AppUpdateCallback appUpdateCallback;
    private final boolean isForce;

    public AppUpdateManager(Context context, InstallerCallback installerCallback,boolean isForce) {
        pokerDownloadManger = new PokerDownloadManger(context, this);
        this.installerCallback = installerCallback;
        // This instance overrides no methods, so onComplete can call appUpdateCallback whichever
        // constructor was used.
        this.appUpdateCallback = new AppUpdateCallback() {
        }; // Add empty implementation to Prevent NPE
        this.isForce=isForce;
    }

    public AppUpdateManager(FragmentActivity context, AppUpdateCallback appUpdateCallback,boolean isForce) {
        pokerDownloadManger = new PokerDownloadManger(context, this);
        this.appUpdateCallback = appUpdateCallback;
        this.installerCallback = new InstallerCallback() {
        }; // Add empty implementation to Prevent NPE
        this.isForce=isForce;
    }

    public boolean isForce() {
        return isForce;
    }

    public void startInstall(FragmentActivity context, String url, boolean autoInstall) {
        pokerDownloadManger.startDownload(
                url, context, APP_DOWNLOAD_ID, autoInstall, PokerDownloadManger.FolderType.APP_UPDATE, context.getString(R.string.app_downloading));
    }

    /**
     * @return true - if download already in progress or download already finished, install can be resumed
     */
    public boolean resumeInstall(FragmentActivity context, String downloadUrl) {
        // A running download is restarted through startInstall with the same silent flag it
        // already had, so its auto-install behaviour is kept.
        if (pokerDownloadManger.isDownloadRunning(context, APP_DOWNLOAD_ID)) {
            final boolean autoInstall = pokerDownloadManger.isDownloadSilent(context, APP_DOWNLOAD_ID);
            startInstall(context, downloadUrl, autoInstall);
            return true;
        }

        // Returns true only when a finished file is found in the APP_UPDATE folder, meaning the
        // caller can install from it without downloading again.
        return pokerDownloadManger.isDownloadFinished(context, APP_DOWNLOAD_ID, PokerDownloadManger.FolderType.APP_UPDATE);
    }

    public void cleanUp(FragmentActivity context) {
        pokerDownloadManger.doCleanUp(context, APP_DOWNLOAD_ID, false);
    }

    public Uri getUriForDownloadedFile(FragmentActivity context) {
        return pokerDownloadManger.getUriForDownloadedFile(context, APP_DOWNLOAD_ID);
    }

    public String getFilePathForDownloadedFile(FragmentActivity context) {
        return pokerDownloadManger.getFilePathForDownloadedFile(context, APP_DOWNLOAD_ID);
    }

    public void onStop(Context context) {
        pokerDownloadManger.onStop(context);
    }

    @Override
    public void downloadAlreadyInProgress(boolean autoInstall) {
        installerCallback.onInstallResume(APP_DOWNLOAD_ID, autoInstall);
    }

    @Override
    public void onProgressChanged(int progress) {
        installerCallback.onInstallProgress(APP_DOWNLOAD_ID, progress, InstallerPhase.DOWNLOAD);
    }

    @Override
    public void onComplete(String path, Uri uri) {
        // The installer callback is told first, then the update callback receives isForce so it
        // can react to a forced update.
        installerCallback.onInstallFinished(APP_DOWNLOAD_ID);
        appUpdateCallback.onDownloadComplete(isForce);
    }

    @Override
    public void onCancel() {
        installerCallback.onInstallCanceled(APP_DOWNLOAD_ID);
    }

    public boolean isAppDownloaded(FragmentActivity context) {
        return pokerDownloadManger.isDownloadFinished(context, APP_DOWNLOAD_ID, PokerDownloadManger.FolderType.APP_UPDATE);
    }
}
