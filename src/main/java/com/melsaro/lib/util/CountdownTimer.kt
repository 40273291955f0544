/*
 * Runs a countdown in a coroutine on the given scope, calling onTick after each interval with the
 * time left and onFinish once it reaches zero or below.
 */
package com.melsaro.lib.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownTimer(
    private val totalMillis: Long,
    private val intervalMillis: Long = 1000,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val onTick: ((Long) -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null
) {

    var isStarted: Boolean = false
    private var job: Job? = null

    /**
     * 启动定时器
     */
    fun start() {
        isStarted = true
        // Cancelling any earlier run keeps only one countdown ticking when start is called again.
        job?.cancel()
        job = scope.launch {
            var remaining = totalMillis
            while (remaining > 0) {
                delay(intervalMillis)
                // With totalMillis 3000 and interval 1000, onTick receives 2000, 1000, then 0.
                remaining -= intervalMillis
                onTick?.invoke(remaining)
            }
            isStarted = false
            onFinish?.invoke()
        }
    }

    /**
     * 取消定时器
     */
    fun cancel() {
        // Cancellation interrupts delay, so neither further ticks nor onFinish run.
        job?.cancel()
        isStarted = false
    }
}
