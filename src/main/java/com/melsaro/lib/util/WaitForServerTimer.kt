/*
 * Wraps a CountdownTimer that runs the callback after the given seconds; start does nothing while
 * the timer reports it has already started.
 */
package com.melsaro.lib.util

class WaitForServerTimer(seconds: Int, callback: () -> Unit) {

    private val waitingForServerTimer =
        CountdownTimer(seconds * 1000L, onFinish = { callback() })

    fun start() {
        if (waitingForServerTimer.isStarted) {
            return
        }
        waitingForServerTimer.start()
    }

    fun stop() {
        waitingForServerTimer.cancel()
    }
}
