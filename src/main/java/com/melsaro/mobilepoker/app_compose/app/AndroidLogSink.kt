/*
 * Adapter that lets lib's logging reach logcat: each LogSink method forwards its tag, message and
 * optional throwable unchanged to the android.util.Log call of the same level.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.util.Log
import com.melsaro.lib.logger.LogSink

/**
 * Sends log lines to logcat.
 */
class AndroidLogSink : LogSink {
    override fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    /**
     * No level filtering happens here; Logger decides whether debug lines arrive at all.
     */
    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun d(tag: String, msg: String, tr: Throwable) {
        Log.d(tag, msg, tr)
    }

    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun w(tag: String, msg: String, tr: Throwable) {
        Log.w(tag, msg, tr)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        Log.e(tag, msg, tr)
    }
}
