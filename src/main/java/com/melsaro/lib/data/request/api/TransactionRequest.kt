/*
 * Fetches a page of transactions for a token, filtered by currency id and by a TransactionType
 * whose string form is what the service receives.
 */
package com.melsaro.lib.data.request.api

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.transaction.TransactionApiService

class TransactionRequest(
  private val token: String,
  private val serviceType: TransactionType,
  private val currencyId: Int,
  private val limit: Int,
  private val offset: Int
) : RetrofitMessageRequest() {
  override val type = RetrofitRequestType.TRANSACTIONS
  override val service = RetrofitClient.create(TransactionApiService::class.java)

  override suspend fun makeCall(): ResponseData? {
    // Positional order is token, limit, offset, currencyId, type, which differs from the
    // constructor; for example, serviceType DEPOSITS is sent as "Deposits".
    return service.fetch(token, limit, offset, currencyId, serviceType.type)
  }
}
