/*
 * Decodes a table-filter payload whose keys are capitalized names and maps it into the domain
 * TableFilters, giving any absent game category default filters.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.settings.app.GameFilters
import com.melsaro.lib.domain.model.settings.app.TableFilters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes: categories become null
 * and currency becomes -1.
 */
@Serializable
data class WsTableFilters(
    @SerialName("RingFilters") val ringFilters: WsGameFilters? = null,
    @SerialName("SpinNGoFilters") val spinNGoFilters: WsGameFilters? = null,
    @SerialName("SitNGoFilters") val sitNGoFilters: WsGameFilters? = null,
    @SerialName("TournamentFilters") val tournamentFilters: WsGameFilters? = null,
    @SerialName("Currency") val currency: Int = -1,
) {
    /**
     * Each null category is replaced by an empty GameFilters(), while currency passes through
     * unchanged, so an absent currency reaches currencyId as -1.
     */
    fun toDomain(): TableFilters {
        return TableFilters(
            ringFilters = ringFilters?.toDomain() ?: GameFilters(),
            spinNGoFilters = spinNGoFilters?.toDomain() ?: GameFilters(),
            sitNGoFilters = sitNGoFilters?.toDomain() ?: GameFilters(),
            tournamentFilters = tournamentFilters?.toDomain() ?: GameFilters(),
            currencyId = currency
        )
    }
}
