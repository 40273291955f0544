/*
 * Builds a GetSecurityCodeRequest from the given email and the app controller's app name, and
 * hands its construction to the inherited sendRetrofitRequest as a lambda.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword

import com.melsaro.lib.data.request.api.GetSecurityCodeRequest
import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel

class ForgotPasswordViewModel(repository: Repository, val appController: AppController) :
    RepoViewModel(repository) {

    fun sendCode(email: String) {
        sendRetrofitRequest {
            GetSecurityCodeRequest(email, appController.appName)
        }
    }
}
