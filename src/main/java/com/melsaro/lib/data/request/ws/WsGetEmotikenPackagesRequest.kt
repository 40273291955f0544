/*
 * Serializable websocket request for emotiken packages, with no fields of its own beyond the
 * request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType

import kotlinx.serialization.Serializable

@Serializable
internal class WsGetEmotikenPackagesRequest : MessageRequest(RequestType.EMOTIKENS_GET_PACKAGES.value)
