/*
 * Serializable message asking for tables for one currency and one set of filters, typed by
 * RequestType.GET_TABLES.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized keys, so renaming these properties leaves the serialized form
 * unchanged.
 */
@Serializable
data class WsGetTablesRequest(
    @SerialName("Currency") val currencyId: Int,
    @SerialName("Filters") val filters: Filters,
) : MessageRequest(RequestType.GET_TABLES.value)
