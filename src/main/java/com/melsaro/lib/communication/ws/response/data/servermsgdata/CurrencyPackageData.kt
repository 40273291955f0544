/*
 * Decodes a currency package from server JSON and maps it field for field to the domain
 * CurrencyPackage, with the currency keys renamed to id fields.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import com.melsaro.lib.domain.model.packages.CurrencyPackage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrencyPackageData(
    @SerialName("Id") val id: Int = 0,
    @SerialName("Name") val name: String? = null,
    @SerialName("CurrencyToBuy") val currencyToBuyId: Int = 0,
    @SerialName("CurrencyToBuyCount") val currencyToBuyCount: Int = 0,
    @SerialName("CostAmount") val costAmount: Double = 0.0,
    @SerialName("Currency") val currencyId: Int = -1
) {
    /**
     * A missing or null Name becomes an empty string through orEmpty, and currencyId stays -1 when
     * the Currency key is absent.
     */
    fun toDomain(): CurrencyPackage = CurrencyPackage(
        id = id,
        name = name.orEmpty(),
        currencyToBuyId = currencyToBuyId,
        currencyToBuyCount = currencyToBuyCount,
        costAmount = costAmount,
        currencyId = currencyId
    )
}
