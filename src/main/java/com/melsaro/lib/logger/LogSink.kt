package com.melsaro.lib.logger

/**
 * Where lib's log lines go; the app hands one in through PokerLibData.
 */
interface LogSink {
    fun v(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun d(tag: String, msg: String, tr: Throwable)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun w(tag: String, msg: String, tr: Throwable)
    fun e(tag: String, msg: String)
    fun e(tag: String, msg: String, tr: Throwable)
}
