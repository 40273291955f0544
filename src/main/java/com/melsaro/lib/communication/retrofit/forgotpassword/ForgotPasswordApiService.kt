/*
 * Retrofit suspend POST endpoints that request a security code, then reset the password using that
 * code.
 */
package com.melsaro.lib.communication.retrofit.forgotpassword

import com.melsaro.lib.communication.retrofit.ApiService
import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordApiService: ApiService{

  @POST("ApiGame/RequestSecurityCode")
  suspend fun requestSecurityCode(@Body data:ApiRequestSecurityCode): ApiForgotPassword

  /**
   * Returns the same response type as requestSecurityCode.
   */
  @POST("ApiGame/ResetPasswordWithSecurityCode")
  suspend fun resetPassword(@Body data:ApiResetPasswordWithSecurityCode): ApiForgotPassword

}
