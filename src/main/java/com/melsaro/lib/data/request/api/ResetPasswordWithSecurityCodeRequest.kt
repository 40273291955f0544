/*
 * Sends an email, a security code and a new password as one ApiResetPasswordWithSecurityCode body
 * through ForgotPasswordApiService when makeCall runs.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.forgotpassword.ApiResetPasswordWithSecurityCode
import com.melsaro.lib.communication.retrofit.forgotpassword.ForgotPasswordApiService

/**
 * All three values are non-null Strings, and nothing here checks them for emptiness or format, so
 * an empty code or password goes to the server as given.
 */
class ResetPasswordWithSecurityCodeRequest(
  private val emailParam: String,
  private val securityCodeParam: String,
  private val newPasswordParam: String,
): RetrofitMessageRequest() {
  override val type = RetrofitRequestType.RESET_PASSWORD_WITH_SECURITY_CODE
  override val service = RetrofitClient.create(ForgotPasswordApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    return service.resetPassword(ApiResetPasswordWithSecurityCode(
      email = emailParam,
      securityCode = securityCodeParam,
      newPassword = newPasswordParam))
  }
}
