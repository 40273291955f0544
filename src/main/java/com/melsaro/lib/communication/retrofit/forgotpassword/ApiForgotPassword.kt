package com.melsaro.lib.communication.retrofit.forgotpassword

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to both security-code steps: code 0 is success, message is shown to the user.
 */
@Serializable
data class ApiForgotPassword(
    @SerialName("Code")
    val code: Int = 0,
    @SerialName("Message")
    val message: String? = null
) : ResponseData
