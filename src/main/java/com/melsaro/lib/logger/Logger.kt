package com.melsaro.lib.logger

/**
 * lib's logger. Nothing is written before init; debug lines only when debug logging is enabled.
 */
object Logger {

    @Volatile
    private var logSink: LogSink? = null

    @Volatile
    private var isDebugLoggingEnabled = false

    fun init(isDebugLoggingEnabled: Boolean, logSink: LogSink) {
        this.isDebugLoggingEnabled = isDebugLoggingEnabled
        this.logSink = logSink
    }

    fun d(tag: String, msg: String) {
        if (isDebugLoggingEnabled) logSink?.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        logSink?.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        logSink?.e(tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable) {
        logSink?.e(tag, msg, tr)
    }
}
