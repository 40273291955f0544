/*
 * Turns the three game-filter lists received over the websocket into the domain GameFilters. Each
 * entry's integer variant is converted with TableVariant.from.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.settings.app.GameFilters
import com.melsaro.lib.domain.model.table.common.TableVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsGameFilters(
    @SerialName("HoldemFilter")
    val holdemVariants: List<WsGameVariant>? = null,

    @SerialName("OmahaFilter")
    val omahaVariants: List<WsGameVariant>? = null,

    @SerialName("OtherGameFilter")
    val otherGameFilter: List<WsGameVariant>? = null
) {
    /**
     * Each null list becomes an empty mutable list, so the domain object never holds null. Entry
     * order and duplicates are kept, because map converts entries one for one.
     */
    fun toDomain(): GameFilters = GameFilters(
        holdemVariants = holdemVariants?.map {
            TableVariant.from(it.variant)
        }.orEmpty().toMutableList(),
        omahaVariants = omahaVariants?.map {
            TableVariant.from(it.variant)
        }.orEmpty().toMutableList(),
        otherGameFilter = otherGameFilter?.map {
            TableVariant.from(it.variant)
        }.orEmpty().toMutableList()
    )
}
