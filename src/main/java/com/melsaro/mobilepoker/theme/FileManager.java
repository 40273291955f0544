/*
 * Wraps java.io and java.nio file operations and a URL download behind methods that report failure
 * by logging through PokerLog and returning null, false or nothing, rather than throwing. Paths
 * are plain strings, and getBasePath gives the app's external files directory with a trailing
 * separator for building them. readFile chains openFile, readFileBinary and closeStream, so a
 * stream that opened is closed whatever the read does. deleteRecursive and walk descend into
 * subdirectories, and downloadFile streams a URL into a file and removes that file if anything
 * fails.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.util.PokerLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FileManager {
    public static final String LOG_EXTENSION = ".log";

    private static final String TAG = "FileManager";

    /**
     * The trailing separator lets callers append a name directly, for example the base path plus
     * "themes".
     */
    public String getBasePath(@NonNull Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        return externalFilesDir.getPath() + File.separator;
    }

    public boolean folderExists(@NonNull String path) {
        File folder = new File(path);
        // Returns false both for a missing path and for a path that is a regular file.
        return folder.exists() && folder.isDirectory();
    }

    public long getFileSize(@NonNull String path) {
        // File.length() gives 0 for a missing path as well as for an empty file, so 0 alone does
        // not show that the file exists.
        return new File(path).length();
    }

    public boolean fileExists(@NonNull String path) {
        File file = new File(path);
        return file.exists() && !file.isDirectory();
    }

    /**
     * Loads the whole file into memory. Returns null when the path is null or empty, when opening
     * fails, or when reading throws; all but the null or empty path case are logged.
     */
    public ByteArrayOutputStream readFile(@NonNull String path) {
        InputStream inputStream = openFile(path);
        if (inputStream == null) {
            return null;
        }

        try {
            return readFileBinary(inputStream);
        } catch (Exception e) {
            PokerLog.e(TAG, "Error while reading file: ", e);
        } finally {
            // Runs after both the return and the catch, so once the stream is opened it is closed
            // on every path.
            closeStream(inputStream);
        }

        return null;
    }

    /**
     * Read data from the {@code InputStream} in form of {@code ByteArrayOutputStream}.
     *
     * @param inputStream {@code InputStream} instance for file to be read from.
     * @return {@code ByteArrayOutputStream} containing data read from {@code inputStream}.
     * @throws IOException if an I/O error occurs.
     */
    private ByteArrayOutputStream readFileBinary(@NonNull InputStream inputStream) throws
            IOException {
        // Copies 1 KB at a time, writing only length bytes from each read, because the last read
        // usually fills the buffer only partly.
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        for (int length; (length = inputStream.read(buffer)) != -1; ) {
            outputStream.write(buffer, 0, length);
        }

        return outputStream;
    }

    /**
     * A null or empty path returns null without any log; a failed open is logged and also returns
     * null.
     */
    private InputStream openFile(String path) {
        try {
            if (path != null && !path.isEmpty()) {
                return Files.newInputStream(new File(path).toPath());
            }
        } catch (Exception e) {
            PokerLog.e(TAG, "Exception while opening file: " + e);
        }

        return null;
    }

    /**
     * Close errors are logged, not rethrown, so a failing close in a finally block cannot replace
     * the caller's result.
     */
    private void closeStream(@NonNull Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            PokerLog.e(TAG, "Exception occurred while closing stream: ", e);
        }
    }

    public void removeFile(@NonNull String path) {
        File file = new File(path);
        // Returns nothing whether or not the file existed or was deleted.
        file.delete();
    }

    /**
     * Opening without append truncates any existing content, so the file ends up holding only
     * text.
     */
    public void saveTextToFile(@NonNull String text, @NonNull String path) {
        File file = new File(path);
        writeToFile(text, file, false);
    }

    public void appendToFile(@NonNull String text, @NonNull String path) {
        File file = new File(path);
        writeToFile(text, file, true);
    }

    /**
     * Text is encoded with the platform default charset. Any exception, not only a missing file,
     * is logged with the same message and not rethrown.
     */
    private void writeToFile(@NonNull String text, @NonNull File file, boolean isAppend) {
        try (FileOutputStream fos = new FileOutputStream(file, isAppend)) {
            fos.write(text.getBytes());
        } catch (Exception e) {
            PokerLog.e(TAG, "File for write was not found: ", e);
        }
    }

    /**
     * Does nothing unless the path is an existing directory, and the success flag from
     * deleteRecursive is not used here.
     */
    public void deleteFolder(@NonNull String path) {
        if (folderExists(path)) {
            deleteRecursive(new File(path));
        }
    }

    /**
     * Children are deleted before their directory because File.delete() removes only empty
     * directories. &= does not short-circuit, so deletion continues after a failure, and the
     * result is false if any single delete failed.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        boolean isSuccessful = true;
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    isSuccessful &= deleteRecursive(child);
                }
            }
        }

        // delete() is on the left of &&, so it runs even when a child already failed.
        return fileOrDirectory.delete() && isSuccessful;
    }

    /**
     * mkdir creates only the last level; it returns false if the folder already exists or its
     * parent is missing.
     */
    public boolean createDirectory(@NonNull String basePath, @NonNull String folderName) {
        File folder = new File(basePath + File.separator + folderName);
        return folder.mkdir();
    }

    /**
     * Depth-first list of the absolute paths of regular files only. For example, a directory
     * holding a.txt and sub/b.txt yields both file paths but not sub itself; a path that cannot be
     * listed yields an empty list.
     */
    public List<String> walk(@NonNull String path) {
        List<String> result = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    result.addAll(walk(file.getAbsolutePath()));
                } else {
                    result.add(file.getAbsolutePath());
                }
            }
        }
        return result;
    }

    /**
     * Returns nothing, so a caller can detect failure only by the destination file being absent. A
     * malformed URL also lands in the catch and deletes the file.
     */
    public void downloadFile(@NonNull final String urlString, @NonNull final File destinationFile) {
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();

            // Both streams close even on error. Failures are logged and the destination file is
            // removed, so a partial download is not left behind.
            try (InputStream stream = connection.getInputStream();
                 DataOutputStream outputStream =
                         new DataOutputStream(Files.newOutputStream(destinationFile.toPath()))) {
                // Copies in 8 KB chunks, writing only the bytes each read returned.
                byte[] buffer = new byte[8192];
                for (int length; (length = stream.read(buffer)) != -1; ) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            PokerLog.e(TAG, "Download file error: " + e);
            destinationFile.delete();
        }
    }

    /**
     * Returns null if the resource cannot be opened or read. The buffer is sized from available(),
     * filled by a single read and decoded with the platform default charset.
     */
    public String readRaw(@NonNull Context context, int resourceId) {
        String jsonString = null;
        try {
            InputStream is = context.getResources().openRawResource(resourceId);
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            jsonString = new String(buffer);
        } catch (Exception e) {
            PokerLog.e(TAG, "Error reading from raw: ", e);
        }

        return jsonString;
    }
}
