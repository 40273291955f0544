/*
 * Base for outgoing requests; subclasses pass an Int serialized under the key type.
 */
package com.melsaro.lib.communication.ws.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class MessageRequest protected constructor(
    @SerialName("type")
    internal val type: Int
)
