/*
 * Holds the sound-effect and background-music volumes, both zero by default.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.media

data class MediaVolumeUiState(
    val soundVolume: Float = 0f,
    val backgroundMusicVolume: Float = 0f,
)
