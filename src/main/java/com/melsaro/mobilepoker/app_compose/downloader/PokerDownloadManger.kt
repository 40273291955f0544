/*
 * Runs one download at a time through the Android DownloadManager and keeps its id and target path
 * in DownloadManagerStorage. startDownload reads the stored id and checks its status. It then
 * resumes progress listening, enqueues a new request or returns the existing id. Progress comes
 * from the download's byte columns. A plain thread polls it and posts each change to the callback
 * on the main thread. The shared isListening flag lets only one polling thread run at a time.
 */
package com.melsaro.mobilepoker.app_compose.downloader

import android.app.DownloadManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class PokerDownloadManger(private val downloadManager: DownloadManager?,
                          private val downloadManagerStorage: DownloadManagerStorage,
                          private val callback: DownloadProgress
                          ) {

	/**
	 * Bound to the main looper so the callback runs on the UI thread even though polling runs on a
	 * plain thread.
	 */
	private val uiHandler = Handler(Looper.getMainLooper())
	private val isListening = AtomicBoolean(false)

	/**
	 * Returns -1 for an empty url or when no DownloadManager can enqueue; otherwise returns the id
	 * now being tracked.
	 */
	suspend fun startDownload(url: String, baseFolder: String, notificationTitle: String): Long {
		if (url.isEmpty()) {
			return -1
		}
		val downloadId = downloadManagerStorage.downloadId()
		// FAILED also covers a missing stored id and an unreadable status, so either starts a new
		// request; pending, paused and successful downloads fall through and return the stored id
		// unchanged.
		when (getDownloadStatus(downloadId)) {
			DownloadManager.STATUS_RUNNING -> resumeDownload(downloadId)
			DownloadManager.STATUS_FAILED -> return doDownload(url, baseFolder, notificationTitle)
		}
		return downloadId
	}

	/**
	 * @return true if the stored download is running, paused or pending
	 */
	suspend fun isDownloadRunning(): Boolean {
		val status = getDownloadStatus(downloadManagerStorage.downloadId())
		return status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_PENDING
	}

	suspend fun isDownloadFinished(shouldCheckPaths: Boolean): Boolean {
		val downloadId = downloadManagerStorage.downloadId()

		val status = getDownloadStatus(downloadId)
		val doesFileExist =
				if (!shouldCheckPaths) {
					true
				}
				else {
					val downloadFilePath = downloadManagerStorage.filePath()
					var downloadFileUri: Uri? = null
					try {
						downloadFileUri = downloadManager?.getUriForDownloadedFile(downloadId)
					}
					catch (e: Exception) {
						// a missing file is treated as not downloaded
					}

					// Both a stored file path and a URI that the system resolves are required.
					!TextUtils.isEmpty(downloadFilePath) && downloadFileUri != null
				}
		// A successful download whose file is gone is removed, so its status reads as failed
		// afterwards and startDownload enqueues it again.
		if (status == DownloadManager.STATUS_SUCCESSFUL && !doesFileExist) {
			doCleanUp(true)
		}
		return status == DownloadManager.STATUS_SUCCESSFUL && doesFileExist
	}

	suspend fun cancelDownload() {
		// Only running, paused or pending downloads are removed; finished ones stay.
		if (isDownloadRunning()) {
			downloadManager?.remove(downloadManagerStorage.downloadId())
		}
	}

	suspend fun getUriForDownloadedFile(): Uri? = downloadManager?.getUriForDownloadedFile(downloadManagerStorage.downloadId())

	suspend fun getDownloadProgress(): Int {
		val downloadId = downloadManagerStorage.downloadId()
		return getDownloadProgress(downloadId)
	}


	fun getDownloadStatus(downloadId: Long): Int {

		if (downloadId == DownloadManagerStorage.NO_DOWNLOAD_ID) {
			return DownloadManager.STATUS_FAILED
		}

		// The query has no id filter, so every row is scanned until the id matches; no match
		// returns failed.
		val query = DownloadManager.Query()
		try {
			val cursor = downloadManager?.query(query)
			if (cursor != null) cursor.use {
				while(cursor.moveToNext()) {
					val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
					val myDownloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
					if (myDownloadId == downloadId) {
						return cursor.getInt(statusColumnIndex)
					}
				}
			}
		}
		catch (e: Exception) {
			// an unreadable status is treated as failed
		}
		return DownloadManager.STATUS_FAILED
	}

	/**
	 * @return the progress in percent, or -1 once the download has finished, failed or is gone
	 */
	private fun getDownloadProgress(downloadId: Long): Int {
		val q = DownloadManager.Query()
		q.setFilterById(downloadId)
		val progress: Int

		// Without a DownloadManager this returns 0 rather than -1.
		val cursor = downloadManager?.query(q) ?: return 0
		if (cursor.moveToFirst()) {
			val bytesDownloadedColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
			val totalSizeColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

			val bytesDownloaded = if (bytesDownloadedColumnIndex > -1) cursor.getLong(bytesDownloadedColumnIndex) else 0
			val bytesTotal = if (totalSizeColumnIndex > -1) cursor.getLong(totalSizeColumnIndex) else 0

			val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
			val status = if (statusColumnIndex > -1) cursor.getInt(statusColumnIndex) else DownloadManager.ERROR_UNKNOWN
			// Ended downloads report -1, which stops the polling loop.
			if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
				progress = -1
			}
			else if (bytesDownloaded != 0L && bytesTotal > 0L) {
				// Example: 512 of 2048 bytes gives 512*100/2048 = 25; multiplying before dividing
				// keeps the Long arithmetic from truncating to 0.
				progress = (bytesDownloaded * 100 / bytesTotal).toInt()
			}
			else {
				progress = 0
			}
		}
		else {
			// A missing row, such as a removed download, also reports -1.
			progress = -1
		}

		cursor.close()
		return progress
	}

	private fun resumeDownload(downloadId: Long) {
		Thread(Runnable { listenForDownloadProgress(downloadId) }).start()
	}

	private fun doDownload(url: String, baseFolder: String, notificationTitle: String): Long {
		// With no separator in the url, lastIndexOf gives -1, so the index becomes 0 and the whole
		// url becomes the file name.
		val fileNameIndex = url.lastIndexOf(File.separator) + 1
		val fileName = url.substring(fileNameIndex)
		// baseFolder is joined directly to the name, so it must end with a separator.
		val outputFile = baseFolder + fileName
		val uri = Uri.parse(url)
		val request = DownloadManager.Request(uri)
		request.setTitle(notificationTitle)
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
		request.setDestinationUri(Uri.fromFile(File(outputFile)))
		val downloadId = downloadManager?.enqueue(request) ?: return -1
		// The id and path are stored before listening starts, so the other methods already see the
		// new download.
		downloadManagerStorage.updateDownloadId(downloadId)
		downloadManagerStorage.updateDownloadFilePath(outputFile)
		Thread(Runnable { listenForDownloadProgress(downloadId) }).start()
		return downloadId
	}

	// Polls the download and reports every change of progress on the UI thread until it ends.
	private fun listenForDownloadProgress(downloadId: Long) {
		// If another listener is already polling, this call returns at once.
		if (!isListening.compareAndSet(false, true)) {
			return
		}
		try {
			// The first post resets the UI to 0; later values are posted only when they change.
			uiHandler.post { callback.onProgressChanged(0) }
			var previousProgress = 0
			while (true) {
				val progress = getDownloadProgress(downloadId)
				if (progress == -1) {
					break
				}

				if (previousProgress != progress) {
					uiHandler.post { callback.onProgressChanged(progress) }
					previousProgress = progress
				}
			}
		}
		finally {
			// Cleared in finally so a later resume can listen again even if polling throws.
			isListening.set(false)
		}
	}

	suspend fun doCleanUp(
			forceClean: Boolean,
	) {
		val downloadedVersionName = downloadManagerStorage.applicationId()
		// Without forceClean, nothing is removed when the stored application id is empty or equals
		// the fixed literal.
		if ((TextUtils.isEmpty(downloadedVersionName) || downloadedVersionName == "2.5.2.378") && !forceClean) {
			return
		}

		val downloadId = downloadManagerStorage.downloadId()
		if (downloadId != DownloadManagerStorage.NO_DOWNLOAD_ID) {
			downloadManager?.remove(downloadId)
		}
	}
}
