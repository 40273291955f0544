package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.util.Log;

import com.melsaro.mobilepoker.theme.FileManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static logger that writes to logcat and appends encrypted log lines to a file.
 */
public class PokerLog {

    // max file size in bytes
    private static final long maxFileSizeInBytes = 20000000;

    /**
     * Shared by every static call. fileName stays null until init runs.
     */
    private static final FileManager fileManager = new FileManager();

    private static String fileName;

    /**
     * Single worker so log lines are appended in the order they were logged.
     */
    private static final ExecutorService logExecutor = Executors.newSingleThreadExecutor();

    /**
     * Must run before logging so the file path is set. The size check happens only here: an
     * oversized file is deleted whole and is not checked again until the next init.
     */
    public static void init(Context context) {
        fileName = fileManager.getBasePath(context) + "2.5.2.378 Hi Poker.log";
        long fileSize = fileManager.getFileSize(fileName);
        // if file is bigger than max, delete the file
        if (fileSize > maxFileSizeInBytes) {
            fileManager.removeFile(fileName);
        }
    }

    public static void v(final String tag, final String msg) {
        Log.v(tag, msg);
        saveLog("Verbose", tag, msg);
    }

    /**
     * In every overload taking a throwable, it must be non-null, since getMessage() is called on
     * the caller's thread.
     */
    public static void w(final String tag, final String msg, final Throwable throwable) {
        Log.w(tag, msg, throwable);
        saveLog("Warning", tag, msg + " - " + throwable.getMessage());
    }

    public static void w(final String tag, final String msg) {
        Log.w(tag, msg);
        saveLog("Warning", tag, msg);
    }

    public static void d(final String tag, final String msg) {
        // Logcat gets the message in chunks, while the file gets it whole.
        splitLogDebug(tag,msg);
        saveLog("Debug", tag, msg);
    }

    public static void d(final String tag, final String msg, final Throwable throwable) {
        Log.d(tag, msg, throwable);
        saveLog("Debug", tag, msg + " - " + throwable.getMessage());
    }

    public static void i(final String tag, final String msg) {
        Log.i(tag, msg);
        saveLog("Info", tag, msg);
    }

    public static void e(final String tag, final String msg) {
        Log.e(tag, msg);
        saveLog("Error", tag, msg);
    }

    public static void e(final String tag, final String msg, final Throwable throwable) {
        Log.e(tag, msg, throwable);
        saveLog("Error", tag, msg + " - " + throwable.getMessage());
    }

    private static void splitLogDebug(String tag, String msg) {
        // logs the message in chunks of maxLength characters
        final String nullMessage="Message is null!";
        final int maxLength = 2048;

        if (msg==null)
        {
            Log.d(tag,nullMessage);
            return;
        }

        // A 5,000-character message becomes entries of 2048, 2048 and 904 characters.
        for (int i = 0; i < msg.length(); i += maxLength) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + maxLength)));
        }
    }

    private static void saveLog(final String level, final String tag, final String msg) {
        // run logging on the single background worker
        logExecutor.execute(() -> {
            try {
                // Date formatter
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy_HH:mm:ss.SSS");
                // The timestamp is taken on the worker thread, so it reflects write time, not call
                // time.
                String currentDateTime = dateFormat.format(Calendar.getInstance().getTime());
                // compute data
                String data = currentDateTime + " - " + level + " - " + tag + ": " + msg;
                // encrypt data using default password
                String encryptedData = EncUtil.encrypt(data, EncUtil.buildKey("LOG_ENCRYPTION_KEY_PLACEHOLDER"));
                // append data to file
                fileManager.appendToFile(encryptedData + "\n", fileName);
            } catch (Exception ignored) {
            }
        });
    }
}
