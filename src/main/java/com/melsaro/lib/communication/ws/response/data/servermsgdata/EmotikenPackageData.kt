package com.melsaro.lib.communication.ws.response.data.servermsgdata

import com.melsaro.lib.domain.model.packages.Emotiken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сетевой payload пакета эмотикенов.
 * Маппится в [Emotiken] методом [toDomain].
 *
 * Все поля необязательны (nullable / с дефолтами).
 */
@Serializable
data class EmotikenPackageData(
    @SerialName("Id") val id: Int = 0,
    @SerialName("Title") val title: String? = null,
    @SerialName("EmoticensCount") val emotikenCount: Int = 0,
    @SerialName("Cost") val cost: Double = 0.0,
    // `-1` — дефолт, если валюта не пришла
    @SerialName("Currency") val currencyId: Int = -1,
    @SerialName("DisplayCurrency") val displayCurrency: String? = null,
    @SerialName("BuyUrl") val buyUrl: String? = null,
) {
    /**
     * Arguments are positional, so their order must match the Emotiken constructor. Fields missing
     * from the JSON pass through as their defaults: a package without Currency maps with
     * currencyId -1.
     */
    fun toDomain(): Emotiken = Emotiken(
        id,
        title,
        emotikenCount,
        cost,
        currencyId,
        displayCurrency,
        buyUrl,
    )
}
