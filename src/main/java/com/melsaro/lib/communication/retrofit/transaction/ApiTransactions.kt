/*
 * Wraps a response's transaction list, which stays null when the payload omits the transactions
 * key.
 */
package com.melsaro.lib.communication.retrofit.transaction

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.Serializable

@Serializable
data class ApiTransactions(
    val transactions: List<ApiTransaction>? = null,
) : ResponseData
