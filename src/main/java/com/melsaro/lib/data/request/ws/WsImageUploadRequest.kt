/*
 * Packs an image string for socket upload under the IMAGE_UPLOAD type, also sending the
 * verification type's numeric value.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsImageUploadRequest(
    @SerialName("Str1") val image: String,
    val verifyImageType: VerifyImageType
) : MessageRequest(
    type = RequestType.IMAGE_UPLOAD.value
) {
    /**
     * Set once at construction, so it mirrors verifyImageType's value.
     */
    @SerialName("Value")
    val imageType: Int = verifyImageType.value
}
