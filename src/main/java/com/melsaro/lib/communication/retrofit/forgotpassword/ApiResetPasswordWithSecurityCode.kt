/*
 * Serializable request body holding email, security code and new password; each field may be null.
 */
package com.melsaro.lib.communication.retrofit.forgotpassword

import kotlinx.serialization.Serializable

@Serializable
data class ApiResetPasswordWithSecurityCode(
    val email: String? = null,
    val securityCode: String? = null,
    val newPassword: String? = null
)
