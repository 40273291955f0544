/*
 * Builds a self-exclude message that carries a password as Str1 and an exclusion period sent as
 * its integer value.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsSelfExcludeRequest(
    @SerialName("Str1") val password: String,
    val exclusionPeriod: ExclusionPeriod
) : MessageRequest(RequestType.SELF_EXCLUDE.value) {
    /**
     * Fixed at construction from exclusionPeriod's value.
     */
    @SerialName("Value") val period: Int = exclusionPeriod.value
}
