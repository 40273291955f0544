package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.ring.MixSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so a key missing from the payload decodes as 0, 0L or false instead
 * of failing. The Kotlin names differ from some JSON keys; for example, "HandNumber" fills
 * handNumberInRotation.
 */
@Serializable
data class WsMixVariantSummary(
    @SerialName("IdTable") val tableId: Int = 0,

    @SerialName("Limit") val limit: Int = 0,

    @SerialName("Blind") val blind: Long = 0L,

    @SerialName("Ante") val ante: Long = 0L,

    @SerialName("Cap") val cap: Long = 0L,

    @SerialName("BringIn") val bringIn: Long = 0L,

    @SerialName("Type") val type: Long = 0L,

    @SerialName("CurrentVariant") val currentVariant: Int = 0,

    @SerialName("RotateIndex") val rotateIndex: Int = 0,

    @SerialName("RotateEvery") val rotateEvery: Int = 0,

    @SerialName("HandNumber") val handNumberInRotation: Int = 0,

    @SerialName("NumberOfTableInRotation") val numberOfTablesInRotation: Int = 0,

    @SerialName("OptionDoubleBoard") val isDoubleBoard: Boolean = false,
) {

    /**
     * Fields copy across one to one; only currentVariant is converted,
     * through TableVariant.from.
     */
    fun toDomain(): MixSummary {
        // If the payload has no CurrentVariant key, 0 is passed to TableVariant.from, so the
        // domain variant is whatever that function returns for 0.
        return MixSummary(
            tableId = tableId,
            limit = limit,
            blind = blind,
            ante = ante,
            cap = cap,
            bringIn = bringIn,
            type = type,
            currentVariant = TableVariant.from(currentVariant),
            rotateIndex = rotateIndex,
            rotateEvery = rotateEvery,
            handNumberInRotation = handNumberInRotation,
            numberOfTablesInRotation = numberOfTablesInRotation,
            isDoubleBoard = isDoubleBoard,
        )
    }
}
