/*
 * Builds a request message that carries a currency id under the key Currency, with its type fixed
 * to GET_TABLE_FILTERS.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin name currencyId differs from the serialized name, so renaming the property does not
 * change the payload.
 */
@Serializable
internal data class WsGetTableFiltersRequest(
    @SerialName("Currency") val currencyId: Int,
) : MessageRequest(type = RequestType.GET_TABLE_FILTERS.value)
