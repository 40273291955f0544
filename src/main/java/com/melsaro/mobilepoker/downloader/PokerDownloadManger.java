/*
 * Wraps the Android DownloadManager to fetch files into app folders. For each download it keeps
 * the id, silent flag and destination in default shared preferences, keyed by a caller-chosen path
 * name, and reports progress and outcome to a DownloadProgress callback. startDownload reads the
 * saved id and asks DownloadManager for its status. From that status it either resumes listening,
 * reports completion or enqueues a new request. Listening means registering one shared completion
 * receiver and polling progress on a background thread, which posts changes to the main thread.
 * Completion or failure seen by the receiver ends in resetState, which unregisters it, and onStop
 * does the same.
 */
package com.melsaro.mobilepoker.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.theme.FileManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

public class PokerDownloadManger {
    private static final String TAG = PokerDownloadManger.class.getSimpleName();

    /**
     * One receiver instance serves every download; its stored id is replaced on each registration,
     * so it follows only the most recently listened-to download.
     */
    private final DownloadBroadcastReceiver downloadCompleteReceiver;
    private final FileManager fileManager;
    /**
     * Bound to the main looper so progress updates posted from the polling thread run on the main
     * thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final DownloadManager downloadManager;
    private final DownloadProgress callback;
    /**
     * True while a polling loop runs, so a second thread cannot start another loop at the same
     * time.
     */
    private final AtomicBoolean isListening = new AtomicBoolean(false);

    public PokerDownloadManger(Context context, DownloadProgress callback) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        fileManager = new FileManager();
        this.callback = callback;
        // The receiver holds this manager so it can call back into getDownloadStatus, onComplete
        // and onCancel.
        this.downloadCompleteReceiver = new DownloadBroadcastReceiver(this);
    }

    /**
     * An empty or null url returns at once without touching saved state. Paused or pending
     * downloads match none of the branches below, so the call does nothing for them.
     */
    public void startDownload(String url, Context context, String pathName, boolean isSilent, FolderType folderType, String friendlyName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Returns -1 when nothing is saved for pathName, and getDownloadStatus reads -1 as failed,
        // so a first call enqueues a new download.
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
        int status = getDownloadStatus(downloadId);
        if (status == DownloadManager.STATUS_RUNNING) {
            resumeDownload(context, downloadId, isSilent);
        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // Reports the already finished file straight away and unregisters the receiver, with
            // no new request.
            onComplete(context, downloadId);
        } else if (status == DownloadManager.STATUS_FAILED) {
            // Failed covers a missing id, a removed or unknown download and a real failure; each
            // starts a fresh request that overwrites the saved id.
            doDownload(url, context, pathName, isSilent, folderType, friendlyName);
        }
    }

    public boolean isDownloadRunning(Context context, String pathName) {
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
        int status = getDownloadStatus(downloadId);
        // Pending and paused count as running here, unlike in startDownload, which resumes only a
        // running download.
        return status == DownloadManager.STATUS_PAUSED ||
                status == DownloadManager.STATUS_RUNNING ||
                status == DownloadManager.STATUS_PENDING;
    }

    public boolean isDownloadFinished(Context context, String pathName, FolderType folderType) {
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
        int status = getDownloadStatus(downloadId);
        var isAvailable = true;
        // Only app updates also need a saved file path and a URI from DownloadManager; themes
        // count as available whenever the status is successful.
        if (folderType == FolderType.APP_UPDATE) {
            var filePath = DownloadManagerStorage.getFilePath(context, downloadId);
            Uri uri = null;
            // A lookup that throws leaves uri null, which marks the file as unavailable.
            try {
                uri = downloadManager.getUriForDownloadedFile(downloadId);
            } catch (Exception ignored) {
            }
            isAvailable = !TextUtils.isEmpty(filePath) && uri != null;
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL && !isAvailable) {
            // A successful entry whose file is missing is removed with force, so the next
            // startDownload finds no row, sees a failed status and downloads again.
            doCleanUp(context, pathName, true);
        }
        return status == DownloadManager.STATUS_SUCCESSFUL && isAvailable;
    }

    public boolean isDownloadSilent(Context context, String pathName) {
        return DownloadManagerStorage.isDownloadSilent(context, pathName);
    }

    public void cancelDownload(Context context, String pathName) {
        // Only paused, running or pending downloads are removed; finished or failed entries stay
        // in DownloadManager.
        if (isDownloadRunning(context, pathName)) {
            var downloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
            downloadManager.remove(downloadId);
        }
    }

    public String getFilePathForDownloadedFile(Context context, String pathName) {
        var downloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
        // Null when no path was saved for that id, including the -1 id of a path name that was
        // never downloaded.
        return DownloadManagerStorage.getFilePath(context, downloadId);
    }

    public Uri getUriForDownloadedFile(Context context, String pathName) {
        var downloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public int getDownloadProgress(Context context, String pathName) {
        var savedDownloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
        return getDownloadProgress(savedDownloadId);
    }

    public void onStop(Context context) {
        // Only unregisters the receiver; a polling thread that is already running keeps going
        // until its loop ends.
        resetState(context);
    }

    /**
     * Keys join the path name or download id with TAG and a suffix, so path names stay apart,
     * while the destination file path is looked up by download id.
     */
    private static class DownloadManagerStorage {
        private static final int NO_DOWNLOAD_ID = -1;
        /**
         * Names the preference holding the hard-coded version string that is written alongside
         * every saved id and silent flag; doCleanUp compares against it.
         */
        private static final String APP_VERSION_KEY = "BuildConfig.APP_VERSION_KEY";

        private static void saveFilePath(Context context, long downloadId, String filePath) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(downloadId + TAG + "_filePath", filePath)
                    .apply();
        }

        private static String getFilePath(Context context, long downloadId) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(downloadId + TAG + "_filePath", null);
        }

        private static void saveDownloadId(Context context, String pathName, long downloadId) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putLong(pathName + TAG + "_downloadId", downloadId)
                    .apply();
            saveApplicationId(context);
        }

        private static void downloadIsSilent(Context context, String pathName, boolean isSilent) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(pathName + TAG + "_isSilent", isSilent)
                    .apply();
            saveApplicationId(context);
        }

        private static boolean isDownloadSilent(Context context, String pathName) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(pathName + TAG + "_isSilent", false);
        }

        private static long getSavedDownloadId(Context context, String pathName) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong(pathName + TAG + "_downloadId", NO_DOWNLOAD_ID);
        }

        private static void saveApplicationId(Context context) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(APP_VERSION_KEY, "2.5.2.378")
                    .apply();
        }

        private static String getApplicationId(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(APP_VERSION_KEY, null);
        }
    }

    public static class DownloadBroadcastReceiver extends BroadcastReceiver {
        private final PokerDownloadManger pokerDownloadManager;
        /**
         * Set by registerReceiver before each registration; onReceive checks only this id and does
         * not read the broadcast intent.
         */
        private long downloadId;

        public DownloadBroadcastReceiver(PokerDownloadManger pokerDownloadManager) {
            this.pokerDownloadManager = pokerDownloadManager;
        }

        private void setDownloadId(long downloadId) {
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other status, such as still running, is ignored and the receiver stays
            // registered.
            int downloadStatus = pokerDownloadManager.getDownloadStatus(downloadId);
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                pokerDownloadManager.onComplete(context, downloadId);
            } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                pokerDownloadManager.onCancel(context);
            }
        }

    }


    private void registerReceiver(Context context, long downloadId) {
        downloadCompleteReceiver.setDownloadId(downloadId);
        // Registered on the application context and exported so the system DownloadManager's
        // completion broadcast can reach it; resetState unregisters from the same context.
        ContextCompat.registerReceiver(context.getApplicationContext(),
                downloadCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED);
    }


    /**
     * Reached both for a download found already successful and from the receiver; the file path
     * passed on is null if none was saved for the id.
     */
    private void onComplete(Context context, long downloadId) {
        var filePath = DownloadManagerStorage.getFilePath(context, downloadId);
        var uri = downloadManager.getUriForDownloadedFile(downloadId);
        callback.onComplete(filePath, uri);
        resetState(context);
    }

    private void onCancel(Context context) {
        callback.onCancel();
        resetState(context);
    }

    private void resetState(Context context) {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so a second call, such as onStop after onComplete, is harmless.
            context.getApplicationContext().unregisterReceiver(downloadCompleteReceiver);
        } catch (IllegalArgumentException ignored) {
            // Do nothing
        }
    }


    private int getDownloadStatus(long downloadId) {
        // The -1 sentinel means no saved download and is treated as failed without a query.
        if (downloadId == DownloadManagerStorage.NO_DOWNLOAD_ID) {
            return DownloadManager.STATUS_FAILED;
        }
        // The query has no id filter, so rows are scanned and matched by COLUMN_ID; no match or
        // any exception also yields failed.
        var query = new DownloadManager.Query();
        try (var cursor = downloadManager.query(query)) {
            while (cursor.moveToNext()) {
                int statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)) == downloadId) {
                    return cursor.getInt(statusColumn);
                }
            }
        } catch (Exception ignored) {
            // Do nothing
        }
        return DownloadManager.STATUS_FAILED;
    }

    private int getDownloadProgress(long downloadId) {
        int progress;
        var query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        try (var cursor = downloadManager.query(query)) {
            if (cursor.moveToFirst()) {
                long bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                if (bytesDownloaded != 0 && totalSize > 0) {
                    // Multiplying in long keeps large files from overflowing int; for example
                    // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                    progress = (int) ((bytesDownloaded * 100) / totalSize);
                } else {
                    // With no byte count yet, a finished or failed download gives -1 and anything
                    // else gives 0, so a pending download reports 0 instead of ending the polling
                    // loop.
                    int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL || downloadStatus == DownloadManager.STATUS_FAILED) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            } else {
                // No row for the id, as after removal, also returns -1.
                return -1;
            }
        }
        return progress;
    }

    private void resumeDownload(Context context, long downloadId, boolean isSilent) {
        // The callback learns that the download already exists before polling starts on a new
        // thread.
        callback.downloadAlreadyInProgress(isSilent);
        new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
    }

    private void doDownload(String url, Context context, String pathName, boolean isSilent, FolderType folderType, String friendlyName) {
        // Takes the text after the last separator as the file name, so an url ending in
        // files/theme.zip is saved as theme.zip.
        var fileName = url.substring(url.lastIndexOf(File.separator) + 1);
        // The folder name is appended directly after the base path, followed by the file name.
        var folderPath = fileManager.getBasePath(context) + folderType.getFolderName() + File.separator + fileName;
        var request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(friendlyName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(new File(folderPath)));
        // DownloadManager assigns the id, which is saved with the silent flag and destination
        // before polling begins, so lookups by path name already see this download.
        long downloadId = downloadManager.enqueue(request);
        DownloadManagerStorage.saveDownloadId(context, pathName, downloadId);
        DownloadManagerStorage.downloadIsSilent(context, pathName, isSilent);
        DownloadManagerStorage.saveFilePath(context, downloadId, folderPath);
        new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
    }

    /**
     * Runs off the main thread and polls without delay until progress is -1 or the download has
     * finished or failed. Only changed values
     * are posted to the main thread.
     */
    private void listenForDownloadProgress(Context context, long downloadId) {
        registerReceiver(context, downloadId);
        // The receiver is registered again on every call, but only one thread polls at a time.
        if (!isListening.compareAndSet(false, true)) {
            return;
        }
        try {
            // Reports zero first, so a resumed download shows 0 before its real percentage
            // arrives.
            uiHandler.post(() -> callback.onProgressChanged(0));
            int previousProgress = 0;
            while (true) {
                int progress = getDownloadProgress(downloadId);
                // Minus one means no row, or a finished or failed download with no byte count, and
                // ends the loop.
                if (progress == -1) {
                    break;
                } else if (previousProgress != progress) {
                    // Copied because the lambda can only capture an effectively final variable.
                    int finalProgress = progress;
                    uiHandler.post(() -> callback.onProgressChanged(finalProgress));
                    previousProgress = progress;
                }
                // A finished or failed status also ends polling; this loop reports neither
                // outcome, which is left to the receiver.
                int status = getDownloadStatus(downloadId);
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    break;
                }
            }
        } finally {
            // Cleared in finally so a later resume or download can poll again even if a query
            // throws.
            isListening.set(false);
        }
    }

    public void doCleanUp(Context context, String pathName, boolean force) {
        var currentApplicationId = DownloadManagerStorage.getApplicationId(context);
        // && binds tighter than ||, so removal happens when force is set, or when a stored version
        // exists and differs from the hard-coded one; with no stored version and force false
        // nothing is removed.
        if (!TextUtils.isEmpty(currentApplicationId) && !currentApplicationId.equals("2.5.2.378") || force) {
            var downloadId = DownloadManagerStorage.getSavedDownloadId(context, pathName);
            // The saved id stays in preferences, so later status checks for it read as failed.
            if (downloadId != DownloadManagerStorage.NO_DOWNLOAD_ID) {
                downloadManager.remove(downloadId);
            }
        }
    }

    @Getter
    @RequiredArgsConstructor
    public enum FolderType {
        /**
         * The folder name becomes the subfolder under the base path in doDownload; only APP_UPDATE
         * gets the extra file checks in isDownloadFinished.
         */
        APP_UPDATE("Updates"),
        THEMES("Themes");

        private final String folderName;
    }
}
