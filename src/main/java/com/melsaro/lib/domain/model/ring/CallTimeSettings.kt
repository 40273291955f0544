/*
 * Immutable value holding an enabled flag and two integers; the companion offers a disabled sample
 * with 50 and 110.
 */
package com.melsaro.lib.domain.model.ring

data class CallTimeSettings internal constructor(
    val isEnabled: Boolean,
    val callTimePercent: Int,
    val callTimeDuration: Int
) {

    companion object {
        val dummyCallTimeSettings = CallTimeSettings(
            isEnabled = false,
            callTimePercent = 50,
            callTimeDuration = 110
        )
    }
}
