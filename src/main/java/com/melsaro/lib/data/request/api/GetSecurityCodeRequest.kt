/*
 * Asks the forgot-password service for a security code: the email and skin given at construction
 * are wrapped in an ApiRequestSecurityCode body when makeCall runs.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.forgotpassword.ApiRequestSecurityCode
import com.melsaro.lib.communication.retrofit.forgotpassword.ForgotPasswordApiService

class GetSecurityCodeRequest(
  private val emailParam: String,
  private val skinParam: String,
): RetrofitMessageRequest() {
  override val type = RetrofitRequestType.GET_SECURITY_CODE
  /**
   * The service is obtained from RetrofitClient once per request object, when it is constructed,
   * and this request shares that interface with ResetPasswordWithSecurityCodeRequest.
   */
  override val service = RetrofitClient.create(ForgotPasswordApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    return service.requestSecurityCode(ApiRequestSecurityCode(
      email = emailParam,
      skin = skinParam))
  }
}
