package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.casino.CasinoInfo
import com.melsaro.lib.domain.model.casino.CasinoInfoParameters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key defaults to null, so a message without Name, LandingUrl, Logo or Parameters still
 * decodes.
 */
@Serializable
data class WsCasinoInfo(
    @SerialName("Name")
    val name: String? = null,
    @SerialName("LandingUrl")
    val landingUrl: String? = null,
    @SerialName("Logo")
    val logo: String? = null,
    @SerialName("Parameters")
    val parameters: WsCasinoInfoParameters? = null,
) {
    /**
     * Null texts become empty strings; without parameters only the username is set.
     */
    fun toDomain(username: String): CasinoInfo =
        CasinoInfo(
            name = name.orEmpty(),
            landingUrl = landingUrl.orEmpty(),
            logo = logo.orEmpty(),
            parameters = parameters?.toDomain(username) ?: CasinoInfoParameters(username = username),
        )
}
