/*
 * Extracts a zip archive into a folder on a background thread and reports start, per-file
 * progress, completion, a missing input and errors to a SaveThemeProgress callback. Each report is
 * posted through mainHandler. extractZip runs the whole flow: it resets the target folder, loads
 * the archive bytes through FileManager, counts entries on separate in-memory copies, then
 * extracts. One AtomicBoolean, shared by every method, marks a run as active; cancel clears it,
 * and each step and loop checks it to stop early. onError and rollback remove the target folder.
 */
package com.melsaro.mobilepoker.app_compose.repository.storage

import android.os.Handler

import com.melsaro.mobilepoker.app_compose.app.PokerLog
import com.melsaro.mobilepoker.theme.SaveThemeProgress

import java.io.ByteArrayInputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipInputStream

/**
 * Unzips a zip file and attaches a callback to check the progress. The callback is called in
 * the main thread
 */
class ZipReader(
  private val fileManager: FileManager,
  private val mainHandler: Handler,
) {
  /**
   * Set to true when the worker thread starts; only cancel sets it back to false.
   */
  private val shouldContinue = AtomicBoolean(false)

  fun cancel() {
    shouldContinue.set(false)
  }

  fun extractZip(
    relativeFilePath: String,
    relativeFileName: String,
    callback: SaveThemeProgress,
  ) {
    // Throws IllegalStateException while the flag is still set from an earlier call that was not
    // cancelled.
    check(!shouldContinue.get()) {
      "Cannot start new unzip while another is in progress." +
        "Please cancel the current unzip before starting a new one."
    }
    Thread {
      shouldContinue.set(true)
      // An existing folder with this name is deleted, so the extraction starts from an empty
      // folder.
      if (fileManager.folderExists(relativeFileName)) {
        fileManager.deleteFolder(relativeFileName)
      }
      val folderCreated = fileManager.createDirectory(relativeFileName)
      if (!folderCreated) {
        onError(relativeFileName, callback, IllegalStateException("Cannot remove or create folder: $relativeFileName"))
        return@Thread
      }
      // These checks let cancel stop the run between slow steps; a run that stops here calls no
      // callback.
      if (!shouldContinue.get()) return@Thread
      val zipStream = fileManager.readFile(relativeFilePath)
      // A missing archive goes to onFileNotFound rather than onError, so the folder just created
      // stays in place.
      if (zipStream == null) {
        mainHandler.post {
          callback.onFileNotFound(relativeFilePath)
        }
        return@Thread
      }
      if (!shouldContinue.get()) {
        return@Thread
      }
      // Each ZipInputStream consumes its source, so reading and counting each get their own copy
      // of the bytes.
      val readZin = ByteArrayInputStream(zipStream.toByteArray())
      val countZin = ByteArrayInputStream(zipStream.toByteArray())
      try {
        mainHandler.post {
          callback.onProgress(0, relativeFileName, 100L)
        }
        // Counts only file entries, while entryCount counts every entry. For example, a zip with
        // 2 folders and 3 files gives fileCount 3 and entryCount 5, which matches how
        // extractFiles counts.
        val fileCount = countFiles(ZipInputStream(countZin))
        // The counting stream is consumed by now, so entries are counted from a fresh copy
        val entryCount = countFilesAndFolders(ZipInputStream(ByteArrayInputStream(zipStream.toByteArray())))
        extractFiles(ZipInputStream(readZin), entryCount, relativeFileName, callback)
        mainHandler.post {
          // The second argument is true when cancel stopped the run, because a run that finishes
          // leaves the flag set.
          callback.onFinished(fileCount.toLong(), !shouldContinue.get())
        }
      } catch (e: Exception) {
        // Any failure, including a rejected entry name, removes the target folder before the error
        // is posted.
        onError(relativeFileName, callback, e)
      }
    }.start()
  }

  fun rollback(relativeFolderName: String) {
    fileManager.removeFile(relativeFolderName)
  }

  private fun onError(
    relativeFolderName: String,
    callback: SaveThemeProgress,
    e: Exception,
  ) {
    fileManager.removeFile(relativeFolderName)
    mainHandler.post {
      callback.onExtractError(e)
    }
  }

  private fun countFiles(zipInputStream: ZipInputStream): Int {
    var count = 0
    while (true) {
      val entry = zipInputStream.nextEntry
      if (entry == null || !shouldContinue.get()) {
        break
      }
      if (!entry.isDirectory) {
        count++
      }
      zipInputStream.closeEntry()
    }

    return count
  }

  /**
   * Rejects names that start with a slash or backslash, have a colon as the second character, or
   * contain a ".." segment; "a/../b" fails, while "a..b/c" passes because only whole segments are
   * compared.
   */
  private fun requireRelativeEntryName(name: String) {
    val isAbsolute = name.startsWith("/") || name.startsWith("\\") ||
      (name.length > 1 && name[1] == ':')
    if (isAbsolute || name.split('/', '\\').any { it == ".." }) {
      throw IllegalStateException("Zip entry outside of target folder: $name")
    }
  }

  private fun countFilesAndFolders(zipInputStream: ZipInputStream): Int {
    var count = 0
    while (zipInputStream.nextEntry != null && shouldContinue.get()) {
      count++
    }

    zipInputStream.closeEntry()
    return count
  }

  private fun extractFiles(
    readZin: ZipInputStream,
    totalCount: Int,
    relativeFolderName: String,
    callback: SaveThemeProgress,
  ) {
    var currentEntryCount = 0
    while (true) {
      val entry = readZin.nextEntry
      if (entry == null || !shouldContinue.get()) {
        break
      }
      currentEntryCount++

      val fileName = entry.name
      // Checked before anything is written for the entry, so an unsafe name ends the run through
      // the catch in extractZip.
      requireRelativeEntryName(fileName)
      PokerLog.i("Unzip", "Unzipping $fileName")
      if (entry.isDirectory) {
        // The entry name is joined to the folder name with no separator inserted between them.
        fileManager.createDirectory("$relativeFolderName$fileName")
      } else {
        val buffer = ByteArray(1024)
        var count: Int

        while (readZin.read(buffer).also { count = it } != -1) {
          // Only the bytes actually read are appended, so a 2500-byte entry is written as 1024,
          // 1024 and 452 bytes.
          fileManager.appendToFile(buffer.copyOf(count), "$relativeFolderName$fileName")
        }

        // Copies the counter so the posted lambda reports this entry's number rather than a later
        // value.
        val currentCount = currentEntryCount
        // Posted only for files, while the counter also advances for folders; with 2 folders first
        // and then 3 files, it posts 3, 4 and 5 out of 5.
        mainHandler.post {
          callback.onProgress(currentCount, relativeFolderName, totalCount.toLong())
        }
        readZin.closeEntry()
      }
    }
  }
}
