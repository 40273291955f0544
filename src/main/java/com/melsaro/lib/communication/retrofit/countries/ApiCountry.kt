/*
 * One country entry read from the JSON keys Name, Code and States, where each field stays null if
 * its key is missing.
 */
package com.melsaro.lib.communication.retrofit.countries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCountry(
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Code")
    val code: String? = null,
    @SerialName("States")
    val states: List<ApiState>? = null
)
