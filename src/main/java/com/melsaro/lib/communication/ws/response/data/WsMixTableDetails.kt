package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.ring.MixTableDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the payload decodes as zero or null instead
 * of failing.
 */
@Serializable
data class WsMixTableDetails(
    @SerialName("IdTable")
    val tableId: Int = 0,
    @SerialName("Type")
    val type: Long = 0L,
    @SerialName("CurrentVariant")
    val currentVariant: Int = 0,
    @SerialName("RotateIndex")
    val rotateIndex: Int = 0,
    @SerialName("RotateEvery")
    val rotateEvery: Int = 0,
    @SerialName("Tables")
    val tables: List<WsMixTableGameVariant>? = null,
) {
    /**
     * A null or absent Tables list becomes an empty mutable list, so the domain object never
     * receives null there.
     */
    fun toDomain() =
        MixTableDetails(
            tableId = tableId,
            type = type,
            currentVariant = currentVariant,
            rotateIndex = rotateIndex,
            rotateEvery = rotateEvery,
            tables = tables?.map { it.toDomain() }?.toMutableList() ?: mutableListOf(),
        )
}
