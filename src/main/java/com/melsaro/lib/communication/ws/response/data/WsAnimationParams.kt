/*
 * Serializable pair of optional URLs for an animation and a sound; a missing or null key decodes
 * to null.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsAnimationParams(
    @SerialName("AnimationUrl")
    val animationUrl: String? = null,
    @SerialName("SoundUrl")
    val soundUrl: String? = null
)
