/*
 * Base for one server request: a subclass supplies its service, a type tag, and a suspending call
 * returning data or null.
 */
package com.melsaro.lib.communication.retrofit.client

import com.melsaro.lib.communication.retrofit.ApiService
import com.melsaro.lib.communication.retrofit.ResponseData

abstract class RetrofitMessageRequest {
    internal abstract val service: ApiService

    internal abstract val type: RetrofitRequestType

    abstract suspend fun makeCall(): ResponseData?
}
