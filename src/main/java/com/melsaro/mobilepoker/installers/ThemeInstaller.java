/*
 * Installs a theme in two phases: the archive is downloaded through PokerDownloadManger, then
 * ZipReader extracts it and reports back through the SaveThemeProgress methods here. Progress
 * reaches InstallerCallback tagged as the DOWNLOAD phase and then the INSTALL phase. startInstall
 * stores the theme's name and version in fields that every later callback and cleanUp read, so it
 * must run before any events arrive, and each instance follows one theme at a time. Any extract or
 * checksum failure rolls back the extracted theme before the callback hears of it.
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.app_compose.installer.InstallerPhase;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.SaveThemeProgress;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ZipReader;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.File;

public class ThemeInstaller implements DownloadProgress, SaveThemeProgress {

    private static final String TAG = "ThemeInstaller";
    private final PokerDownloadManger pokerDownloadManger;
    private final ThemeManager themeManager;
    private final InstallerCallback callback;
    private final ZipReader zipReader;
    /**
     * Null until the first startInstall; also serves as the download id, since startInstall passes
     * the theme name as the id.
     */
    private String themeId;
    private int version;

    // Application context needed to avoid memory leak
    private final Context context;

    public ThemeInstaller(Context context, ThemeManager themeManager, InstallerCallback installerCallback) {
        pokerDownloadManger = new PokerDownloadManger(context, this);
        this.themeManager = themeManager;
        this.callback = installerCallback;
        this.context = context.getApplicationContext();
        zipReader = new ZipReader(new Handler(Looper.getMainLooper()));
    }

    public boolean resumeInstall(Context context, PokerTheme pokerTheme, boolean autoInstall) {
        // Resuming calls startInstall again, which also resets themeId and version from the given
        // theme so later callbacks report the right one.
        if (pokerDownloadManger.isDownloadRunning(context, pokerTheme.getName())) {
            startInstall(context, pokerTheme, autoInstall);
            return true;
        }
        return false;
    }

    public void cancelInstall(Context context, String downloadId){
        pokerDownloadManger.cancelDownload(context, downloadId);
        zipReader.cancel();
    }

    public void startInstall(Context context, PokerTheme pokerTheme, boolean autoInstall) {
        themeId = pokerTheme.getName();
        version = pokerTheme.getVersion();
        // The two parts are joined as they are, with no separator added between them.
        String downloadUrl = pokerTheme.getBaseUrl() + pokerTheme.getArchiveUrl();
        pokerDownloadManger.startDownload(downloadUrl, context, pokerTheme.getName(), autoInstall, PokerDownloadManger.FolderType.THEMES,
                context.getString(R.string.theme_downloading, pokerTheme.getDisplayName()));
    }

    public int getProgress(Context context, String themeId) {
        return pokerDownloadManger.getDownloadProgress(context, themeId);
    }

    public void onStop(Context context) {
        pokerDownloadManger.onStop(context);
    }

    @Override
    public void downloadAlreadyInProgress(boolean autoInstall) {
        callback.onInstallResume(themeId, autoInstall);
    }

    @Override
    public void onProgressChanged(int progress) {
        callback.onInstallProgress(themeId, progress, InstallerPhase.DOWNLOAD);
    }

    @Override
    public void onComplete(String path, Uri uri) {
        // Splits at the last separator, e.g. "/a/themes/dark.zip" gives fileName "dark.zip" and
        // dirName "/a/themes".
        String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
        String dirName = path.substring(0, path.lastIndexOf(File.separator));
        zipReader.extractZip(fileName, dirName, themeId, this);
    }

    @Override
    public void onCancel() {
        callback.onInstallCanceled(themeId);
    }

    @Override
    public void onFileNotFound(String path) {
        // Partly extracted files are removed before the error is reported.
        zipReader.rollback(context, themeId);
        callback.onInstallError(themeId, new IllegalStateException("File not found while unzip"));
        PokerLog.e("Unzip", "Unzip error: " + "File not found:" + path);
    }

    @Override
    public void onExtractError(Exception exception) {
        zipReader.rollback(context, themeId);
        callback.onInstallError(themeId, exception);
        PokerLog.e("Unzip", "Unzip error: ", exception);
    }

    @Override
    public void onProgress(int percentage, String fileName, long fileCount) {
        // The guard skips the division when fileCount is zero, but the log line still runs.
        if (fileCount != 0) {
            // Scales the first argument against fileCount, e.g. 5 with fileCount 20 gives 5 * 100
            // / 20 = 25.
            int progress = (int) (percentage * 100 / fileCount);
            callback.onInstallProgress(themeId, progress, InstallerPhase.INSTALL);
        }
        PokerLog.i("Unzip", "Unziping - file: " + percentage);
    }

    @Override
    public void onFinished(long lastFileSize, boolean unzipCancelled) {
        // The version and last file size are saved before the checksum test, whatever its result.
        themeManager.saveThemeVersion(themeId, version, lastFileSize);
        if (themeManager.checkChecksum(themeId)) {
            callback.onInstallFinished(themeId);
        } else {
            // On a bad checksum the theme is always rolled back; a cancelled unzip is then
            // reported as a cancellation rather than an error.
            zipReader.rollback(context, themeId);
            if (!unzipCancelled)
                callback.onInstallError(themeId, new IllegalStateException("Theme Checksum is bad! ThemeID: " + themeId));
            else
                callback.onInstallCanceled(themeId);
        }
    }

    public void cleanUp(Context context) {
        // Clears the downloaded archive for the current themeId, as the log line below records.
        pokerDownloadManger.doCleanUp(context, themeId, true);
        PokerLog.i(TAG, "Removed zip file: " + themeId);
    }
}
