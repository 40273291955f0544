package com.melsaro.mobilepoker.theme;

/**
 * Reports the extraction of a downloaded theme or currency zip (ZipReader).
 */
public interface SaveThemeProgress {

    void onFileNotFound(String path);

    void onExtractError(Exception exception);

    /**
     * @param percentage entries extracted so far
     * @param fileCount  entries in the zip
     */
    void onProgress(int percentage, String fileName, long fileCount);

    void onFinished(long lastFileSize, boolean unzipCancelled);
}
