package com.melsaro.lib.communication.retrofit.countries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A state of a country; a missing key decodes as null.
 */
@Serializable
data class ApiState(
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Code")
    val code: String? = null
)
