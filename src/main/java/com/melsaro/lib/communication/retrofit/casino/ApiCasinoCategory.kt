/*
 * Holds one casino category decoded with kotlinx.serialization, where JSON keys such as
 * showInMainLobby and urlThumb map onto differently named properties.
 */
package com.melsaro.lib.communication.retrofit.casino

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing a key decodes to 0, false or null instead
 * of failing.
 */
@Serializable
data class ApiCasinoCategory(
    val id: Int = 0,
    val name: String? = null,
    @SerialName("showInMainLobby")
    val isShowInLobby: Boolean = false,
    @SerialName("showInMainMenu")
    val isShowInMainMenu: Boolean = false,
    @SerialName("orderInMainMenu")
    val orderInMainMenu: Int = 0,
    @SerialName("showInTopMenu")
    val isShowInTopMenu: Boolean = false,
    @SerialName("orderInTopMenu")
    val orderInTopMenu: Int = 0,
    @SerialName("highlighted")
    val isHighlighted: Boolean = false,
    @SerialName("integrator")
    val integrator: String? = null,
    @SerialName("urlThumb")
    val imageUrl: String? = null
)
