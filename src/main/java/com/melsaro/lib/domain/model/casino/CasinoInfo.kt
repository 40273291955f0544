package com.melsaro.lib.domain.model.casino

@ConsistentCopyVisibility
data class CasinoInfo internal constructor(
    val name: String,
    val landingUrl: String,
    val logo: String,
    val parameters: CasinoInfoParameters,
) {
    /**
     * Builds "landingUrl?token=…&operatorId=…&product=…&buyInAmount=…&username=…" from the token,
     * operatorId and buy-in arguments and the parameter fields; a null product or username prints
     * as "null".
     */
    fun generateUrl(
        buyIn: Long,
        token: String,
        operatorId: String,
    ): String =
        "$landingUrl?token=$token&operatorId=$operatorId&product=${parameters.product}&buyInAmount=$buyIn&username=${parameters.username}"
}
