/*
 * Turns one mixed-table game variant from a WebSocket payload, decoded by kotlinx.serialization
 * under capitalized JSON keys, into the domain MixTableVariantDetails.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.ring.MixTableVariantDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing a key still decodes; for example, an absent
 * Ante gives 0.
 */
@Serializable
data class WsMixTableGameVariant(
    @SerialName("Variant") val variant: Int = 0,
    @SerialName("Limit") val limit: Int = 0,
    @SerialName("Blind") val blind: Long = 0L,
    @SerialName("Ante") val ante: Long = 0L,
    @SerialName("Cap") val cap: Long = 0L,
    @SerialName("BringIn") val bringIn: Long = 0L,
    @SerialName("OptionDoubleBoard") val isDoubleBoard: Boolean = false
) {
    /**
     * Only the variant and limit codes go through their from functions; the other fields are
     * copied unchanged, defaults included.
     */
    fun toDomain() =
        MixTableVariantDetails(
            variant = TableVariant.from(variant),
            limit = TableLimit.from(limit),
            blind = blind,
            ante = ante,
            cap = cap,
            bringIn = bringIn,
            isDoubleBoard = isDoubleBoard
        )
}
