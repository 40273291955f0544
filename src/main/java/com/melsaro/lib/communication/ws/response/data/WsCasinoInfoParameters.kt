/*
 * Holds casino launch parameters decoded with kotlinx.serialization and maps them to the domain
 * CasinoInfoParameters, turning each null string into an empty one.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.casino.CasinoInfoParameters
import kotlinx.serialization.Serializable

@Serializable
data class WsCasinoInfoParameters(
    val token: String ?= null,
    val product: String ?= null,
    val buyInAmount: String ?= null,
    val username: String ?= null,
    val operatorId: String ?= "##",
) {
    /**
     * The caller's username argument is used; the decoded username field is never read here.
     */
    fun toDomain(username: String): CasinoInfoParameters {
        return CasinoInfoParameters(
            token = token.orEmpty(),
            product = product.orEmpty(),
            buyInAmount = buyInAmount.orEmpty(),
            username = username,
            operatorId = operatorId.orEmpty()
        )
    }
}
