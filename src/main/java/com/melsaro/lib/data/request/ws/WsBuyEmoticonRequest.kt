/*
 * Describes a request to buy one emoticon, tagged with the BUY_EMOTICON type value given to
 * MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The emoticon id is serialized under the name "Value", not emoticonId.
 */
@Serializable
data class WsBuyEmoticonRequest(
    @SerialName("Value")
    val emoticonId: Int
): MessageRequest(RequestType.BUY_EMOTICON.value)
