/*
 * Reads one level's rules from PascalCase JSON keys, where a missing key becomes 0, and turns them
 * into the domain FallGuysLevel.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.tournament.FallGuysLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WS fall-guys level rules.
 */
@Serializable
data class WsFallGuysLevel(
    @SerialName("LevelNumber") val levelNumber: Int = 0,
    @SerialName("StartWith") val startWith: Int = 0,
    @SerialName("Variant") val variant: Int = 0,
    @SerialName("LimitType") val limitType: Int = 0,
) {
    /**
     * Level number and start value pass through unchanged, while the integer variant and limit
     * codes are converted by TableVariant.from and TableLimit.from.
     */
    fun toDomain(): FallGuysLevel = FallGuysLevel(
        levelNumber,
        startWith,
        TableVariant.from(variant),
        TableLimit.from(limitType),
    )
}
