/*
 * Carries avatar upload result fields read by kotlinx.serialization.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, and a missing IsApproved decodes to false.
 */
@Serializable
data class WsAvatarUpload(
    @SerialName("AvatarUrl") val avatarUrl: String? = null,
    @SerialName("AvatarFilename") val avatarFilename: String? = null,
    @SerialName("IsApproved") val isApproved: Boolean = false,
    @SerialName("Message") val message: String? = null,
)
