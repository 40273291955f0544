/*
 * Builds the serializable websocket message that sets a table's run-it-twice state, tagged with
 * the SET_RUN_IT_TWICE request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsSetRunItTwiceRequest(
    @SerialName(value = "IdTable")
    val idTable: Int = 0,
    val state: Run2TimesState,
) : MessageRequest(
    type = RequestType.SET_RUN_IT_TWICE.value
) {
    /**
     * Computed once from state at construction, so the raw state value is written under the
     * "Value" key.
     */
    @SerialName(value = "Value")
    val value = state.value
}
