package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WebSocket request per upload immagine avatar
 */
@Serializable
internal data class WsAvatarUploadRequest(
    @SerialName("Str1") val imageBase64: String
) : MessageRequest(type = RequestType.AVATAR_UPLOAD.value)
