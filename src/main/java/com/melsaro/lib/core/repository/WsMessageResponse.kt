/*
 * Pairs a websocket message type with its undecoded JSON payload; parse decodes that payload into
 * the requested type using the shared json instance's serializers module.
 */
package com.melsaro.lib.core.repository

import com.melsaro.lib.communication.ws.response.WsMessageResponseType
import com.melsaro.lib.util.json

import kotlinx.serialization.serializer
import kotlinx.serialization.json.JsonElement

data class WsMessageResponse(
    val type: WsMessageResponseType,
    val payload: JsonElement
) {
    inline fun <reified T> parse(): T {
        return json.decodeFromJsonElement(
            json.serializersModule.serializer<T>(),
            payload
        )
    }
}
