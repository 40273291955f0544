/*
 * Serializable request body with an email and a skin, both nullable and null by default.
 */
package com.melsaro.lib.communication.retrofit.forgotpassword

import kotlinx.serialization.Serializable

@Serializable
data class ApiRequestSecurityCode(
    val email: String? = null,
    val skin: String? = null
)
