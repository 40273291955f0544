/*
 * Extracts a theme archive into a per-currency folder on a background thread and reports progress
 * through SaveThemeProgress callbacks posted to the supplied handler. A run clears and recreates
 * the target folder and loads the whole archive into memory. It then counts the entries twice,
 * files only and then files plus folders, and writes each entry out. A shared flag lets cancel
 * stop the work between steps and between entries. Errors remove the target folder and are
 * reported through onExtractError.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.os.Handler;

import com.melsaro.mobilepoker.util.PokerLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipReader {

    /**
     * Written by cancel from any thread and read by the worker thread, hence atomic.
     */
    private final AtomicBoolean shouldContinue = new AtomicBoolean(true);
    private final FileManager fileManager = new FileManager();
    private final Handler mainHandler;

    public ZipReader(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /**
     * Takes effect at the next check. If it lands before the archive is read, the run returns with
     * no callback at all. During counting or extraction the loops stop, and onFinished reports
     * cancelled as true.
     */
    public void cancel() {
        shouldContinue.set(false);
    }

    public void extractZip(String zipFileName, String destinationPath, String currencyName, SaveThemeProgress saveThemeProgress) {

        new Thread(() -> {
            // Reset at the start of each run, so a cancel from an earlier run does not stop this
            // one.
            shouldContinue.set(true);

            String destinationFolderPath = destinationPath + File.separator + currencyName;
            String zipFileNamePath = destinationPath + File.separator + zipFileName;

            // Any earlier extraction for this currency is removed first, so old files never mix
            // with the new ones.
            if(fileManager.folderExists(destinationFolderPath)){
                fileManager.deleteFolder(destinationFolderPath);
            }

            boolean folderCreated = fileManager.createDirectory(destinationPath, currencyName);

            if(!folderCreated){
                onError(destinationFolderPath, saveThemeProgress, new IllegalStateException("Cannot remove or create folder: " + currencyName + " On path: " + destinationPath));
                return;
            }

            if(!shouldContinue.get()) return;

            ByteArrayOutputStream byteArrayOutputStream = fileManager.readFile(zipFileNamePath);

            if(byteArrayOutputStream == null){
                // Only onFileNotFound is reported here; the folder created just above is left in
                // place.
                mainHandler.post(() -> saveThemeProgress.onFileNotFound(zipFileNamePath));
                return;
            }

            if(!shouldContinue.get()) return;

            // Two streams over separate copies of the same bytes. One is consumed by extraction,
            // and the other is reused for both counts.
            ByteArrayInputStream inputStreamZip = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ByteArrayInputStream inputStreamToCount = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());

            try {
                // Reports progress 0 out of 100 before any real totals are known.
                mainHandler.post(() -> saveThemeProgress.onProgress(0, currencyName , 100));

                int countFiles = countFiles(new ZipInputStream(inputStreamToCount));
                // rewind so the second count reads the archive from the start
                inputStreamToCount.reset();
                int countFilesAndFolders = countFilesAndFolders(new ZipInputStream(inputStreamToCount));

                // Extraction progress is measured against the total of files and folders.
                // onFinished, by contrast, receives the count of files only.
                extractFiles(new ZipInputStream(inputStreamZip), countFilesAndFolders, destinationFolderPath, currencyName, saveThemeProgress);

                // The second argument is true when cancel stopped the run.
                mainHandler.post(() -> saveThemeProgress.onFinished(countFiles, !shouldContinue.get()));
            } catch (Exception e) {
                onError(destinationFolderPath, saveThemeProgress, e);
            }

        }).start();
    }

    public void rollback(Context context, String currencyName){
        // The base path and currency name are joined directly, with no separator added.
        fileManager.removeFile(fileManager.getBasePath(context) + currencyName);
    }

    /**
     * Removes the whole destination folder so that partial output does not stay behind after a
     * failure.
     */
    private void onError(String destinationFolderPath, SaveThemeProgress saveThemeProgress, Exception e){
        // clean up if error occurs
        fileManager.removeFile(destinationFolderPath);
        mainHandler.post(() -> saveThemeProgress.onExtractError(e));
    }

    /**
     * Counts only non-directory entries; closeEntry skips each entry's data before the next one is
     * read.
     */
    private int countFiles(ZipInputStream zipInputStream) throws Exception {
        int count = 0;

        while (true) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            if (zipEntry == null || !shouldContinue.get()) {
                break;
            }

            if (!zipEntry.isDirectory()) {
                count++;
            }

            zipInputStream.closeEntry();
        }

        return count;
    }

    /**
     * Counts every entry, directories included; getNextEntry closes the previous entry on its own.
     */
    private int countFilesAndFolders(ZipInputStream zipInputStream) throws Exception {
        int count = 0;

        while (true) {
            if (zipInputStream.getNextEntry() == null || !shouldContinue.get()) {
                break;
            }

            count++;
        }

        zipInputStream.closeEntry();

        return count;
    }

    /**
     * progress counts every entry, directories included, but is posted only after a file is
     * written. With max 4 and one folder listed first, the posts are 2, 3 and 4.
     */
    private void extractFiles(ZipInputStream zipInputStream, int max, String destinationFolderPath, String currencyName, SaveThemeProgress saveThemeProgress) throws Exception {
        int progress = 0;

        while (true) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            if (zipEntry == null || !shouldContinue.get()) {
                break;
            }

            progress++;
            String fileName = zipEntry.getName();

            PokerLog.i("Unzip", "Unzipping " + fileName + " at " + destinationFolderPath + File.separator + fileName);

            // reject entries that would resolve outside the destination folder
            File entryFile = new File(destinationFolderPath, fileName);
            // The separator is appended before the prefix test, so a sibling path such as the
            // destination name plus a suffix cannot pass on the prefix alone.
            if (!entryFile.getCanonicalPath().startsWith(new File(destinationFolderPath).getCanonicalPath() + File.separator)) {
                throw new SecurityException("Zip entry outside of target folder: " + fileName);
            }

            if (zipEntry.isDirectory()) {
                fileManager.createDirectory(destinationFolderPath, fileName);

            } else {
                // Entry data is copied in 1 KB chunks until read returns -1 at the end of the
                // entry.
                FileOutputStream fileOutputStream = new FileOutputStream(destinationFolderPath + File.separator + fileName);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                try {
                    byte[] buffer = new byte[1024];
                    int read;

                    while ((read = zipInputStream.read(buffer)) != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }

                    // Copied into an effectively final local so the posted lambda can capture it.
                    int finalProgress = progress;

                    mainHandler.post(() -> saveThemeProgress.onProgress(finalProgress, currencyName, max));

                    zipInputStream.closeEntry();
                } finally {
                    // The streams are closed even if writing throws; the exception still reaches
                    // the catch in extractZip.
                    bufferedOutputStream.close();
                    fileOutputStream.close();
                }
            }

        }
    }
}
