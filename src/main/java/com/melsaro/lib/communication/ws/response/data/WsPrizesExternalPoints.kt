/*
 * Holds a points prize decoded with kotlinx.serialization and maps it onto the domain
 * PrizesExternalPoints model.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.tournament.prize.PrizesExternalPoints
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing NumberOfPoints key decodes as zero points.
 */
@Serializable
data class WsPrizesExternalPoints(
    @SerialName("NumberOfPoints") val numberOfPoints: Int = 0
) {
    fun toDomain() = PrizesExternalPoints(
        numberOfPoints = numberOfPoints,
    )
}
