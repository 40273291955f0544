/*
 * Describes a message request to invalidate the casino auth token; it declares no fields of its
 * own.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.Serializable

/**
 * A plain class, since Kotlin data classes need at least one constructor property.
 */
@Serializable
class WsCasinoInvalidateAuthTokenRequest: MessageRequest(
    type = RequestType.CASINO_INVALIDATE_AUTH_TOKEN.value,
)
