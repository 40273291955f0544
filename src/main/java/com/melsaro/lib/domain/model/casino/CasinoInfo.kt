package com.melsaro.lib.domain.model.casino

@ConsistentCopyVisibility
data class CasinoInfo internal constructor(
    val name: String,
    val landingUrl: String,
    val logo: String,
    val parameters: CasinoInfoParameters,
) {
    /**
     * Values are joined with no separators, and the query starts with the token and operatorId
     * arguments rather than the parameter fields; a null product or username prints as "null".
     */
    fun generateUrl(
        buyIn: Long,
        token: String,
        operatorId: String,
    ): String =
        "$landingUrl?${token + operatorId}${parameters.product}${buyIn}${parameters.username}"
}
