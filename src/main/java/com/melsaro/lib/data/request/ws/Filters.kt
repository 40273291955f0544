package com.melsaro.lib.data.request.ws

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Filters Class
@Serializable
data class Filters(
    @SerialName("TableType")
    val tableType: Int = 0, // Default value 0
    @SerialName("Variants")
    val variants: List<Int>? = null,
    @SerialName("Stakes")
    val stakes: List<Int>? = null,
    @SerialName("Limits")
    val limits: List<Int>? = null,
    @SerialName("Speeds")
    val speeds: List<Int>? = null,
    @SerialName("NbSeats")
    val numberOfSeats: List<Int>? = null,
    @SerialName("HideFull")
    val hideFull: Boolean = false, // Default value false
    @SerialName("HideEmpty")
    val hideEmpty: Boolean = false, // Default value false
    @SerialName("ShowPrivate")
    val showPrivate: Boolean = false, // Default value false
)
