/*
 * Logout message with no fields of its own, which passes only RequestType.LOGOUT.value to
 * MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.Serializable

@Serializable
internal class WsLogoutRequest : MessageRequest(RequestType.LOGOUT.value)
