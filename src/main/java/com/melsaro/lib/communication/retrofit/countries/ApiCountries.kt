/*
 * Response body whose country list comes from the JSON key "Countries" and stays null when that
 * key is missing.
 */
package com.melsaro.lib.communication.retrofit.countries

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCountries(
    @SerialName("Countries")
    val countryList: List<ApiCountry>? = null,
) : ResponseData
