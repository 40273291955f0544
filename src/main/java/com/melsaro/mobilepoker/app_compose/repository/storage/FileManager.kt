/*
 * Reads, writes, lists and deletes files and folders under a fixed base path, and downloads a URL
 * into a file. Each public method takes a name relative to basePath and joins it by plain string
 * concatenation, so basePath needs a trailing separator for names to land inside it. Reads go
 * through openFile, readFileBinary and closeStream. Writes go through writeToFile, and folder
 * removal goes through deleteRecursive. Read, write and download failures are logged through
 * PokerLog and swallowed, so callers see null or nothing instead of an exception.
 */
package com.melsaro.mobilepoker.app_compose.repository.storage

import com.melsaro.mobilepoker.app_compose.app.PokerLog
import com.melsaro.mobilepoker.app_compose.util.Android
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.nio.file.Files

@Suppress("MaxLineLength")
class FileManager(private val basePath: String) {
    fun folderExists(relativeFileName: String): Boolean {
        val path = File("$basePath$relativeFileName")
        // True only for an existing directory; a regular file at the path gives false, the reverse
        // of fileExists.
        return path.exists() && path.isDirectory
    }

    /**
     * File.length gives 0 when the file does not exist, so 0 cannot tell a missing file from an
     * empty one.
     */
    fun getFileSize(relativeFileName: String): Long = File("$basePath$relativeFileName").length()

    fun fileExists(relativeFileName: String): Boolean {
        val path = File("$basePath$relativeFileName")
        return path.exists() && !path.isDirectory
    }

    fun readFile(relativeFileName: String): ByteArrayOutputStream? {
        // Null when openFile refuses the path or cannot open it.
        val inStream = openFile("$basePath$relativeFileName") ?: return null
        var outStream: ByteArrayOutputStream? = null
        try {
            // If reading throws, outStream stays null, so a failed read returns null rather than
            // partial data.
            outStream = readFileBinary(inStream)
        } catch (e: Exception) {
            PokerLog.e(TAG, "Error while reading file: ", e)
        } finally {
            // The stream is closed whether reading succeeded or failed.
            closeStream(inStream)
        }
        return outStream
    }

    private fun readFileBinary(inStream: InputStream): ByteArrayOutputStream {
        val bsData = ByteArray(1024)
        val outData = ByteArrayOutputStream()
        var bytesRead: Int

        // Copies in 1024-byte chunks until read returns -1; a 2500-byte stream takes reads of
        // 1024, 1024 and 452 bytes.
        while (inStream.read(bsData).also { bytesRead = it } != -1) {
            outData.write(bsData, 0, bytesRead)
        }
        return outData
    }

    fun removeFile(relativeFileName: String) {
        val path = File("$basePath$relativeFileName")
        path.delete()
    }

    fun saveTextToFile(value: String, fileName: String) {
        val sourceFile = File(basePath + fileName)
        // Overwrites any existing content; toByteArray encodes the text as UTF-8.
        writeToFile(value.toByteArray(), sourceFile, false)
    }

    fun appendTextToFile(value: String, fileName: String) {
        val sourceFile = File(basePath + fileName)
        writeToFile(value.toByteArray(), sourceFile, true)
    }

    fun appendToFile(value: ByteArray, fileName: String) {
        writeToFile(value, File(basePath + fileName), true)
    }

    fun deleteFolder(folderName: String) {
        val exists = folderExists(folderName)
        // Only an existing directory is removed; a plain file with this name is left alone.
        if (exists) {
            deleteRecursive(File(basePath + folderName))
        }
    }

    fun createDirectory(relativeFolderName: String): Boolean {
        val path = File(basePath + relativeFolderName)
        // mkdir creates only the last path segment and returns false if the parent is missing or
        // the folder already exists.
        return path.mkdir()
    }

    fun walk(relativeFolderName: String): List<String> {
        val files = ArrayList<String>()
        // listFiles is null for a missing path or a non-directory, which yields an empty list.
        File(basePath + relativeFolderName).listFiles()?.forEach { file ->
            if (file.isDirectory) {
                // The child name is relativeFolderName plus the entry name and a slash, so
                // relativeFolderName is expected to end with a separator.
                files.addAll(walk("$relativeFolderName${file.name}/"))
            } else {
                // Only files are collected, as absolute paths rather than relative names;
                // directories themselves are never listed.
                files.add(file.absolutePath)
            }
        }

        return files
    }

    fun downloadFile(url: String, outputFile: File) {
        try {
            val fileUrl = URL(url)
            val conn = fileUrl.openConnection()
            // contentLength is -1 when the server reports no size.
            val length = conn.contentLength
            // A second stream is opened from the URL for the body, and the whole body is held in
            // memory before anything is written.
            val fileData = DataInputStream(fileUrl.openStream()).use { dis ->
                if (length < 0) {
                    // Unknown length: read in chunks until the end of the stream.
                    readFileBinary(dis).toByteArray()
                } else {
                    // Known length: readFully fills exactly that many bytes and throws if the
                    // stream ends sooner.
                    ByteArray(length).also { dis.readFully(it) }
                }
            }

            // The output file is created or overwritten only after the body has been read in full.
            DataOutputStream(FileOutputStream(outputFile)).use { fos ->
                fos.write(fileData)
                fos.flush()
            }
        } catch (e: Exception) {
            PokerLog.e(TAG, "Download file error: $e")
        }
    }

    fun countFilesInFolder(relativeFolderName: String): Long {
        // Counts files at every depth but no directories, since walk lists only files.
        val files = walk(relativeFolderName)
        return files.size.toLong()
    }

    private fun writeToFile(data: ByteArray, file: File, append: Boolean) {
        try {
            // use closes the stream even if write throws.
            FileOutputStream(file, append).use { outStream ->
                outStream.write(data)
            }
        } catch (e: Exception) {
            PokerLog.e(TAG, "File for write was not found: ", e)
        }
    }

    private fun deleteRecursive(fileOrDirectory: File): Boolean {
        var wasDeleted = true

        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach {
                // The and operator does not short-circuit, so every child is still attempted after
                // one of them fails.
                wasDeleted = wasDeleted and deleteRecursive(it)
            }
        }

        // delete runs first, so the directory itself is still tried after a failed child; true
        // only if everything was removed.
        return fileOrDirectory.delete() && wasDeleted
    }

    private fun openFile(path: String): InputStream? = try {
        // Files.newInputStream needs API 26, so below Oreo, or for an empty path, no stream is
        // opened and readFile returns null.
        if (path.isEmpty() || !Android.isAtLeastOreo()) {
            null
        } else {
            Files.newInputStream(File(path).toPath())
        }
    } catch (e: Exception) {
        PokerLog.e(TAG, "Exception while opening file: $e")
        null
    }

    private fun closeStream(stream: Closeable) = try {
        stream.close()
    } catch (e: Exception) {
        PokerLog.e(TAG, "Exception occurred while closing stream: ", e)
    }

    companion object {
        private const val TAG = "FileManager"
        const val LOG_EXTENSION = ".log"
    }
}
