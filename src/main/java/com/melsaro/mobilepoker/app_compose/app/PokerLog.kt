/*
 * Mirrors every log call to the supplied LogSink and to an encrypted log file managed by
 * FileManager. init must run first: it stores the sink and file manager, fixes the file name and
 * deletes an oversized file, and any logging call before it reads an uninitialised lateinit field
 * and throws.
 */
package com.melsaro.mobilepoker.app_compose.app

import com.melsaro.lib.logger.LogSink
import com.melsaro.mobilepoker.app_compose.repository.storage.FileManager
import com.melsaro.mobilepoker.util.EncUtil
import java.text.SimpleDateFormat
import java.util.Calendar

object PokerLog {

    /**
     * Compared only in init, so a file can grow past 20,000,000 bytes during one run and is
     * removed on a later start.
     */
    private const val MAX_FILE_SIZE_IN_BYTES = 20000000L

    private lateinit var fileManager: FileManager
    private lateinit var logSink: LogSink
    private lateinit var relativeFileName: String

    fun init(fileManager: FileManager, logSink: LogSink) {
        this.logSink = logSink
        this.fileManager = fileManager
        relativeFileName = "2.5.2.378 Hi Poker.log"
        // Start a fresh log file once the old one grows past the size limit
        val fileSize = fileManager.getFileSize(relativeFileName)
        if (fileSize > MAX_FILE_SIZE_IN_BYTES) {
            fileManager.removeFile(relativeFileName)
        }

    }

    fun v(tag: String, msg: String) {
        logSink.v(tag, msg)
        saveLog("Verbose", tag, msg)
    }

    /**
     * Throwable variants store only tr.message in the file, so a message "x" with a null exception
     * message is saved as "x - null".
     */
    fun w(tag: String, msg: String, tr: Throwable) {
        logSink.w(tag, msg, tr)
        saveLog("Warning", tag, "$msg - ${tr.message}")
    }

    fun w(tag: String, msg: String) {
        logSink.w(tag, msg)
        saveLog("Warning", tag, msg)
    }

    fun d(tag: String, msg: String) {
        logSink.d(tag, msg)
        saveLog("Debug", tag, msg)
    }

    fun d(tag: String, msg: String, tr: Throwable) {
        logSink.d(tag, msg, tr)
        saveLog("Debug", tag, "$msg - ${tr.message}")
    }

    fun i(tag: String, msg: String) {
        logSink.i(tag, msg)
        saveLog("Info", tag, msg)
    }

    fun e(tag: String, msg: String) {
        logSink.e(tag, msg)
        saveLog("Error", tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable) {
        logSink.e(tag, msg, tr)
        saveLog("Error", tag, "$msg - ${tr.message}")
    }

    // Each line is encrypted before it is appended to the log file
    private fun saveLog(type: String, tag: String, msg: String) {
        // Each call starts its own thread, so writes can land out of call order, and any exception
        // drops the line silently.
        Thread {
            try {
                val currentDate =
                    SimpleDateFormat("dd.MM.yyyy_HH:mm:ss.SSS").format(Calendar.getInstance().time)
                // Produces entries such as "<timestamp> - Warning - Tag: text" before encryption.
                val txt = """$currentDate - $type - $tag: $msg"""
                val item = EncUtil.encrypt(txt, EncUtil.buildKey("LOG_ENCRYPTION_KEY_PLACEHOLDER"))

                fileManager.appendTextToFile(item + "\n", relativeFileName)
            } catch (e: Exception) {
            }
        }.start()
    }
}
