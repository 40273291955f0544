/*
 * Decodes a pot's amount and its rake-inclusive amount from a server message, and maps both onto
 * the domain PotDetail.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import com.melsaro.lib.domain.model.table.common.PotDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PotDetailData(
  @SerialName("Amount")
  val amount: Long = 0,
  @SerialName("AmountRake")
  val amountIncludingRake: Long = 0,
) {
  /**
   * Copies both values unchanged: the key AmountRake feeds amountIncludingRake, and a key absent
   * from the JSON arrives here as 0.
   */
  internal fun toDomain(): PotDetail =
    PotDetail(
      potAmount = amount,
      amountIncludingRake = amountIncludingRake,
    )
}
