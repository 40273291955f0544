/*
 * Pairs a PokerSound with its playback options for one request; each option defaults to off or
 * absent.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.media

data class Sound(
    val sound: PokerSound,
    val fallbackResId: Int? = null,
    val loop: Boolean = false,
    val withPriority: Boolean = false,
    val isBackgroundMusic: Boolean = false,
)
