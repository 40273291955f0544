/*
 * Describes a request to buy an emotiken package, tagged with the EMOTIKENS_BUY_PACKAGE type
 * value.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id goes under "Value", the same key the other two buy requests use.
 */
@Serializable
data class WsBuyEmotikenPackageRequest(
    @SerialName("Value")
    val emotikenId: Int
): MessageRequest(RequestType.EMOTIKENS_BUY_PACKAGE.value)
